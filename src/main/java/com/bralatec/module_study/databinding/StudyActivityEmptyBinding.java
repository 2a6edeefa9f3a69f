/*
 * Abstract binding for the study_activity_empty layout. It exposes no view fields, only the root
 * handled by the base class and the static factories. The overloads that take no component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the forms that take one. Those forms pass
 * R.layout.study_activity_empty to the library's inflateInternal or bind.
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

/**
 * Because there are no view fields, callers reach the layout only through getRoot().
 */
public abstract class StudyActivityEmptyBinding extends ViewDataBinding {

    /**
     * The only values stored are the component, the root and the observable field count, which the
     * subclass passes as 0.
     */
    protected StudyActivityEmptyBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static StudyActivityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so the XML layout parameters of the root are dropped.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.study_activity_empty, null, false, component)
     *             instead.
     */
    @NonNull
    @Deprecated
    public static StudyActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null root and false make the result a stand-alone view tree.
        return ViewDataBinding.<StudyActivityEmptyBinding>inflateInternal(inflater, R.layout.study_activity_empty, null, false, component);
    }

    @NonNull
    public static StudyActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot set to true, the inflated view is added to root. Otherwise root only
        // supplies the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.study_activity_empty, root, attachToRoot, component)
     *             instead.
     */
    @NonNull
    @Deprecated
    public static StudyActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StudyActivityEmptyBinding>inflateInternal(inflater, R.layout.study_activity_empty, root, attachToRoot, component);
    }

    public static StudyActivityEmptyBinding bind(@NonNull View view) {
        // The view passed in must be the root of study_activity_empty.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     *             instead.
     */
    @Deprecated
    public static StudyActivityEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the library bind returns a general ViewDataBinding.
        return (StudyActivityEmptyBinding)bind(component, view, R.layout.study_activity_empty);
    }
}
