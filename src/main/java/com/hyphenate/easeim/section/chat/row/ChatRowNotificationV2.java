/*
 * Renders a system-notification row in the chat list and picks one of two bubbles from the
 * message's integer "im_noti_action" attribute. onSetUpView first hides both bubbles and resets
 * the plain bubble's background. It then reads the target id, user id and name attributes and
 * fills either the plain text bubble or the welcome-member bubble. Most actions become one
 * formatted sentence in the plain bubble, with group or room wording chosen by the chat type. The
 * welcome bubble shows the target's name and, outside one business type, a clickable action that
 * forwards the target's ids to the event-bus helper. Unknown actions fall back to the message's
 * content attribute or text body, rendered as HTML.
 */
package com.hyphenate.easeim.section.chat.row;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeim.R;
import com.hyphenate.easeui.helper.ImEventBusHelperInternal;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.ruffian.library.widget.RLinearLayout;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.util.AntiShakeHelper;

public class ChatRowNotificationV2 extends EaseChatRow {

    private TextView contentTextViewNormal;
    private RLinearLayout bubbleNormal;
    private ViewGroup bubbleWelcomeMember;
    private TextView welcomeMemberName;
    private TextView welcomeMemberHint;
    private View welcomeMemberAction;
    private TextView joinUsOrWatch;

    public ChatRowNotificationV2(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.im_row_notification_v2, this);
    }

    @Override
    protected void onFindViewById() {
        // Both bubbles and their children are looked up once here, and onSetUpView switches
        // between them on every bind.
        bubbleWelcomeMember = findViewById(R.id.bubble_welcome_member);

        bubbleNormal = findViewById(R.id.bubble);

        contentTextViewNormal = (TextView) bubbleNormal.findViewById(R.id.tv_chatcontent);

        welcomeMemberName = bubbleWelcomeMember.findViewById(R.id.tv_im_member_name);

        welcomeMemberHint = bubbleWelcomeMember.findViewById(R.id.tv_im_member_hint);

        welcomeMemberAction = bubbleWelcomeMember.findViewById(R.id.tv_im_member_action);

        joinUsOrWatch = bubbleWelcomeMember.findViewById(R.id.tv_join_us_or_watch);
    }

    @Override
    protected void onSetUpView() {

        // Each case reveals only the bubble it fills, so a reused row does not keep the previous
        // action's bubble visible; cases that find no content leave both hidden.
        bubbleNormal.setVisibility(GONE);
        bubbleWelcomeMember.setVisibility(GONE);

        // The default case sets this background to transparent, so the grey color must be
        // reapplied on every bind before any case runs.
        bubbleNormal.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.color_EBEBEA));

        EMMessage.ChatType chatType = message.getChatType();
        // A missing attribute yields 0, which matches no case and goes to the default branch.
        int notiAction = message.getIntAttribute("im_noti_action", 0);

        String targetId = message.getStringAttribute("target_id", "");
        String targetUserId = message.getStringAttribute("target_user_id", "");
        String targetName = message.getStringAttribute("target_name", "");
        // True when the current user's id equals the notification's target id; only the new-owner
        // case reads it.
        boolean isTargetSelf = UserProfileUtils.getRongYunId().equals(targetId);

        switch (notiAction) {
            case 2:
                String fromMember = "";
                //群组聊天
                if (chatType == EMMessage.ChatType.GroupChat) {
                    // In a one-to-one chat neither branch matches, and the bubble is shown with
                    // empty text.
                    fromMember = String.format("%s已退出该群", targetName);
                } else if (chatType == EMMessage.ChatType.ChatRoom) {
                    fromMember = String.format("%s已退出该房间", targetName);
                }
                contentTextViewNormal.setText(fromMember);
                bubbleNormal.setVisibility(VISIBLE);
                break;

            case 3:

                bubbleWelcomeMember.setVisibility(VISIBLE);
                int convBusType = message.getIntAttribute("im_noti_conv_bus_type", 0);

                welcomeMemberName.setText(targetName);

                // Business type 32 uses the Chinese welcome wording and hides the action view, so
                // no click listener is attached on that path.
                if (convBusType == 32) {
                    welcomeMemberAction.setVisibility(GONE);

                    welcomeMemberHint.setText("欢迎 ");
                    joinUsOrWatch.setText(" 加入学习房");

                } else {
                    welcomeMemberAction.setVisibility(VISIBLE);

                    welcomeMemberHint.setText("Welcome ");
                    // The suffix follows the chat type: group chats get the join wording, rooms
                    // get the watch wording.
                    if (chatType == EMMessage.ChatType.GroupChat) {
                        joinUsOrWatch.setText(" join us.");
                    } else if (chatType == EMMessage.ChatType.ChatRoom) {
                        joinUsOrWatch.setText(" watch Together.");
                    }

                    // Each bind installs a new listener that replaces the earlier one and captures
                    // this pass's targetId and targetUserId.
                    welcomeMemberAction.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps that the helper reports as too close to the previous one are
                            // ignored before any event is posted.
                            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                                return;
                            }
                            // targetName is reassigned in case 4, so it is not effectively final
                            // and the anonymous class cannot capture it; the attribute is read
                            // again at click time.
                            String targetNameReal = message.getStringAttribute("target_name", "");
                            ImEventBusHelperInternal.notifyWelcomeMemberClick(message.conversationId(), targetId, targetUserId, targetNameReal);
                        }
                    });
                }

                break;

            case 4:
                //设置为新群主
                if (isTargetSelf) {
                    targetName = "你";
                }

                String beFromMember = null;
                if (chatType == EMMessage.ChatType.GroupChat) {
                    beFromMember = String.format("%s已成为新群主", targetName);
                } else if (chatType == EMMessage.ChatType.ChatRoom) {
                    beFromMember = String.format("%s已成为新房主", targetName);
                }
                contentTextViewNormal.setText(beFromMember);
                bubbleNormal.setVisibility(VISIBLE);

                break;

            case 12:
                // The content attribute wins, and the text body is used only when the attribute is
                // empty; for example content "" with body "<b>hi</b>" shows a bold "hi".
                String content = message.getStringAttribute("content", "");
                EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();
                if (TextUtils.isEmpty(content) && textMessageBody != null) {
                    content = textMessageBody.getMessage();
                }

                // Empty content leaves both bubbles hidden, so the row shows nothing.
                if (!TextUtils.isEmpty(content)){
                    bubbleNormal.setVisibility(VISIBLE);
                    contentTextViewNormal.setText(Html.fromHtml(content));
                }
                break;

            case 51:
                //XXX 已被你移除该群
                String removeFromGroup = "";
                if (chatType == EMMessage.ChatType.GroupChat) {
                    removeFromGroup = String.format("%s已被你移除该群", targetName);
                } else if (chatType == EMMessage.ChatType.ChatRoom) {
                    removeFromGroup = String.format("%s已被你移除该房间", targetName);
                }
                contentTextViewNormal.setText(removeFromGroup);
                bubbleNormal.setVisibility(VISIBLE);
                break;

            case 52:
                //你已被群主移出群聊
                String letFromMember = "";
                if (chatType == EMMessage.ChatType.GroupChat) {
                    letFromMember = String.format("你已被群主移出群聊");
                } else if (chatType == EMMessage.ChatType.ChatRoom) {
                    letFromMember = String.format("你已被房主移出房间");
                }
                contentTextViewNormal.setText(letFromMember);
                bubbleNormal.setVisibility(VISIBLE);
                break;

            case 61:
                //你已将 XXX 禁言
                String muteMember = String.format("你已将 <font color=\"#666666\">%s</font> 禁言", TextUtils.htmlEncode(targetName));
                contentTextViewNormal.setText(Html.fromHtml(muteMember));
                bubbleNormal.setVisibility(VISIBLE);
                break;

            case 62:
                //你已被群主禁言
                String muteFromMember = null;
                if (chatType == EMMessage.ChatType.GroupChat) {
                    muteFromMember = String.format("你已被群主禁言");
                } else if (chatType == EMMessage.ChatType.ChatRoom) {
                    muteFromMember = String.format("你已被房主禁言");
                }
                contentTextViewNormal.setText(Html.fromHtml(muteFromMember));
                bubbleNormal.setVisibility(VISIBLE);
                break;

            case 71:
                //xxx已被你解除禁言
                String unMuteMember = String.format("%s已被你解除禁言", TextUtils.htmlEncode(targetName));
                contentTextViewNormal.setText(Html.fromHtml(unMuteMember));
                bubbleNormal.setVisibility(VISIBLE);
                break;

            case 72:
                //你已被群主解除禁言
                String unMuteFromMember = null;
                if (chatType == EMMessage.ChatType.GroupChat) {
                    unMuteFromMember = String.format("你已被群主解除禁言");
                } else if (chatType == EMMessage.ChatType.ChatRoom) {
                    unMuteFromMember = String.format("你已被房主解除禁言");
                }
                contentTextViewNormal.setText(Html.fromHtml(unMuteFromMember));
                bubbleNormal.setVisibility(VISIBLE);
                break;

            default:
                // This uses the same content-then-body lookup as case 12, but the text is drawn on
                // a transparent background without the grey fill.
                EMTextMessageBody textMessageBodyDefault = (EMTextMessageBody) message.getBody();
                String contentDefault = message.getStringAttribute("content", "");
                if (TextUtils.isEmpty(contentDefault) && textMessageBodyDefault != null) {
                    contentDefault = textMessageBodyDefault.getMessage();
                }

                if (!TextUtils.isEmpty(contentDefault)) {
                    bubbleNormal.setVisibility(VISIBLE);
                    bubbleNormal.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));
                    contentTextViewNormal.setText(Html.fromHtml(contentDefault));
                }
                break;
        }
    }
}
