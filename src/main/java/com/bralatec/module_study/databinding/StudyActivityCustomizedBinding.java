/*
 * Abstract binding for the study_activity_customized layout, exposing seven views as final fields
 * together with static factory methods. The inflate and bind overloads that take no component
 * fetch DataBindingUtil.getDefaultComponent() and delegate to the forms that take one. Those forms
 * pass the layout id R.layout.study_activity_customized to the library. A concrete subclass
 * supplies the views from its view-mapping array through the protected constructor.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bralatec.lib_common.widget.LabelsView;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_study.R;

/**
 * Every view field is assigned once in the constructor and is final, so callers can read it
 * without null checks after a successful bind.
 */
public abstract class StudyActivityCustomizedBinding extends ViewDataBinding {

    @NonNull
    public final LabelsView labelsCategory;

    @NonNull
    public final RecyclerView rvTarget;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvLevelTitle;

    @NonNull
    public final TextView tvTargetTitle;

    @NonNull
    public final ViewPager2 viewpager;

    @NonNull
    public final WidgetTopBar widgetTopBar;

    /**
     * _localFieldCount tells the base class how many observable fields to track. The parameters
     * come in alphabetical order of the field names. A subclass must pass views in exactly this
     * order, because swapping two TextViews still compiles but assigns them to the wrong fields.
     */
    protected StudyActivityCustomizedBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LabelsView labelsCategory, RecyclerView rvTarget,
            TabLayout tabLayout, TextView tvLevelTitle, TextView tvTargetTitle,
            ViewPager2 viewpager, WidgetTopBar widgetTopBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelsCategory = labelsCategory;
        this.rvTarget = rvTarget;
        this.tabLayout = tabLayout;
        this.tvLevelTitle = tvLevelTitle;
        this.tvTargetTitle = tvTargetTitle;
        this.viewpager = viewpager;
        this.widgetTopBar = widgetTopBar;
    }

    @NonNull
    public static StudyActivityCustomizedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters from XML are not applied until
        // the caller adds the view to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.study_activity_customized, null, false, component)
     *             instead.
     */
    @NonNull
    @Deprecated
    public static StudyActivityCustomizedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null root and false make inflateInternal return a detached view tree wrapped in this
        // binding.
        return ViewDataBinding.<StudyActivityCustomizedBinding>inflateInternal(inflater, R.layout.study_activity_customized, null, false, component);
    }

    @NonNull
    public static StudyActivityCustomizedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given, it supplies the layout parameters. When attachToRoot is also true,
        // the inflated tree is added to root as well.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.study_activity_customized, root, attachToRoot, component)
     *             instead.
     */
    @NonNull
    @Deprecated
    public static StudyActivityCustomizedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StudyActivityCustomizedBinding>inflateInternal(inflater, R.layout.study_activity_customized, root, attachToRoot, component);
    }

    public static StudyActivityCustomizedBinding bind(@NonNull View view) {
        // For a view that is already inflated, the view must be the root of
        // study_activity_customized.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     *             instead.
     */
    @Deprecated
    public static StudyActivityCustomizedBinding bind(@NonNull View view, @Nullable Object component) {
        // The library bind returns a general ViewDataBinding, which is cast to this type because
        // the layout id is fixed.
        return (StudyActivityCustomizedBinding)bind(component, view, R.layout.study_activity_customized);
    }
}
