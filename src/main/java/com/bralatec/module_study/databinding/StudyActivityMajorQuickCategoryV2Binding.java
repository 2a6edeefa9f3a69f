/*
 * Abstract binding for the study_activity_major_quick_category_v2 layout, exposing five views as
 * final fields. Besides a back icon and a LinkageRecyclerView, it has a search icon and two
 * FrameLayouts for content and loading. The overloads that take no component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the forms that take one. Those forms hand
 * R.layout.study_activity_major_quick_category_v2 to inflateInternal or bind.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kunminx.linkage.LinkageRecyclerView;
import com.bralatec.module_study.R;

public abstract class StudyActivityMajorQuickCategoryV2Binding extends ViewDataBinding {

    @NonNull
    public final ImageView ivNavBack;

    @NonNull
    public final ImageView ivSearch;

    /**
     * A FrameLayout meant to have content placed into it at runtime. The binding adds no children
     * to it itself.
     */
    @NonNull
    public final FrameLayout layoutContentContainer;

    /**
     * A separate FrameLayout for loading content, kept apart from layoutContentContainer so that
     * either can be filled or cleared independently.
     */
    @NonNull
    public final FrameLayout layoutLoadingContainer;

    @NonNull
    public final LinkageRecyclerView linkageRecyclerView;

    /**
     * The parameters follow the alphabetical order of the field names. The two ImageViews and the
     * two FrameLayouts share a type, so swapping them in a subclass call would compile but assign
     * them to the wrong fields.
     */
    protected StudyActivityMajorQuickCategoryV2Binding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivNavBack, ImageView ivSearch,
            FrameLayout layoutContentContainer, FrameLayout layoutLoadingContainer,
            LinkageRecyclerView linkageRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNavBack = ivNavBack;
        this.ivSearch = ivSearch;
        this.layoutContentContainer = layoutContentContainer;
        this.layoutLoadingContainer = layoutLoadingContainer;
        this.linkageRecyclerView = linkageRecyclerView;
    }

    @NonNull
    public static StudyActivityMajorQuickCategoryV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are ignored.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.study_activity_major_quick_category_v2, null, false, component)
     *             instead.
     */
    @NonNull
    @Deprecated
    public static StudyActivityMajorQuickCategoryV2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and false yield a detached tree.
        return ViewDataBinding.<StudyActivityMajorQuickCategoryV2Binding>inflateInternal(inflater, R.layout.study_activity_major_quick_category_v2, null, false, component);
    }

    @NonNull
    public static StudyActivityMajorQuickCategoryV2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout parameters, and attachToRoot decides whether the inflated view
        // is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.study_activity_major_quick_category_v2, root, attachToRoot, component)
     *             instead.
     */
    @NonNull
    @Deprecated
    public static StudyActivityMajorQuickCategoryV2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<StudyActivityMajorQuickCategoryV2Binding>inflateInternal(inflater, R.layout.study_activity_major_quick_category_v2, root, attachToRoot, component);
    }

    public static StudyActivityMajorQuickCategoryV2Binding bind(@NonNull View view) {
        // The view passed in must be the root of study_activity_major_quick_category_v2.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     *             instead.
     */
    @Deprecated
    public static StudyActivityMajorQuickCategoryV2Binding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is needed because the library bind returns a general ViewDataBinding.
        return (StudyActivityMajorQuickCategoryV2Binding)bind(component, view, R.layout.study_activity_major_quick_category_v2);
    }
}
