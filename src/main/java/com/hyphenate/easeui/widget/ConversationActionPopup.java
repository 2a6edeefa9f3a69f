/*
 * Builds and shows a full-width dialog anchored to the bottom of the screen with actions for one
 * conversation: pin or unpin, mute or unmute, delete and cancel. showDialog fills the header
 * asynchronously from the group or user cache helpers, picks label texts from the conversation's
 * pinned and silent state, and wires each button to the matching ConversationPopupCallback method.
 * setCallback must be called before the user taps a button, since every listener calls the
 * callback field directly. Each button dismisses the dialog itself.
 */
package com.hyphenate.easeui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.helper.ImChannelHelper;
import com.hyphenate.easeui.helper.ImGroupCacheHelper;
import com.hyphenate.easeui.helper.ImNotificationMessageHelper;
import com.hyphenate.easeui.helper.ImUserCacheHelper;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationWrapper;
import com.ruffian.library.widget.RImageView;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.bralatec.lib_common.widget.NinePatchAvatarView;

import java.util.List;

public class ConversationActionPopup {

    /**
     * Read at click time rather than when the dialog is built, so a callback set after showDialog
     * still receives the taps.
     */
    ConversationPopupCallback callback;

    public Dialog showDialog(Context context, EaseConversationWrapper info) {
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = View.inflate(context, R.layout.dialog_chat_list_action_layout, null);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog a sheet
        // along the bottom edge sized to its content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();

        RImageView avatarView = dialog.findViewById(R.id.imIvAvatar);
        NinePatchAvatarView groupAvatarView = dialog.findViewById(R.id.imIvGroupAvatar);
        TextView nicknameView = dialog.findViewById(R.id.imTvNickname);
        TextView setTopView = dialog.findViewById(R.id.imTvSetTop);
        TextView silentView = dialog.findViewById(R.id.imTvSilent);
        TextView delView = dialog.findViewById(R.id.imTvDel);
        TextView cancelView = dialog.findViewById(R.id.imTvCancel);

        EMConversation conversation = info.getInfo();
        // Both avatar views start hidden; exactly one is made visible below, depending on whether
        // the conversation is a group.
        avatarView.setVisibility(View.GONE);
        groupAvatarView.setVisibility(View.GONE);

        // True for a group chat that is dismissed, frozen or not joined; only group conversations
        // with extra group data can be locked, anything else stays false.
        boolean lockedConversation = false;

        if (info.getConversationType() != EMConversation.EMConversationType.GroupChat || info.getConversationExtraForGroupChat() == null) {
            lockedConversation = false;
        } else {
            int chatGroupCheckType = info.getConversationExtraForGroupChat().checkChatGroup();
            // the silent label is left unchanged for these group check states
            if (chatGroupCheckType == ImChannelHelper.CHAT_GROUP_DISMISSED) {
                lockedConversation = true;
            } else if (chatGroupCheckType == ImChannelHelper.CHAT_GROUP_FROZEN) {
                lockedConversation = true;
            } else if (chatGroupCheckType == ImChannelHelper.CHAT_GROUP_NOT_JOINED) {
                lockedConversation = true;
            }
        }

        if (conversation.isGroup()) {
            groupAvatarView.setVisibility(View.VISIBLE);
            // Group name and member avatars arrive through a callback, so the header may fill in
            // after the dialog is already on screen.
            ImGroupCacheHelper.getChatGroup(conversation.conversationId(), "", entity -> {
                groupAvatarView.populateGroupAvatars((List) entity.getMembers());
                nicknameView.setText(entity.getName());
            });
        } else {
            avatarView.setVisibility(View.VISIBLE);
            // User avatar and name are likewise applied whenever the user cache lookup answers.
            ImUserCacheHelper.getUserReturnOnce(conversation.conversationId(), entity -> {
                BaseGlideRequestHelper.showAvatar(avatarView, entity.getAvatar());
                nicknameView.setText(entity.getName());
            });
        }

        // The label names the action the tap will perform, so a pinned conversation offers
        // unpinning.
        if (info.isTop()) {
            setTopView.setText("取消置顶");
        } else {
            setTopView.setText("置顶");
        }

        setTopView.setOnClickListener(v -> {
            callback.onMarkConversationTop();
            dialog.dismiss();
        });

        // For a locked group the silent label keeps its layout text, but the button stays
        // clickable and still calls onMarkConversationSilent.
        if (!lockedConversation) {
            boolean mute = ImNotificationMessageHelper.isSilentConversation(conversation.conversationId());
            if (mute) {
                silentView.setText("取消免打扰");
            } else {
                silentView.setText("免打扰");
            }
        }

        silentView.setOnClickListener(v -> {
            callback.onMarkConversationSilent();
            dialog.dismiss();
        });

        delView.setOnClickListener(v -> {
            callback.onDeleteConversation();
            dialog.dismiss();
        });

        // Cancel dismisses before notifying, the reverse of the other buttons, so onClose runs
        // with the dialog already closing.
        cancelView.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onClose();
        });

        return dialog;
    }

    public void setCallback(ConversationPopupCallback callback) {
        this.callback = callback;
    }

    /**
     * Callbacks carry no arguments, so the receiver must already know which conversation the
     * dialog was opened for.
     */
    public interface ConversationPopupCallback {
        void onMarkConversationTop();
        void onDeleteConversation();
        void onMarkConversationSilent();
        void onClose();
    }
}
