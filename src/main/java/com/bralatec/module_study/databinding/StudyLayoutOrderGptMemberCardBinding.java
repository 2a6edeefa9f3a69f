package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public abstract class StudyLayoutOrderGptMemberCardBinding extends ViewDataBinding {
    protected StudyLayoutOrderGptMemberCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static StudyLayoutOrderGptMemberCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<StudyLayoutOrderGptMemberCardBinding>inflateInternal(inflater, R.layout.study_layout_order_gpt_member_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StudyLayoutOrderGptMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StudyLayoutOrderGptMemberCardBinding bind(@NonNull View view) {
        return (StudyLayoutOrderGptMemberCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_layout_order_gpt_member_card);
    }
}
