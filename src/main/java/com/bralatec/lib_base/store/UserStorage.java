/*
 * Persists the current user's profile and the most recent login record as Gson JSON in a private
 * SharedPreferences file, so a process restart can restore them. The singleton from getInstance
 * holds only a Gson instance, and every read and write goes straight to preferences with a
 * synchronous commit. saveUserProfile also hands the user id to SharedPrefs and, for a normal
 * login, writes a fresh login history record. clearUserProfile removes the profile and sets that
 * id to null. A missing or unparsable profile reads back as the empty-user profile rather than
 * null.
 */
package com.bralatec.lib_base.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.base.UserManager;
import com.google.gson.Gson;

/**
 * Keeps the logged-in user's profile and the last login on the device, so they survive a
 * restart.
 */
public class UserStorage {

    private static final String PREFS = "user_storage";
    private static final String KEY_PROFILE = "profile";
    private static final String KEY_LOGIN_HISTORY = "login_history";

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a
     * half-constructed instance.
     */
    private static volatile UserStorage sInstance;

    private final Gson gson = new Gson();

    private UserStorage() {
    }

    public static UserStorage getInstance() {
        if (sInstance == null) {
            synchronized (UserStorage.class) {
                // Second check under the lock stops two threads that both passed the first check
                // from each creating an instance.
                if (sInstance == null) {
                    sInstance = new UserStorage();
                }
            }
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The saved profile, or the empty (nobody logged in) profile.
     */
    public UserManager.UserProfile getLocalUserProfileSync() {
        String json = prefs().getString(KEY_PROFILE, null);
        UserManager.UserProfile profile = null;
        if (json != null) {
            try {
                // Corrupt JSON throws a RuntimeException (Gson's JsonSyntaxException) that is
                // swallowed, so the empty user is returned instead of a crash.
                profile = gson.fromJson(json, UserManager.UserProfile.class);
            } catch (RuntimeException ignored) {
            }
        }
        return profile != null ? profile : UserManager.UserProfile.createEmptyUser();
    }

    public void saveUserProfile(UserManager.UserProfile profile) {
        // commit writes synchronously and blocks the calling thread, so the profile is stored
        // before the id update and history write below.
        prefs().edit().putString(KEY_PROFILE, gson.toJson(profile)).commit();
        SharedPrefs.setCurrentUserId(profile.id);
        // Only normal logins create a history record, stamped with the device clock at save time.
        if (profile.isNormalLogged) {
            saveLoginHistoryRecord(new LoginHistoryRecord(profile.id, profile.mobile, System.currentTimeMillis()));
        }
    }

    public void clearUserProfile() {
        prefs().edit().remove(KEY_PROFILE).commit();
        SharedPrefs.setCurrentUserId(null);
    }

    public LoginHistoryRecord getLoginHistoryRecord() {
        String json = prefs().getString(KEY_LOGIN_HISTORY, null);
        // A missing record gives null; malformed JSON here is not caught, so Gson's exception
        // reaches the caller.
        return json == null ? null : gson.fromJson(json, LoginHistoryRecord.class);
    }

    public void saveLoginHistoryRecord(LoginHistoryRecord record) {
        prefs().edit().putString(KEY_LOGIN_HISTORY, gson.toJson(record)).commit();
    }

    /**
     * Whether the user has filled in the basic and study archives; defaultValue when unknown.
     */
    public boolean getFullUserArchives(boolean defaultValue) {
        // Delegates to CommonSharedPrefs; nothing for it is kept in this store.
        return CommonSharedPrefs.isFullUserArchives(defaultValue);
    }
}
