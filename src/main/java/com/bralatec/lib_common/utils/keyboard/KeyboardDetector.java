package com.bralatec.lib_common.utils.keyboard;

/**
 * Watches a window for the soft keyboard opening and closing; a KeyboardNotifier tells which
 * detector a keyboard change came from.
 */
public class KeyboardDetector {
}
