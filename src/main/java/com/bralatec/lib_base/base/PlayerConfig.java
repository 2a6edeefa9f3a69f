package com.bralatec.lib_base.base;

import com.bralatec.lib_base.store.SharedPrefs;

/**
 * Player settings the user picks on the Me page, kept on the device.
 */
public final class PlayerConfig {

    private static final String KEY_PLAY_IN_BACKGROUND = "play_in_background";

    private PlayerConfig() {
    }

    public static boolean isPlayInBackground() {
        return SharedPrefs.deserializePref(KEY_PLAY_IN_BACKGROUND, Boolean.class, false, false);
    }

    public static void updatePlayBackgroundSetting(boolean playInBackground) {
        SharedPrefs.serializePref(KEY_PLAY_IN_BACKGROUND, playInBackground, Boolean.class, false);
    }
}
