/*
 * Caches chat-group entities as JSON in MMKV under keys scoped to the current user, and serves
 * them to observers first from that cache, then from a refresh through ImGroupVM. A key joins
 * "group_", the user id string and either a group id or a RongYun group id, so an entity saved
 * with both ids can be found by either. getChatGroup takes the group-id path when groupId is
 * non-empty and the conversation-id path otherwise. Either path may call the observer twice, once
 * with cached data and once with fresh data; getGroupReturnOnce keeps only the first call.
 */
package com.bralatec.lib_common.im;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.store.MMkvHelper;
import com.bralatec.lib_common.third.tencentos.tools.StringUtil;

import rxhttp.wrapper.utils.GsonUtil;

@Deprecated
public class ImGroupUtils {
    /**
     * Example: user id "42" and id "abc" give "group_42abc", so a different logged-in user reads
     * different entries for the same group.
     */
    static String createCacheKey(String id) {
        return String.format("group_%s%s",
                UserManager.getInstance().getUserIdString(),
                id);
    }

    public static void saveChatGroup(String rongId, ChatGroupEntity chatGroupEntity) {
        // A null rongId falls back to the entity's own RongYun group id, but an empty non-null
        // rongId is kept and then skipped by the empty check below.
        String rongYunGroupId = rongId == null ? chatGroupEntity.getRongYunGroupId() : rongId;

        // The timestamp is set before serialising so the stored JSON records when it was cached.
        chatGroupEntity.setUpdatedTimestamp(System.currentTimeMillis());

        String entityJson = GsonUtil.toJson(chatGroupEntity);
        if (!StringUtil.isEmpty(rongYunGroupId)) {
            MMkvHelper.getMmKvSharedPrefs().putString(createCacheKey(rongYunGroupId), entityJson);
        }
        // Every save also writes under the entity's group id, so group-id lookups read the same
        // JSON.
        MMkvHelper.getMmKvSharedPrefs().putString(createCacheKey(chatGroupEntity.getId()), entityJson);
    }


    public static void getChatGroup(String rongId, String groupId, Observer<ChatGroupEntity> observer) {
        if (!StringUtils.isEmpty(groupId)) {
            getChatGroupByGroupId(groupId, observer);
        } else {
            getChatGroupByConversationId(rongId, observer);
        }
    }

    /**
     * 只会获取一次回调
     */
    @Deprecated
    public static void getGroupReturnOnce(String rongId, String groupId, Observer<ChatGroupEntity> observer) {
        // A one-element array gives the anonymous observer a flag it can change, since captured
        // locals must be effectively final. The first delivery wins, which is the cached entity
        // when one exists.
        final boolean[]  alreadyCallOnce = {false};

        getChatGroup(rongId, groupId, new Observer<ChatGroupEntity>() {
            @Override
            public void onChanged(ChatGroupEntity chatGroupEntity) {
                if (alreadyCallOnce[0]) {
                    return;
                }

                alreadyCallOnce[0] = true;
                observer.onChanged(chatGroupEntity);
            }
        });
    }

    /**
     * 从缓存中获取chatGroup
     */
    public static void getChatGroupFromCache(String rongId, String groupId, Observer<ChatGroupEntity> observer) {

        // Chooses the id by the same rule as getChatGroup but reads only the cache; on a miss the
        // observer is not called.
        ChatGroupEntity chatGroupEntity = null;
        if (!StringUtils.isEmpty(groupId)) {
            chatGroupEntity = getChatGroupFromCache(groupId);
        } else {
            chatGroupEntity = getChatGroupFromCache(rongId);
        }

        if (chatGroupEntity != null) {
            observer.onChanged(chatGroupEntity);
        }
    }

    /**
     * Returns null when nothing is stored, when parsing throws, or when the parsed entity has no
     * id.
     */
    public static ChatGroupEntity getChatGroupFromCache(String id) {
        String entityJson = MMkvHelper.getMmKvSharedPrefs().getString(createCacheKey(id), "");

        if (TextUtils.isEmpty(entityJson)) {
            return null;
        }

        try {
            ChatGroupEntity entity =  GsonUtil.fromJson(entityJson, ChatGroupEntity.class);
            if (entity == null || StringUtils.isEmpty(entity.getId())) {
                return null;
            }
            return entity;
        } catch (Exception e) {
            return null;
        }
    }

    @Deprecated
    private static void getChatGroupByConversationId(String rongId, Observer<ChatGroupEntity> observer) {
        // A cached entity is delivered at once, before the refresh below.
        ChatGroupEntity chatGroupEntity = getChatGroupFromCache(rongId);
        if (chatGroupEntity != null) {
            observer.onChanged(chatGroupEntity);
        }


        // A new ImGroupVM is made per call, and its result is observed on the top activity's
        // lifecycle. That activity must be an AppCompatActivity for the cast. With no top activity
        // the request is still made, but its result is neither saved nor delivered.
        ImGroupVM imGroupVM = new ImGroupVM();
        AppCompatActivity activity = (AppCompatActivity) ActivityUtils.getTopActivity();
        if (activity != null) {
            // The fresh result is saved under the RongYun id and the entity's id before the caller
            // sees it.
            imGroupVM.mGroupInfoLivedata.observe(activity, res -> {
                //MMKV 数据保存
                saveChatGroup(rongId, res);
                observer.onChanged(res);
            });
        }

        // Asks by RongYun id only, leaving the group id empty.
        imGroupVM.getGroupInfo("", rongId);
    }

    @Deprecated
    private static void getChatGroupByGroupId(String id, Observer<ChatGroupEntity> observer) {
        ChatGroupEntity chatGroupEntity = getChatGroupFromCache(id);
        if (chatGroupEntity != null) {
            observer.onChanged(chatGroupEntity);
        }

        ImGroupVM imGroupVM = new ImGroupVM();
        AppCompatActivity activity = (AppCompatActivity) ActivityUtils.getTopActivity();
        if (activity != null) {
            // Passing an empty, non-null rongId skips both the fallback and the RongYun key, so
            // the fresh entity is stored only under its group id.
            imGroupVM.mGroupInfoLivedata.observe(activity, res -> {
                //MMKV 数据保存
                saveChatGroup("", res);
                observer.onChanged(res);
            });
        }

        // Asks by group id only, leaving the RongYun id empty.
        imGroupVM.getGroupInfo(id, "");

    }

}
