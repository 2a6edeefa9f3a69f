package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.module_login.R;

public abstract class LoginActivityReportBinding extends ViewDataBinding {
    @NonNull
    public final View commonLayoutConfirm;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final EditText tvQuestionDesc;

    protected LoginActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount, View commonLayoutConfirm, RecyclerView recyclerView, RecyclerView rv, TextView tvName, EditText tvQuestionDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonLayoutConfirm = commonLayoutConfirm;
        this.recyclerView = recyclerView;
        this.rv = rv;
        this.tvName = tvName;
        this.tvQuestionDesc = tvQuestionDesc;
    }

    @NonNull
    public static LoginActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoginActivityReportBinding>inflateInternal(inflater, R.layout.login_activity_report, root, attachToRoot, component);
    }

    @NonNull
    public static LoginActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LoginActivityReportBinding>inflateInternal(inflater, R.layout.login_activity_report, null, false, component);
    }

    public static LoginActivityReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoginActivityReportBinding)bind(component, view, R.layout.login_activity_report);
    }
}
