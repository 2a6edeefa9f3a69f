package com.bralatec.lib_common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;

public class LifeCycleUtils {

    /**
     * The top activity, when it is a lifecycle owner that is not finishing.
     */
    public static LifecycleOwner getLifecycleOwner() {
        Activity top = ActivityUtils.getTopActivity();
        return top instanceof LifecycleOwner && !top.isFinishing() ? (LifecycleOwner) top : null;
    }

    /**
     * The owner a view lives in: with fragmentFirst the view lifecycle of the fragment holding
     * it (if any), else its activity.
     */
    public static LifecycleOwner getLifecycleOwner(View view, boolean fragmentFirst) {
        if (view == null) {
            return null;
        }
        if (fragmentFirst) {
            try {
                Fragment fragment = FragmentManager.findFragment(view);
                if (fragment.getView() != null) {
                    return fragment.getViewLifecycleOwner();
                }
            } catch (IllegalStateException notInFragment) {
                // falls back to the activity
            }
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof LifecycleOwner) {
                return (LifecycleOwner) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
