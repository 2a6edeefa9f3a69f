package com.hyphenate.easeim.section.chat.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The chat settings screen's IM state holder; the screen keeps it across configuration changes.
 */
public class HxChatViewModel extends ViewModel {
}
