package com.hyphenate.easeui.modules.chat;

import com.bralatec.lib_base.base.ActivitySharedDataProviderExt;

/**
 * A chat screen that shares its conversation data with the chat views it hosts.
 */
public interface ChatActivitySharedDataProvider extends ActivitySharedDataProviderExt<ChatSharedData> {
}
