/*
 * Abstract binding for the study_activity_major_quick_category layout, exposing a back ImageView
 * and a LinkageRecyclerView as final fields. The factory overloads that take no component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the forms that take one. Those forms call
 * inflateInternal or bind with R.layout.study_activity_major_quick_category and cast the result.
 * The views themselves come from a subclass through the protected constructor.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kunminx.linkage.LinkageRecyclerView;
import com.bralatec.module_study.R;

public abstract class StudyActivityMajorQuickCategoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivNavBack;

    /**
     * A LinkageRecyclerView from the com.kunminx.linkage library. Its setup and data loading
     * happen outside this binding.
     */
    @NonNull
    public final LinkageRecyclerView linkageRecyclerView;

    /**
     * The two views must be passed in the order ivNavBack then linkageRecyclerView, and both are
     * stored as final fields.
     */
    protected StudyActivityMajorQuickCategoryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivNavBack, LinkageRecyclerView linkageRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNavBack = ivNavBack;
        this.linkageRecyclerView = linkageRecyclerView;
    }

    @NonNull
    public static StudyActivityMajorQuickCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout parameters are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.study_activity_major_quick_category, null, false, component)
     *             instead.
     */
    @NonNull
    @Deprecated
    public static StudyActivityMajorQuickCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null root and false produce a detached view tree wrapped in this binding.
        return ViewDataBinding.<StudyActivityMajorQuickCategoryBinding>inflateInternal(inflater, R.layout.study_activity_major_quick_category, null, false, component);
    }

    @NonNull
    public static StudyActivityMajorQuickCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given, it supplies the layout parameters. When attachToRoot is also true,
        // the view is added to root as well.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.study_activity_major_quick_category, root, attachToRoot, component)
     *             instead.
     */
    @NonNull
    @Deprecated
    public static StudyActivityMajorQuickCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StudyActivityMajorQuickCategoryBinding>inflateInternal(inflater, R.layout.study_activity_major_quick_category, root, attachToRoot, component);
    }

    public static StudyActivityMajorQuickCategoryBinding bind(@NonNull View view) {
        // The view passed in must be the root of study_activity_major_quick_category.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     *             instead.
     */
    @Deprecated
    public static StudyActivityMajorQuickCategoryBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The general ViewDataBinding returned by the library is cast to this type, because the
        // layout id is fixed.
        return (StudyActivityMajorQuickCategoryBinding)bind(component, view, R.layout.study_activity_major_quick_category);
    }
}
