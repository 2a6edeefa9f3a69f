/*
 * Builds one request with the utilcode PermissionUtils from the collected permissions. Its explain
 * hook lets the request go on and passes the explain text to PermissionsExplainHelper. Both
 * outcomes hide that explanation before reporting through the callback. The settings dialog is
 * offered only after a permanent refusal with a retry message set, and only when a
 * FragmentActivity is on top.
 */
package com.bralatec.lib_common.utils.permisson;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bralatec.lib_common.common.PermissionsExplainHelper;
import com.bralatec.lib_common.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for a set of runtime permissions, explaining why while the system asks, and tells whether
 * all were granted. A permission refused for good offers the app's settings page, with the retry
 * message when one is set.
 */
public class PermissionRequester {

    public interface PermissionCallback {
        void onAllGranted();

        void onNotAllGranted();
    }

    private final List<String> permissions = new ArrayList<>();
    private String denyRetryDialogMessage;
    private PermissionCallback callback;

    public void setDenyRetryDialogMessage(String message) {
        denyRetryDialogMessage = message;
    }

    public void addPermission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    public void startCheck(String explain) {
        // The list is copied here, so permissions added later do not join a request that has
        // already started.
        PermissionUtils.permission(permissions.toArray(new String[0]))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        PermissionsExplainHelper.hideExplain();
                        if (callback != null) {
                            callback.onAllGranted();
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        PermissionsExplainHelper.hideExplain();
                        // A permission refused for good cannot be requested again from the app, so
                        // only then is the settings dialog offered; the callback still hears of
                        // the failure either way.
                        if (!deniedForever.isEmpty() && denyRetryDialogMessage != null) {
                            offerSettings();
                        }
                        if (callback != null) {
                            callback.onNotAllGranted();
                        }
                    }
                })
                .explain((activity, denied, shouldRequest) -> {
                    // The request goes on at once, and the explanation is shown alongside it.
                    shouldRequest.start(true);
                    PermissionsExplainHelper.showExplainDelayed(explain);
                })
                .request();
    }

    private void offerSettings() {
        Activity top = ActivityUtils.getTopActivity();
        // The dialog needs a support fragment manager, so without a FragmentActivity on top
        // nothing is offered; the callback still reports failure.
        if (!(top instanceof FragmentActivity)) {
            return;
        }
        ConfirmDialog.newInstance("权限申请", denyRetryDialogMessage, "去设置", "取消", new ConfirmDialog.OnYesOrNoClickListener() {
            @Override
            public void confirm() {
                // Opens this app's system details page, where the user can turn the permission on.
                PermissionUtils.launchAppDetailsSettings();
            }

            @Override
            public void cancel() {
            }
        }).show(((FragmentActivity) top).getSupportFragmentManager(), "permissionRetryDialog");
    }
}
