/*
 * Builds the arguments for the single-chat screen from several kinds of user data and hands them
 * to the router. It also opens a group's detail screen and lets callers listen for
 * chat-room-destroyed events. Each startSingleChat overload either delegates to a fuller overload
 * with an empty greeting string, or fills a Bundle and navigates to IM_CHAT_ACTIVITY. That Bundle
 * holds a conversation id, the single chat type and an ImUserEntity chat object, and in some
 * overloads also a greeting and a customer-service flag. A null entity or an empty conversation id
 * returns without navigating. The destroyed-room helpers share one LiveEventBus key, so an
 * observer added by one is removed by the other.
 */
package com.bralatec.lib_common.im;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.bralatec.lib_base.base.ImChatService;
import com.bralatec.lib_base.bean.user.CustomServiceEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.bean.user.UserProfileEntity;
import com.bralatec.lib_base.common.BaseCommonImHelper;
import com.bralatec.lib_base.route.RouteCenter;

public class CommonImHelper extends BaseCommonImHelper {
    /**
     * The chat object carries only the profile's name, avatar and follow flag, while the
     * conversation id is read straight from the profile's RongYun id; a null profile returns
     * before anything is built.
     */
    public static void startSingleChat(UserProfileEntity entity, String greeting) {
        if (entity == null) {
            return;
        }
        ImUserEntity userEntity = new ImUserEntity();
        userEntity.setName(entity.getUserName());
        userEntity.setAvatar(entity.getAvatar());
        userEntity.setFollow(entity.isFollow());

        Bundle bundle = new Bundle();
        bundle.putString("key_greeting", greeting);
        bundle.putString("key_conversation_id", entity.getRongYunId());
        bundle.putInt("key_chat_type", ImChatService.CHAT_TYPE_SINGLE);
        bundle.putSerializable("key_chat_object", userEntity);

        // The same route path and the same key names are used by every single-chat overload, so
        // the chat screen reads one set of keys whichever overload built the bundle.
        RouteCenter.navigate(IM_CHAT_ACTIVITY, bundle);
    }

    public static void startSingleChat(UserProfileEntity entity) {
        // Delegates with an empty greeting string, so the chat screen receives a key_greeting
        // entry rather than none.
        startSingleChat(entity, "");
    }
    /**
     * Writes no greeting key. The conversation id is read back from the converted entity, which
     * got it from the wrapped user.
     */
    public static void startSingleChat(CustomServiceEntity entity, boolean isCustomerService) {
        if (entity != null) {
            ImUserEntity userEntity = customerToUserEntity(entity);

            Bundle bundle = new Bundle();
            bundle.putString("key_conversation_id", userEntity.getRongYunId());
            bundle.putInt("key_chat_type", ImChatService.CHAT_TYPE_SINGLE);
            bundle.putBoolean("key_is_customer_service", isCustomerService);
            bundle.putSerializable("key_chat_object", userEntity);

            RouteCenter.navigate(IM_CHAT_ACTIVITY, bundle);
        }
    }


    /**
     * With a boolean second argument Java picks this overload rather than the greeting one; it
     * differs from the CustomServiceEntity version only in taking the profile directly.
     */
    public static void startSingleChat(UserProfileEntity targetUser, boolean isCustomerService) {
        if (targetUser != null) {
            ImUserEntity userEntity = customerToUserEntity(targetUser);

            Bundle bundle = new Bundle();
            bundle.putString("key_conversation_id", userEntity.getRongYunId());
            bundle.putInt("key_chat_type", ImChatService.CHAT_TYPE_SINGLE);
            bundle.putBoolean("key_is_customer_service", isCustomerService);
            bundle.putSerializable("key_chat_object", userEntity);

            RouteCenter.navigate(IM_CHAT_ACTIVITY, bundle);
        }
    }

    /**
     * The wrapped user must be non-null, since its getters are called without a check. The same id
     * string is written into id, idString and userIdString.
     */
    private static ImUserEntity customerToUserEntity(CustomServiceEntity customServiceEntity) {
        ImUserEntity userEntity = new ImUserEntity();
        UserProfileEntity user = customServiceEntity.getUser();

        userEntity.setRongYunId(user.getRongYunId());
        userEntity.setSex(user.getSex());
        userEntity.setName(user.getUserName());
        userEntity.setAvatar(user.getAvatar());
        userEntity.setId(user.getIdString());
        userEntity.setIdString(user.getIdString());
        userEntity.setUserIdString(user.getIdString());

        return userEntity;
    }

    /**
     * Same field mapping as the CustomServiceEntity version, applied to a profile the caller
     * already holds.
     */
    private static ImUserEntity customerToUserEntity(UserProfileEntity user) {
        ImUserEntity userEntity = new ImUserEntity();

        userEntity.setRongYunId(user.getRongYunId());
        userEntity.setSex(user.getSex());
        userEntity.setName(user.getUserName());
        userEntity.setAvatar(user.getAvatar());
        userEntity.setId(user.getIdString());
        userEntity.setIdString(user.getIdString());
        userEntity.setUserIdString(user.getIdString());

        return userEntity;
    }

    public static void startSingleChat(ImUserEntity entity) {
        startSingleChat(entity, "");
    }

    /**
     * The caller's entity itself becomes the chat object, so every field it carries reaches the
     * chat screen; the conversation id is its RongYun id.
     */
    public static void startSingleChat(ImUserEntity entity, String greeting) {
        if (entity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("key_greeting", greeting);
        bundle.putString("key_conversation_id", entity.getRongYunId());
        bundle.putInt("key_chat_type", ImChatService.CHAT_TYPE_SINGLE);
        bundle.putSerializable("key_chat_object", entity);

        RouteCenter.navigate(IM_CHAT_ACTIVITY, bundle);
    }

    public static void startSingleChat(String nickname,
                                       String avatar,
                                       String rongyunId) {
        startSingleChat(nickname,avatar,rongyunId,"");
    }
    public static void startSingleChat(String nickname,
                                       String avatar,
                                       String rongyunId,
                                       boolean isCustomService) {
        startSingleChat(nickname,avatar,rongyunId,"",isCustomService);
    }


    /**
     * StringUtils.isEmpty treats null and zero-length alike, so either value returns without
     * navigating. The chat object holds only nickname and avatar, and the id travels only under
     * key_conversation_id.
     */
    public static void startSingleChat(String nickname,
                                       String avatar,
                                       String rongyunId,
                                       String greeting) {
        if (StringUtils.isEmpty(rongyunId)) {
            return;
        }
        ImUserEntity imUserEntity = new ImUserEntity();
        imUserEntity.setName(nickname);
        imUserEntity.setAvatar(avatar);

        Bundle bundle = new Bundle();
        bundle.putString("key_greeting", greeting);
        bundle.putString("key_conversation_id", rongyunId);
        bundle.putInt("key_chat_type", ImChatService.CHAT_TYPE_SINGLE);
        bundle.putSerializable("key_chat_object", imUserEntity);

        RouteCenter.navigate(IM_CHAT_ACTIVITY, bundle);
    }

    /**
     * Same as the four-string overload, plus the customer-service flag in the bundle.
     */
    public static void startSingleChat(String nickname,
                                       String avatar,
                                       String rongyunId,
                                       String greeting,
                                       boolean isCustomService) {
        if (StringUtils.isEmpty(rongyunId)) {
            return;
        }
        ImUserEntity imUserEntity = new ImUserEntity();
        imUserEntity.setName(nickname);
        imUserEntity.setAvatar(avatar);

        Bundle bundle = new Bundle();
        bundle.putString("key_greeting", greeting);
        bundle.putString("key_conversation_id", rongyunId);
        bundle.putInt("key_chat_type", ImChatService.CHAT_TYPE_SINGLE);
        bundle.putBoolean("key_is_customer_service", isCustomService);
        bundle.putSerializable("key_chat_object", imUserEntity);

        RouteCenter.navigate(IM_CHAT_ACTIVITY, bundle);
    }


    public static final String IM_CHAT_ACTIVITY = "/message/chat-page";
    public static final String IM_CHAT_GROUP_DETAIL_ACTIVITY = "/message/chat-group-detail";

    /**
     * Unlike the single-chat helpers, this goes through ARouter directly with the caller's context
     * and does not check either id for null or empty.
     */
    public static void startGroupChatDetail(Context context, String groupId, String conversationId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_conversation_id", conversationId);
        bundle.putString("key_group_id", groupId);
        ARouter.getInstance()
            .build(IM_CHAT_GROUP_DETAIL_ACTIVITY)
            .with(bundle)
            .navigation(context);
    }

    /** Key of the event telling that an IM chat room (its id) was destroyed. */
    public static final String EVENT_IM_CHAT_ROOM_DESTROYED = "im_chat_room_destroyed";

    /**
     * observeForever is not bound to a lifecycle, so each observer keeps receiving destroyed room
     * ids until the same instance is passed to removeImOnChatRoomDestroyed.
     */
    public static void observeImOnChatRoomDestroyed(androidx.lifecycle.Observer<String> observer) {
        com.jeremyliao.liveeventbus.LiveEventBus.get(EVENT_IM_CHAT_ROOM_DESTROYED, String.class).observeForever(observer);
    }

    public static void removeImOnChatRoomDestroyed(androidx.lifecycle.Observer<String> observer) {
        com.jeremyliao.liveeventbus.LiveEventBus.get(EVENT_IM_CHAT_ROOM_DESTROYED, String.class).removeObserver(observer);
    }
}
