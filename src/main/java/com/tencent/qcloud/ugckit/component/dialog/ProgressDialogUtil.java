/*
 * Keeps the Activity passed to the constructor in a final field.
 */
package com.tencent.qcloud.ugckit.component.dialog;

import android.app.Activity;

public class ProgressDialogUtil {
    private final Activity mActivity;

    public ProgressDialogUtil(Activity activity) {
        mActivity = activity;
    }
}
