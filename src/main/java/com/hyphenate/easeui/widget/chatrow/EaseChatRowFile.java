/*
 * Extends the base row's send-status handling with a percentage text. While the message is in
 * progress, the text shows its progress. On success or failure the text is hidden, but it keeps
 * its space.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;

/**
 * Row of a message carrying a file: while it goes up or comes down the progress bar and the
 * percentage show.
 */
public abstract class EaseChatRowFile extends EaseChatRow {

    /**
     * Stays null unless a subclass assigns it, so every override checks it first.
     */
    protected TextView percentageView;

    public EaseChatRowFile(Context context, boolean isSender) {
        super(context, isSender);
    }

    public EaseChatRowFile(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onMessageStatusInProgressInternal() {
        super.onMessageStatusInProgressInternal();
        if (percentageView != null) {
            // Reads progress from the row's current message field, not from the status argument; a
            // progress of 42 shows "42%".
            percentageView.setText(message.progress() + "%");
            percentageView.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onMessageStatusSuccessInternal() {
        super.onMessageStatusSuccessInternal();
        if (percentageView != null) {
            // INVISIBLE rather than GONE keeps the row's layout from shifting when the status
            // changes.
            percentageView.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onMessageStatusErrorInternal() {
        super.onMessageStatusErrorInternal();
        if (percentageView != null) {
            percentageView.setVisibility(INVISIBLE);
        }
    }
}
