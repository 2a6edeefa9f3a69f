/*
 * Exposes chat features through an interface whose implementation is fetched with ServiceLoaders
 * rather than constructed directly. Its methods open one-to-one or group chat screens, join a
 * group on the way in, and send text, extended text and custom messages. destroyService clears the
 * cached service, so a later getInstance asks ServiceLoaders again.
 */
package com.bralatec.lib_base.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.ArgsWrapper;

import java.util.Map;

public interface ImChatService {

    static ImChatService getInstance() {
        return ServiceLoaders.getInstance(ImChatService.class, true);
    }

    static void destroyService(){
        ServiceLoaders.clearService(ImChatService.class);
    }

    void navigateImSingleChatScreen(Context activityOrFragmentContext, String targetId, ImUserEntity chatUser, String confirmGreetMessage);
    void navigateImGroupChatScreen(Context activityOrFragmentContext, String chatGroupId, BaseChatGroupEntity chatGroupDTO);
    /**
     * The four overloads take an activity or fragment, plus either a group entity or a group id
     * and name. Each reports through joinGroupCallback with a Tuple5 whose last type is
     * BusinessErrorException, and each returns a RequestSubscriber that the caller can clear().
     */
    RequestSubscriber navigateOrJoinImGroupChatScreen(AppCompatActivity activity, BaseChatGroupEntity chatGroupDTO, Observer<Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException>> joinGroupCallback);
    RequestSubscriber navigateOrJoinImGroupChatScreen(Fragment activity, BaseChatGroupEntity chatGroupDTO, Observer<Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException>> joinGroupCallback);
    RequestSubscriber navigateOrJoinImGroupChatScreen(AppCompatActivity context, String groupId, String groupName, Observer<Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException>> joinGroupCallback);
    RequestSubscriber navigateOrJoinImGroupChatScreen(Fragment context, String groupId, String groupName, Observer<Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException>> joinGroupCallback);

    /**
     * These send methods take an int chatType, which matches the CHAT_TYPE constants below: 1
     * single, 2 group, 3 chat room.
     */
    void sendTextMessage(String message, String toChatUsername, int chatType, boolean isNeedGroupAck);
    void sendExtendedTextMessage(String message, Map<String, Object> attributes, String toChatUsername, int chatType, boolean isNeedGroupAck);
    void sendCustomMessage(String event, Map<String, String> params, String toChatUsername, int chatType, boolean isNeedGroupAck);
    public static final int CHAT_TYPE_SINGLE = 1;
    public static final int CHAT_TYPE_GROUP = 2;
    public static final int CHAT_TYPE_CHATROOM = 3;

    interface RequestSubscriber{
        void clear();
    }
}
