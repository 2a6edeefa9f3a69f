/*
 * Collects permission names, then on startCheck tests each one against the current top activity.
 * It either reports at once or asks the system for the missing ones. The system's answer arrives
 * at the activity, which must pass it to onRequestPermissionsResult for the callback to hear of
 * it; the fixed request code picks out this checker's answers. The list stays between checks until
 * it is cleared.
 */
package com.bralatec.lib_common.utils.permisson;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks a set of runtime permissions on the top activity, asks for the missing ones and reports
 * whether all of them were granted.
 */
public class ChatmatePermissionUtils {
    private static final int REQUEST_CODE = 0x3c01;

    public interface PermissionCallback {
        void onGranted();

        void onNotGranted();
    }

    private final List<String> permissions = new ArrayList<>();
    private PermissionCallback callback;

    public void clearAllPermissions() {
        permissions.clear();
    }

    public void addPermission(String permission) {
        // Duplicates are dropped, so a permission is never asked for twice in one request.
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    public void startCheck() {
        Activity activity = ActivityUtils.getTopActivity();
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            // With no top activity every permission counts as missing, and the check then reports
            // not granted without asking.
            if (activity == null || ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
        } else if (activity == null) {
            if (callback != null) {
                callback.onNotGranted();
            }
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        // An empty result array, as when the request is interrupted, counts as not granted;
        // otherwise every entry must be granted.
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            granted &= r == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onNotGranted();
        }
    }
}
