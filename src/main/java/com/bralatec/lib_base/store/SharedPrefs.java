/*
 * Every value is kept as a Gson JSON string in the app_prefs file; a user-scoped key gets a prefix
 * built from the current user id, which itself sits unscoped in the same file. Reading a value
 * back needs the same key and scope flag, and for scoped keys the same current user.
 */
package com.bralatec.lib_base.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

/**
 * Saves values as JSON under a key; a user-scoped key is kept apart for each logged-in user.
 */
public final class SharedPrefs {

    private static final String PREFS = "app_prefs";
    private static final String KEY_CURRENT_USER = "_current_user_id";
    private static final Gson gson = new Gson();

    private SharedPrefs() {
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The user whose scoped values are read and written; null when nobody is logged in.
     */
    public static void setCurrentUserId(String userId) {
        // Passing null removes the stored id.
        prefs().edit().putString(KEY_CURRENT_USER, userId).apply();
    }

    public static String getCurrentUserId() {
        return prefs().getString(KEY_CURRENT_USER, null);
    }

    private static String scopedKey(String key, boolean userScoped) {
        // Example: user 42 and key auto_play give u42_auto_play; with no user the null id is
        // concatenated as text, giving unull_auto_play.
        return userScoped ? "u" + getCurrentUserId() + "_" + key : key;
    }

    public static <T> void serializePref(String key, T value, Class<T> cls, boolean userScoped) {
        String k = scopedKey(key, userScoped);
        // A null value removes the key, so later reads return the caller's default.
        if (value == null) {
            prefs().edit().remove(k).apply();
        } else {
            prefs().edit().putString(k, gson.toJson(value, cls)).apply();
        }
    }

    /**
     * A missing value is null, or zero/false for a primitive class (Kotlin's Boolean::class.java).
     */
    public static <T> T deserializePref(String key, Class<T> cls, boolean userScoped) {
        return deserializePref(key, cls, userScoped, zeroOf(cls));
    }

    @SuppressWarnings("unchecked")
    private static <T> T zeroOf(Class<T> cls) {
        // Matches primitive classes only, so Boolean.class falls through to null.
        if (cls == boolean.class) {
            return (T) Boolean.FALSE;
        } else if (cls == int.class) {
            return (T) Integer.valueOf(0);
        } else if (cls == long.class) {
            return (T) Long.valueOf(0L);
        } else if (cls == float.class) {
            return (T) Float.valueOf(0f);
        } else if (cls == double.class) {
            return (T) Double.valueOf(0d);
        }
        return null;
    }

    public static <T> T deserializePref(String key, Class<T> cls, boolean userScoped, T defaultValue) {
        String json = prefs().getString(scopedKey(key, userScoped), null);
        if (json == null) {
            return defaultValue;
        }
        try {
            T value = gson.fromJson(json, cls);
            // Gson reads a JSON null as null, which also falls back to the default; malformed JSON
            // is caught below with the same result.
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
