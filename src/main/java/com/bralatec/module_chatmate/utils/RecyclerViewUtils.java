package com.bralatec.module_chatmate.utils;

/**
 * The chat-mate screens' name for the common item spacing helpers.
 */
public class RecyclerViewUtils extends com.bralatec.lib_common.utils.RecyclerViewUtils {
}
