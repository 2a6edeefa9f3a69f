package com.bralatec.lib_common.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;

public class ContextUtils {

    /**
     * The top activity when it can host dialog fragments and is still alive, else null.
     */
    public static FragmentActivity getTopActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof FragmentActivity && !activity.isFinishing() && !activity.isDestroyed()) {
            return (FragmentActivity) activity;
        }
        return null;
    }
}
