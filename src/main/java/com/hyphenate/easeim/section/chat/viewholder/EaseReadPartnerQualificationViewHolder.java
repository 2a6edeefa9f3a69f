/*
 * Chat row holder for a chat-mate teacher profile card. A bubble tap deserializes the profile from
 * the message extension and routes to the profile home screen with the profile in a Bundle. It
 * also overrides how received messages are acknowledged: it sends a direct read ack for unacked
 * one-to-one messages when channel acks are off, and otherwise delegates to EaseDingMessageHelper.
 */
package com.hyphenate.easeim.section.chat.viewholder;

import android.os.Bundle;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.helper.ImEventBusHelperInternal;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.manager.EaseDingMessageHelper;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.exceptions.HyphenateException;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.ToastUtil;

import java.util.List;

import rxhttp.wrapper.utils.GsonUtil;

public class EaseReadPartnerQualificationViewHolder extends EaseChatRowViewHolder {

    public EaseReadPartnerQualificationViewHolder(View itemView, MessageListItemClickListener listener) {
        super(itemView, listener);
    }

    @Override
    public void setData(EMMessage item, int position) {
        super.setData(item, position);
    }

    @Override
    public void setDataList(List<EMMessage> messages, int position) {
        super.setDataList(messages, position);
    }

    @Deprecated
    public void setMessage(EMMessage msg) {
        // Passes the message id and a callback that calls onBubbleClick with this same message to
        // ImEventBusHelperInternal.
        ImEventBusHelperInternal.getImOnBubbleClick(msg.getMsgId(), o -> onBubbleClick(msg));
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        // Unlike the other holders, this override does not call super.onBubbleClick, so only the
        // routing below runs.
        try {
            if (message.getType() == EMMessage.Type.CUSTOM) {
                EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
                String event = body.event();
                if ("DT:chatMateTeacherProfileMsg".equals(event)) {
                    // The profile is read as a JSON string; a non-string value fails the cast and
                    // is reported by the catch.
                    String chatMateProfileJson = (String) message.ext().get("chatMateTeacherProfile");
                    if (chatMateProfileJson != null) {
                        ChatmateUserEntity chatMate = GsonUtil.fromJson(chatMateProfileJson, ChatmateUserEntity.class);
                        if (chatMate != null) {
                            Bundle bundle = new Bundle();
                            // The entity is stored as a Serializable under the key arg_entity for
                            // the route target.
                            bundle.putSerializable("arg_entity", chatMate);
                            RouteCenter.navigate("/study/chat-mate/profile/home", bundle);
                        }
                    }
                }
            }
        } catch (Exception ignoredException) {
            ToastUtil.showCenter("数据异常");
        }
    }

    @Override
    protected void handleReceivedMessageStatus(EMMessage message) {
        boolean sendAck = EaseIM.getInstance().getConfigsManager().enableSendChannelAck();
        // send read receipt
        if (!sendAck && !message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
            try {
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (HyphenateException e) {
                // A failed ack is only printed, not retried.
                e.printStackTrace();
            }
        } else {
            // Reached whenever channel acks are enabled, the message is already acked, or the chat
            // is not one-to-one.
            EaseDingMessageHelper.get().sendAckMessage(message);
        }
    }
}
