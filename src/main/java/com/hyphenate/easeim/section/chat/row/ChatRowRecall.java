/*
 * Shows a recall notice in place of a withdrawn message, with wording that depends on who sent it.
 * For sent messages it shows the self-recall string and a re-edit button that posts the saved
 * recall_content through the event-bus helper. For received messages it hides that button and
 * names the recalling user, taken from the recall_user_name attribute or, when that is empty,
 * looked up by sender id. On recycle, any pending callbacks on the hide handler are cleared.
 */
package com.hyphenate.easeim.section.chat.row;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.R;
import com.hyphenate.easeui.helper.ImEventBusHelperInternal;
import com.hyphenate.easeui.helper.ImUserCacheHelper;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatRowRecall extends EaseChatRow {

    private TextView contentView;
    private Handler mHideHandler;

    private TextView imTvReEdit;

    public ChatRowRecall(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.im_row_recall_message, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.text_content);
        imTvReEdit = (TextView) findViewById(R.id.imTvReEdit);
    }

    @Override
    protected void onSetUpView() {

        if (message.direct() == EMMessage.Direct.SEND) {
            String content = String.format(context.getString(R.string.msg_recall_by_self));
            contentView.setText(content);

            // The re-edit button is shown only for own messages; the else branch hides it again
            // because rows are reused.
            imTvReEdit.setVisibility(View.VISIBLE);

            // This is read once at bind time and captured by the listener, so a click re-edits the
            // text stored with this message; the other three arguments are passed as null.
            String recallContent = message.getStringAttribute("recall_content", "");
            imTvReEdit.setOnClickListener(v -> {
                ImEventBusHelperInternal.notifyMessageReeditClick(message.conversationId(), null, null, null, recallContent);

            });

        } else {
            imTvReEdit.setVisibility(View.GONE);

            String username = message.getStringAttribute("recall_user_name", "");
            if (!TextUtils.isEmpty(username)) {
                String content = String.format("%1$s 撤回了一条消息", username);
                contentView.setText(content);
            } else {
                // With no stored name, the sender is looked up by id and the text is set only
                // inside the callback.
                ImUserCacheHelper.getUserReturnOnce(message.getFrom(), user -> {
                    String content = String.format(context.getString(R.string.msg_recall_by_user), user.getName());
                    contentView.setText(content);
                });
            }
        }
    }

    @Override
    public void onHolderViewRecycled() {
        super.onHolderViewRecycled();
        // The null check lets recycle run safely whether or not a handler exists, and clearing the
        // field stops the row from holding on to it.
        if (mHideHandler != null) {
            mHideHandler.removeCallbacksAndMessages(null);
            mHideHandler = null;
        }
    }
}
