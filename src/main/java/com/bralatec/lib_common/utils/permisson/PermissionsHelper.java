package com.bralatec.lib_common.utils.permisson;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.provider.Settings;

import com.google.android.material.snackbar.Snackbar;

/**
 * For a permission the user turned off for good: a snack bar leading to the app's settings page.
 */
public class PermissionsHelper {

    public static void showPermissionSnackBar(Activity activity, String tips) {
        showPermissionSnackBar(activity, null, tips);
    }

    /** The bar shows on the anchor, or on the page's content when there is none. */
    public static void showPermissionSnackBar(Activity activity, View anchor, String tips) {
        Snackbar.make(anchor != null ? anchor : activity.findViewById(android.R.id.content), tips != null ? tips : "请在设置中开启所需权限", Snackbar.LENGTH_LONG)
                .setAction("去设置", v -> activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null))))
                .show();
    }
}
