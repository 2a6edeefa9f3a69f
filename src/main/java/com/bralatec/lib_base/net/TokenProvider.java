/*
 * One lazily built instance reads and writes two string keys in a private preferences file,
 * fetching the preferences anew from Utils.getApp on each call.
 */
package com.bralatec.lib_base.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Keeps the access and refresh tokens of the logged-in user.
 */
public class TokenProvider {

    private static final String PREFS = "token_provider";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";

    private static volatile TokenProvider sInstance;

    private TokenProvider() {
    }

    public static TokenProvider getTokenProvider() {
        // Double-checked locking on the volatile field builds the instance once, even under
        // concurrent first calls.
        if (sInstance == null) {
            synchronized (TokenProvider.class) {
                if (sInstance == null) {
                    sInstance = new TokenProvider();
                }
            }
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getToken() {
        // A missing token reads as an empty string, never null.
        return prefs().getString(KEY_TOKEN, "");
    }

    public String getRefreshToken() {
        return prefs().getString(KEY_REFRESH_TOKEN, "");
    }

    public void saveToken(String token, String refreshToken) {
        // apply updates memory at once and writes to disk later, so a getToken right after this
        // call sees the new value.
        prefs().edit().putString(KEY_TOKEN, token).putString(KEY_REFRESH_TOKEN, refreshToken).apply();
    }

    public void clearAll() {
        prefs().edit().clear().apply();
    }
}
