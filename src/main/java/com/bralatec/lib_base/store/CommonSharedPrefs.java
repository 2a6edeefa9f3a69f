/*
 * Named boolean flags stored through SharedPrefs: the archive and promotion flags are user-scoped,
 * while auto-play is shared by every user on the device. Every read passes an explicit default, so
 * a missing or unreadable value never comes back as null.
 */
package com.bralatec.lib_base.store;

/**
 * App flags kept for the logged-in user.
 */
public final class CommonSharedPrefs {

    private static final String KEY_FULL_USER_ARCHIVES = "full_user_archives";
    private static final String KEY_GPT_PROMOTION_SHOWN = "gpt_promotion_shown";
    private static final String KEY_AUTO_PLAY = "auto_play";

    private CommonSharedPrefs() {
    }

    public static boolean isFullUserArchives() {
        return isFullUserArchives(false);
    }

    public static boolean isFullUserArchives(boolean defaultValue) {
        // Scoped to the current user id, so after a user switch the flag reads as that user's own
        // value or the default.
        return SharedPrefs.deserializePref(KEY_FULL_USER_ARCHIVES, Boolean.class, true, defaultValue);
    }

    public static void markFullUserArchives(boolean full) {
        SharedPrefs.serializePref(KEY_FULL_USER_ARCHIVES, full, Boolean.class, true);
    }

    public static boolean isShownGptPromotion() {
        return SharedPrefs.deserializePref(KEY_GPT_PROMOTION_SHOWN, Boolean.class, true, false);
    }

    /**
     * Only ever writes true; this class has no way to reset the flag.
     */
    public static void makeShownGptPromotion() {
        SharedPrefs.serializePref(KEY_GPT_PROMOTION_SHOWN, true, Boolean.class, true);
    }

    /**
     * Videos play on their own unless the user turned it off.
     */
    public static boolean deserializeAutoPlayPref() {
        return SharedPrefs.deserializePref(KEY_AUTO_PLAY, Boolean.class, false, true);
    }

    public static void serializeAutoPlayPref(boolean autoPlay) {
        SharedPrefs.serializePref(KEY_AUTO_PLAY, autoPlay, Boolean.class, false);
    }
}
