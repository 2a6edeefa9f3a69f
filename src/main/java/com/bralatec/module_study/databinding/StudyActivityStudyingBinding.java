/*
 * Holds the typed tab and pager views of the studying screen. It also provides static ways to get
 * a binding: inflate with or without a parent, or bind to a view that is already inflated. The
 * concrete subclass supplies both views through the protected constructor.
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

public abstract class StudyActivityStudyingBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * tabLayout and viewPager must be passed in this order, to match bindings[1] and bindings[2]
     * in the subclass.
     */
    protected StudyActivityStudyingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static StudyActivityStudyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses study_activity_studying and returns the binding rather than the view, and its root
        // is available from getRoot.
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_studying, root, attachToRoot);
    }

    @NonNull
    public static StudyActivityStudyingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root attributes have nothing to resolve against, and the
        // view is left unattached.
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_studying, null, false);
    }

    public static StudyActivityStudyingBinding bind(@NonNull View view) {
        // Returns the binding already stored on the view, or creates one if the view is this
        // layout's root.
        return DataBindingUtil.bind(view);
    }
}
