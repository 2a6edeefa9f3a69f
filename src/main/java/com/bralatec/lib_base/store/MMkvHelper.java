/*
 * One lazily built instance wraps the app_kv preferences file in a Kv, which callers reach via
 * getMmKvSharedPrefs. Kv writes with commit, so each put blocks until written and returns whether
 * the write succeeded.
 */
package com.bralatec.lib_base.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * A key-value store for small app data, over SharedPreferences; each put is saved at once.
 */
public class MMkvHelper {

    private static final String PREFS = "app_kv";

    private static volatile MMkvHelper sInstance;

    private final Kv mmkv;

    private MMkvHelper() {
        // The preferences object is taken from Utils.getApp once, at the first getInstance, and
        // reused afterwards.
        mmkv = new Kv(Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE));
    }

    public static MMkvHelper getInstance() {
        if (sInstance == null) {
            synchronized (MMkvHelper.class) {
                if (sInstance == null) {
                    sInstance = new MMkvHelper();
                }
            }
        }
        return sInstance;
    }

    public static Kv getMmKvSharedPrefs() {
        return getInstance().getMmkv();
    }

    public Kv getMmkv() {
        return mmkv;
    }

    public static final class Kv {
        private final SharedPreferences prefs;

        /**
         * Package-private, so only this package can wrap a preferences file.
         */
        Kv(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String getString(String key, String defaultValue) {
            // A missing key returns the given default.
            return prefs.getString(key, defaultValue);
        }

        public boolean putString(String key, String value) {
            return prefs.edit().putString(key, value).commit();
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return prefs.getBoolean(key, defaultValue);
        }

        public boolean putBoolean(String key, boolean value) {
            return prefs.edit().putBoolean(key, value).commit();
        }

        public void clearAll() {
            // The commit result is discarded here, unlike in the put methods.
            prefs.edit().clear().commit();
        }
    }
}
