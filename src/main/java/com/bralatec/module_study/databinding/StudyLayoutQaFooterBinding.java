package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

/**
 * Binding for a layout with no named child views. Only the root view is reachable through it.
 */
public abstract class StudyLayoutQaFooterBinding extends ViewDataBinding {

    protected StudyLayoutQaFooterBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static StudyLayoutQaFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.study_layout_qa_footer, null, false, component)
     *             instead.
     */
    @NonNull
    @Deprecated
    public static StudyLayoutQaFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The root view is returned detached, and the caller must attach it.
        return ViewDataBinding.<StudyLayoutQaFooterBinding>inflateInternal(inflater, R.layout.study_layout_qa_footer, null, false, component);
    }

    @NonNull
    public static StudyLayoutQaFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a root supplies layout params. The view is attached only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.study_layout_qa_footer, root, attachToRoot, component)
     *             instead.
     */
    @NonNull
    @Deprecated
    public static StudyLayoutQaFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StudyLayoutQaFooterBinding>inflateInternal(inflater, R.layout.study_layout_qa_footer, root, attachToRoot, component);
    }

    /**
     * The view must be the root of an inflated study_layout_qa_footer layout.
     */
    public static StudyLayoutQaFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     *             instead.
     */
    @Deprecated
    public static StudyLayoutQaFooterBinding bind(@NonNull View view, @Nullable Object component) {
        return (StudyLayoutQaFooterBinding)bind(component, view, R.layout.study_layout_qa_footer);
    }
}
