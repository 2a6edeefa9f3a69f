/*
 * Static helpers that read and store chat group info, with cache access delegated to ImGroupUtils.
 * A remote lookup creates a fresh BaseImChatGroupViewModel and observes its
 * chatGroupDetailLivedata with the current top activity as lifecycle owner. Each delivered group
 * is saved to the cache and then forwarded, and the request is sent with getGroupInfo by group ID
 * or by conversation ID. Lookups that are not forced first deliver any cached group synchronously,
 * so an observer can be called twice: once with the cache and once with the server result. The
 * ReturnOnce variants wrap the observer so that only the first value gets through.
 */
package com.hyphenate.easeui.helper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hyphenate.easeui.vm.BaseImChatGroupViewModel;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_common.im.ImGroupUtils;

@Deprecated
public class ImGroupCacheHelper {

    public static void saveChatGroup(String conversationId, ChatGroupEntity chatGroup) {
        ImGroupUtils.saveChatGroup(conversationId, chatGroup);
    }

    /**
     * @param conversationId 会话ID
     * @param groupId 群ID
     * @param observer 回调
     */
    public static void getChatGroupFromCache(String conversationId, String groupId, Observer<ChatGroupEntity> observer){
        // Asynchronous cache read that takes both IDs and reports through the observer.
        ImGroupUtils.getChatGroupFromCache(conversationId, groupId, observer);
    }

    /**
     *
     * @param refreshForce 是否强制刷新或从服务器获取最新
     */
    public static void getChatGroup(
            boolean refreshForce,
            String cachedConversationIdOrNull,
            String groupIdOrNull,
            Observer<ChatGroupEntity> observer) {
        // StringUtils.isEmpty is true for null or "", so the conversation ID is used only when the
        // group ID is null or empty; a non-empty group ID always wins.
        if (!StringUtils.isEmpty(groupIdOrNull)) {
            getChatGroupByGroupId(refreshForce, groupIdOrNull, observer);
        } else {
            getChatGroupByConversationId(refreshForce, cachedConversationIdOrNull, observer);
        }
    }

    /**
     * 方法已过期，使用带 refreshForce 参数的方法替代
     * <br />
     * <p><strong>由于是联网方法, 会有多次触发</strong></p>
     */
    @Deprecated
    public static void getChatGroup(
            String cachedConversationIdOrNull,
            String groupIdOrNull,
            Observer<ChatGroupEntity> observer) {
        // Same as the refreshForce overload with refreshForce false, so a cached group is
        // delivered first and the server result follows.
        getChatGroup(false, cachedConversationIdOrNull, groupIdOrNull, observer);
    }

    /**
     * 此方法可能会返回null
     */
    public static ChatGroupEntity getChatGroupFromCache(String cachedConversationId) {
        return ImGroupUtils.getChatGroupFromCache(cachedConversationId);
    }

    /**
     * <p><strong>由于是联网方法, 会有多次触发, 所以在内部避免返回多次, 只回调第一次结果</strong></p>
     */
    public static void getChatGroupReturnOnce(boolean refreshAsNeeded, String cachedConversationIdOrNull, String groupIdOrNull, final Observer<ChatGroupEntity> observer) {
        // A one-element array lets the anonymous observer change the flag. It becomes true after
        // the first delivery, so when a cached group exists the caller gets only that copy and
        // never sees the refreshed one.
        final boolean[] isFirst = new boolean[]{false};

        getChatGroup(refreshAsNeeded, cachedConversationIdOrNull, groupIdOrNull, new Observer<ChatGroupEntity>() {
            @Override
            public void onChanged(ChatGroupEntity chatGroupEntity) {
                if (isFirst[0]) {
                    return;
                }
                isFirst[0] = true;
                observer.onChanged(chatGroupEntity);
            }
        });
    }

    /**
     * 只回调第一次结果
     */
    public static void getChatGroupReturnOnce(String conversationId, String groupId, final Observer<ChatGroupEntity> chatGroupDTOObserver) {
        // Same one-shot wrapping as above, with the refresh flag fixed to false.
        final boolean[] isFirst = new boolean[]{false};

        getChatGroup(false, conversationId, groupId, new Observer<ChatGroupEntity>() {
            @Override
            public void onChanged(ChatGroupEntity chatGroupEntity) {
                if (isFirst[0]) {
                    return;
                }
                isFirst[0] = true;
                chatGroupDTOObserver.onChanged(chatGroupEntity);
            }
        });
    }

    private static void getChatGroupByConversationId(boolean forceGetFromServer, String cachedConversationId, Observer<ChatGroupEntity> observer) {
        // Both branches query the server; they differ only in whether a cached group is delivered
        // first.
        if (forceGetFromServer) {
            BaseImChatGroupViewModel baseImChatGroupViewModel = new BaseImChatGroupViewModel();
            // The top activity must be an AppCompatActivity or the cast throws. LiveData.observe
            // must be called on the main thread, and the observation ends when that activity is
            // destroyed.
            baseImChatGroupViewModel.chatGroupDetailLivedata.observe((AppCompatActivity) ActivityUtils.getTopActivity(), chatGroupDTO -> {
                saveChatGroup(cachedConversationId, chatGroupDTO);
                observer.onChanged(chatGroupDTO);
            });
            // Passes an empty group ID together with the conversation ID, so the lookup goes by
            // conversation.
            baseImChatGroupViewModel.getGroupInfo("", cachedConversationId);
        } else {
            // A cache hit is delivered synchronously, before the server request starts.
            ChatGroupEntity chatGroupDTO = getChatGroupFromCache(cachedConversationId);
            if (chatGroupDTO != null) {
                observer.onChanged(chatGroupDTO);
            }

            BaseImChatGroupViewModel baseImChatGroupViewModel = new BaseImChatGroupViewModel();
            baseImChatGroupViewModel.chatGroupDetailLivedata.observe((AppCompatActivity) ActivityUtils.getTopActivity(), chatGroupDTO1 -> {
                saveChatGroup(cachedConversationId, chatGroupDTO1);
                observer.onChanged(chatGroupDTO1);
            });
            baseImChatGroupViewModel.getGroupInfo("", cachedConversationId);
        }
    }

    /**
     * 先返回缓存, 再联网获取
     * <br />
     * <p><strong>由于是联网方法, 会有多次触发</strong></p>
     */
    public static void getChatGroupByConversationId(String chatConversationId, Observer<ChatGroupEntity> observer) {
        ChatGroupEntity chatGroupDTO = getChatGroupFromCache(chatConversationId);
        if (chatGroupDTO != null) {
            observer.onChanged(chatGroupDTO);
        }

        BaseImChatGroupViewModel baseImChatGroupViewModel = new BaseImChatGroupViewModel();
        baseImChatGroupViewModel.chatGroupDetailLivedata.observe((AppCompatActivity) ActivityUtils.getTopActivity(), chatGroupDTO1 -> {
            saveChatGroup(chatConversationId, chatGroupDTO1);
            observer.onChanged(chatGroupDTO1);
        });
        baseImChatGroupViewModel.getGroupInfo("", chatConversationId);
    }

    private static void getChatGroupByGroupId(boolean forceGetFromServer, String groupId, Observer<ChatGroupEntity> observer) {
        if (forceGetFromServer) {
            BaseImChatGroupViewModel baseImChatGroupViewModel = new BaseImChatGroupViewModel();
            baseImChatGroupViewModel.chatGroupDetailLivedata.observe((AppCompatActivity) ActivityUtils.getTopActivity(), chatGroupDTO -> {
                // Groups fetched by group ID are saved with an empty conversation ID.
                saveChatGroup("", chatGroupDTO);
                observer.onChanged(chatGroupDTO);
            });
            baseImChatGroupViewModel.getGroupInfo(groupId, "");
        } else {
            // The group ID is passed to the same single-argument cache lookup that the
            // conversation path uses with a conversation ID.
            ChatGroupEntity chatGroupDTO1 = getChatGroupFromCache(groupId);
            if (chatGroupDTO1 != null) {
                observer.onChanged(chatGroupDTO1);
            }
            BaseImChatGroupViewModel baseImChatGroupViewModel = new BaseImChatGroupViewModel();
            baseImChatGroupViewModel.chatGroupDetailLivedata.observe((AppCompatActivity) ActivityUtils.getTopActivity(), o -> {
                saveChatGroup("", o);
                observer.onChanged(o);
            });
            baseImChatGroupViewModel.getGroupInfo(groupId, "");
        }
    }

    /**
     * 先返回缓存, 再联网获取
     * <br />
     * <p><strong>由于是联网方法, 会有多次触发</strong></p>
     */
    public static void getChatGroupByGroupId(String groupId, Observer<ChatGroupEntity> observer) {
        // Cache first, then a server request whose result is saved and delivered as a second
        // callback.
        ChatGroupEntity chatGroupDTO = getChatGroupFromCache(groupId);
        if (chatGroupDTO != null) {
            observer.onChanged(chatGroupDTO);
        }
        BaseImChatGroupViewModel baseImChatGroupViewModel = new BaseImChatGroupViewModel();
        baseImChatGroupViewModel.chatGroupDetailLivedata.observe((AppCompatActivity) ActivityUtils.getTopActivity(), o -> {
            saveChatGroup("", o);
            observer.onChanged(o);
        });
        baseImChatGroupViewModel.getGroupInfo(groupId, "");
    }
}
