/*
 * Holds direct references to eight views of the English test layout as final fields, set once
 * through the constructor. The static inflate and bind methods go through DataBindingUtil with
 * activity_english_test. The subclass ActivityEnglishTestBindingImpl supplies the views it finds
 * in that layout, so callers drive the screen only through these fields; there are no variables to
 * set.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public abstract class ActivityEnglishTestBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivTitleBarNavBack;

    @NonNull
    public final android.widget.TextView tvTestProgress;

    @NonNull
    public final android.widget.FrameLayout viewTestProgressUnder;

    /**
     * Typed as a plain View, so only base View methods such as layout params and background are
     * available without a cast.
     */
    @NonNull
    public final android.view.View viewTestProgress;

    @NonNull
    public final android.widget.LinearLayout layoutCountDown;

    @NonNull
    public final android.widget.TextView tvCountDownText;

    @NonNull
    public final android.widget.TextView tvActionExit;

    /**
     * The pager type is the InterceptViewPager from module_main, so the layout tag and this field
     * type must name the same class.
     */
    @NonNull
    public final com.bralatec.module_main.ui.InterceptViewPager viewPager;

    /**
     * The view arguments come in field order. The subclass passes them by position from its
     * bindings array, so reordering this list without changing that call would assign views to the
     * wrong fields or fail the casts.
     */
    protected ActivityEnglishTestBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivTitleBarNavBack, android.widget.TextView tvTestProgress, android.widget.FrameLayout viewTestProgressUnder, android.view.View viewTestProgress, android.widget.LinearLayout layoutCountDown, android.widget.TextView tvCountDownText, android.widget.TextView tvActionExit, com.bralatec.module_main.ui.InterceptViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitleBarNavBack = ivTitleBarNavBack;
        this.tvTestProgress = tvTestProgress;
        this.viewTestProgressUnder = viewTestProgressUnder;
        this.viewTestProgress = viewTestProgress;
        this.layoutCountDown = layoutCountDown;
        this.tvCountDownText = tvCountDownText;
        this.tvActionExit = tvActionExit;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityEnglishTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is fixed to activity_english_test. With attachToRoot false, root only
        // supplies layout params and the view is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_english_test, root, attachToRoot);
    }

    public static ActivityEnglishTestBinding bind(@NonNull View view) {
        // The view should be the root of an inflated activity_english_test layout.
        return DataBindingUtil.bind(view);
    }
}
