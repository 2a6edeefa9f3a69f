/*
 * Gives typed access to a course detail package layout that exposes no view fields, so only the
 * root view and the binding machinery are reachable. Both inflate overloads build the binding with
 * the default binding component, and the single argument overload also passes a null parent and no
 * attach. bind wraps an existing view, checked against this layout's resource id.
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

public abstract class StudyCourseDetailPackageSingleBinding extends ViewDataBinding {
    /**
     * There are no view fields to assign, so the constructor only passes its arguments to
     * ViewDataBinding.
     */
    protected StudyCourseDetailPackageSingleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static StudyCourseDetailPackageSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<StudyCourseDetailPackageSingleBinding>inflateInternal(inflater, R.layout.study_course_detail_package_single, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StudyCourseDetailPackageSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null root and attachToRoot false, the inflated view has no parent and no layout
        // parameters from one.
        return inflate(inflater, null, false);
    }

    public static StudyCourseDetailPackageSingleBinding bind(@NonNull View view) {
        // Passes this layout's resource id so the view is bound as this layout, and casts the
        // result to this type.
        return (StudyCourseDetailPackageSingleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_course_detail_package_single);
    }
}
