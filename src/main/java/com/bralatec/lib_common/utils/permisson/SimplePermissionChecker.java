package com.bralatec.lib_common.utils.permisson;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Tells which of four states a runtime permission is in: granted, never asked, denied before
 * (a reason may be shown), or denied for good (only the system settings can grant it).
 */
public class SimplePermissionChecker {
    private static final String PREFS = "simple_permission_checker";

    public interface PermissionAskListener {
        void onPermissionAsk();

        void onPermissionPreviouslyDenied();

        void onPermissionDisabled();

        void onPermissionGranted();
    }

    /**
     * The first time a permission is found not granted counts as asking for it.
     */
    public static void checkPermission(Context context, String permission, PermissionAskListener listener) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted();
            return;
        }
        if (context instanceof Activity && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
            listener.onPermissionPreviouslyDenied();
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.getBoolean(permission, false)) {
            prefs.edit().putBoolean(permission, true).apply();
            listener.onPermissionAsk();
        } else {
            listener.onPermissionDisabled();
        }
    }

    public static void openPermissionSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
