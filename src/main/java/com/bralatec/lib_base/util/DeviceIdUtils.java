/*
 * Supplies identifiers for the device and the install, and the build's distribution channel.
 * generateDeviceId creates a random UUID-based id once and keeps it in private preferences, so it
 * lasts until app data is cleared. generateRawAndroidId reads the system ANDROID_ID instead and
 * stores nothing. getInternalChannelName reads the CHANNEL manifest meta-data, falling back to
 * "official" when it is absent or the package lookup fails.
 */
package com.bralatec.lib_base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.util.UUID;

/**
 * Ids of this device and install, and the channel the app was built for.
 */
public final class DeviceIdUtils {

    private static final String PREFS = "device_id";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String CHANNEL_META_KEY = "CHANNEL";
    private static final String DEFAULT_CHANNEL = "official";

    private DeviceIdUtils() {
    }

    public static String generateDeviceId() {
        return generateDeviceId(Utils.getApp());
    }

    /**
     * A random id made on first use and kept for the install.
     */
    public static synchronized String generateDeviceId(Context context) {
        // The method is synchronized, so two concurrent first calls cannot each create and store a
        // different id.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        // An empty stored string counts as missing, so a new id replaces it.
        if (TextUtils.isEmpty(id)) {
            // Removing the dashes leaves 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // apply writes to disk asynchronously, but the in-memory preferences already hold the
            // id, so later calls in this process return the same value.
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public static String generateRawAndroidId() {
        // A system value that this class does not store; it is independent of the id from
        // generateDeviceId.
        return Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The CHANNEL meta-data of the manifest, or the official channel.
     */
    public static String getInternalChannelName() {
        Context app = Utils.getApp();
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            // The manifest may store a numeric meta-data value as an Integer, hence the Object and
            // String.valueOf; a channel of 123 comes back as "123".
            Object channel = info.metaData == null ? null : info.metaData.get(CHANNEL_META_KEY);
            return channel == null ? DEFAULT_CHANNEL : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return DEFAULT_CHANNEL;
        }
    }
}
