/*
 * On a bubble tap, reads a shared user's profile JSON from a custom message whose event is
 * DT:profileMsg and opens that user's center screen by numeric id. Messages of another type or
 * event, or without the userProfile extra, do nothing.
 */
package com.hyphenate.easeim.section.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.section.chat.model.ShareUserEntity;
import com.hyphenate.easeim.section.chat.row.ChatRowUserCard;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.router.RouterUserCenter;

import rxhttp.wrapper.utils.GsonUtil;

public class ChatUserCardViewHolder extends EaseChatRowViewHolder {

    public static ChatUserCardViewHolder create(@NonNull ViewGroup parent,
                                            boolean sender,
                                            @Nullable MessageListItemClickListener listItemClickListener) {
        return new ChatUserCardViewHolder(new ChatRowUserCard(parent.getContext(), sender), listItemClickListener);
    }

    public ChatUserCardViewHolder(View itemView, MessageListItemClickListener listener) {
        super(itemView, listener);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        try {
            if (message.getType() == EMMessage.Type.CUSTOM) {
                EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
                String event = body.event();
                if ("DT:profileMsg".equals(event)) {
                    // A non-string value under userProfile fails the cast and ends in the catch
                    // below.
                    String userProfileJson = (String) message.ext().get("userProfile");
                    if (userProfileJson != null) {
                        ShareUserEntity shareUserEntity = GsonUtil.fromJson(userProfileJson, ShareUserEntity.class);
                        if (shareUserEntity != null) {
                            // The id is held as a string and converted with Long.parseLong, so a
                            // non-numeric or null id throws and is reported by the catch; for
                            // example "1024" navigates to user 1024.
                            RouterUserCenter.navigateUserCenterScreen(null, Long.parseLong(shareUserEntity.getId()), null);
                        } else {
                            // Shown only when the JSON string is present but deserializes to null.
                            ToastUtil.showCenter("无法获取用户信息!");
                        }
                    }
                }
            }
        } catch (Exception ignoredException) {
            // Any exception from the casts, parsing or navigation ends in this centered error
            // toast.
            ToastUtil.showCenter("数据异常");
        }
    }
}
