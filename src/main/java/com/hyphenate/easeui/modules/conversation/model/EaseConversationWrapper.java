package com.hyphenate.easeui.modules.conversation.model;

import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.helper.ImChannelHelper;
import com.hyphenate.easeui.helper.ImGroupCacheHelper;

/**
 * A conversation as the conversation list shows it: the IM conversation, whether it is pinned,
 * and for group chats the state of the cached group.
 */
public class EaseConversationWrapper {
    private final EMConversation info;
    private final boolean top;

    public EaseConversationWrapper(EMConversation info, boolean top) {
        this.info = info;
        this.top = top;
    }

    public EMConversation getInfo() {
        return info;
    }

    public EMConversation.EMConversationType getConversationType() {
        return info.getType();
    }

    public boolean isTop() {
        return top;
    }

    /**
     * Null for other chats or while the group is not cached.
     */
    public GroupChatExtra getConversationExtraForGroupChat() {
        if (getConversationType() != EMConversation.EMConversationType.GroupChat) {
            return null;
        }
        ChatGroupEntity chatGroup = ImGroupCacheHelper.getChatGroupFromCache(info.conversationId());
        return chatGroup == null ? null : new GroupChatExtra(chatGroup);
    }

    public static class GroupChatExtra {
        private final ChatGroupEntity chatGroup;

        GroupChatExtra(ChatGroupEntity chatGroup) {
            this.chatGroup = chatGroup;
        }

        /**
         * ImChannelHelper's group check; not joined, dismissed and frozen lock the conversation.
         */
        public int checkChatGroup() {
            return ImChannelHelper.checkChatGroup(chatGroup, false);
        }
    }
}
