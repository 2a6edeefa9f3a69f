/*
 * Keeps the last IM login and chat options in one private SharedPreferences file behind a single
 * instance that init creates. Until init runs, getInstance returns null, which is why every caller
 * checks for null.
 */
package com.hyphenate.easeim.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * IM settings kept on the device: the IM user and token of the last login and the chat options.
 */
public class EasePreferenceManager {
    private static final String KEY_USER = "key_im_user";
    private static final String KEY_TOKEN = "key_im_token";
    private static final String KEY_MSG_ROAMING = "key_msg_roaming";

    private static EasePreferenceManager instance;
    private final SharedPreferences prefs;

    private EasePreferenceManager(Context context) {
        // The application context is used, so the instance never holds on to an activity.
        prefs = context.getApplicationContext().getSharedPreferences("ease_im_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        // Later calls keep the first instance and ignore their context.
        if (instance == null) {
            instance = new EasePreferenceManager(context);
        }
    }

    public static EasePreferenceManager getInstance() {
        return instance;
    }

    public void saveLoginUser(String user, String token) {
        // User and token are written in one edit, so neither is stored without the other.
        prefs.edit().putString(KEY_USER, user).putString(KEY_TOKEN, token).apply();
    }

    public void clearLoginUser() {
        prefs.edit().remove(KEY_USER).remove(KEY_TOKEN).apply();
    }

    public String getLoginUser() {
        return prefs.getString(KEY_USER, null);
    }

    public String getLoginToken() {
        return prefs.getString(KEY_TOKEN, null);
    }

    public boolean isMsgRoaming() {
        // Missing key reads as off.
        return prefs.getBoolean(KEY_MSG_ROAMING, false);
    }
}
