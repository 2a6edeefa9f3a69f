package com.hyphenate.easeui.interfaces;

import android.view.View;

import com.hyphenate.chat.EMMessage;

/**
 * What the chat's message list does when a row's bubble is tapped; returning true means the tap
 * was handled and the row's own handling is skipped.
 */
public interface MessageListItemClickListener {

    boolean onBubbleClick(EMMessage message);

    boolean onBubbleLongClick(View v, EMMessage message);
}
