/*
 * Renders notification rows from one layout that holds three bubbles, and the "im_noti_style"
 * attribute picks which bubble shows. Style 0 shows plain text, 1 shows HTML content, 2 shows a
 * user name with content, and 3 and 13 show a welcome line. Any other value leaves all bubbles
 * hidden. Styles 2, 3 and 13 look up the target user through ImUserCacheHelper and fill their
 * views in its callback.
 */
package com.hyphenate.easeim.section.chat.row;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeim.R;
import com.hyphenate.easeui.helper.ImEventBusHelperInternal;
import com.hyphenate.easeui.helper.ImUserCacheHelper;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.ruffian.library.widget.RLinearLayout;
import com.bralatec.lib_base.helper.UserProfileUtils;

public class ChatRowNotification extends EaseChatRow {

    private TextView contentView;

    private TextView tvLeft;
    private TextView tvRight;

    LinearLayout bubble;
    RLinearLayout bubbleNewGroupOwner;
    RLinearLayout bubbleWelcomeMember;

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.im_row_notification, this);
    }

    public ChatRowNotification(Context context, boolean isSender) {
        super(context, isSender);
    }


    @Override
    protected void onSetUpView() {

        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();

        message.getStringAttribute("arg_action", "");
        // All bubbles are hidden first, so only the one chosen below becomes visible, whatever an
        // earlier binding showed.
        bubble.setVisibility(GONE);
        bubbleNewGroupOwner.setVisibility(GONE);
        bubbleWelcomeMember.setVisibility(GONE);

        int style = message.getIntAttribute("im_noti_style", 0);
        String targetId = message.getStringAttribute("target_id", "");
        String content = message.getStringAttribute("content", "");
        if (style == 0) {
            bubble.setVisibility(VISIBLE);
            // Without a text body, the "content" attribute is logged and shown instead. An empty
            // content leaves the previous text in place.
            if (txtBody != null) {
                contentView.setText(txtBody.getMessage());
            } else {
                LogUtils.e(TAG, "txtBody = null content=" + content);
                if (!TextUtils.isEmpty(content))
                    contentView.setText(content);

            }

            return;
        }

        if (style == 1) {
            bubbleNewGroupOwner.setVisibility(VISIBLE);

            // The left text is cleared so that a name set by an earlier style 2 binding does not
            // remain.
            tvLeft.setText("");
            tvRight.setText(Html.fromHtml(content));
            return;
        }

        if (style == 2) {
            bubbleNewGroupOwner.setVisibility(VISIBLE);


            ImUserCacheHelper.getUserReturnOnce(targetId, user -> {

                // When the target is the current user, the line reads "你" plus the trimmed
                // content, with no name. Otherwise the looked-up name goes on the left and the
                // untrimmed content on the right.
                if (UserProfileUtils.getRongYunId().equals(targetId)) {
                    tvLeft.setText("");
                    tvRight.setText("你" + content.trim());
                } else {
                    tvLeft.setText(user.getName());
                    tvRight.setText(content);
                }

            });


            return;
        }

        if ((style == 3) || (style == 13)) {
            bubbleWelcomeMember.setVisibility(VISIBLE);
            ImUserCacheHelper.getUserReturnOnce(targetId, user -> {

                // The welcome views are looked up inside the callback rather than in
                // onFindViewById.
                TextView tv30 = findViewById(R.id.imTv30);
                TextView tv31 = findViewById(R.id.imTv31);
                TextView tv32 = findViewById(R.id.imTv32);
                TextView tv33 = findViewById(R.id.imTv33);

                tv31.setText(user.getName());
                // Style 13 hides tv32 and uses its own fixed text. Style 3 uses English text whose
                // ending depends on chat type. For chat types other than group or chat room, tv32
                // visibility and tv33 text are left unchanged.
                if (style == 13) {
                    tv32.setVisibility(View.GONE);
                    tv30.setText("欢迎 ");
                    tv33.setText(" 加入学习房");
                } else {
                    tv30.setText("Welcome ");
                    if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                        tv32.setVisibility(View.VISIBLE);
                        tv33.setText(" join us.");
                    } else if (message.getChatType() == EMMessage.ChatType.ChatRoom) {
                        tv32.setVisibility(View.VISIBLE);
                        tv33.setText(" Watch Together.");
                    }

                    // Tapping tv32 posts a welcome-member event with this conversation id and
                    // target id; this listener is set only for style 3.
                    tv32.setOnClickListener(v -> {
                        ImEventBusHelperInternal.notifyWelcomeMemberClick(message.conversationId(), targetId, null, null);
                    });
                }

            });


        }
    }

    @Override
    protected void onFindViewById() {
        bubbleNewGroupOwner = findViewById(R.id.bubbleNewGroupOwner);
        bubbleWelcomeMember = findViewById(R.id.bubbleWelcomeMember);
        bubble = findViewById(R.id.bubble);
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        tvLeft = (TextView) findViewById(R.id.imTvLeft);
        tvRight = (TextView) findViewById(R.id.imTvRight);
    }
}
