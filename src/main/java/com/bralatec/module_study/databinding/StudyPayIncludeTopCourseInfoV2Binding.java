package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public abstract class StudyPayIncludeTopCourseInfoV2Binding extends ViewDataBinding {
    protected StudyPayIncludeTopCourseInfoV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static StudyPayIncludeTopCourseInfoV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<StudyPayIncludeTopCourseInfoV2Binding>inflateInternal(inflater, R.layout.study_pay_include_top_course_info_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StudyPayIncludeTopCourseInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StudyPayIncludeTopCourseInfoV2Binding bind(@NonNull View view) {
        return (StudyPayIncludeTopCourseInfoV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_pay_include_top_course_info_v2);
    }
}
