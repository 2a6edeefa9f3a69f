package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public abstract class StudyPayIncludeMidCourseOrderInfoBinding extends ViewDataBinding {
    protected StudyPayIncludeMidCourseOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static StudyPayIncludeMidCourseOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<StudyPayIncludeMidCourseOrderInfoBinding>inflateInternal(inflater, R.layout.study_pay_include_mid_course_order_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StudyPayIncludeMidCourseOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StudyPayIncludeMidCourseOrderInfoBinding bind(@NonNull View view) {
        return (StudyPayIncludeMidCourseOrderInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_pay_include_mid_course_order_info);
    }
}
