package com.hyphenate.easeui.widget.chatrow;

import com.hyphenate.chat.EMMessage;

/**
 * The row's holder: it does the default handling of a bubble tap.
 */
public interface EaseChatRowActionCallbackInner {

    void onBubbleClick(EMMessage message);
}
