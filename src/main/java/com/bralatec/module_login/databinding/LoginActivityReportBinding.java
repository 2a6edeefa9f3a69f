/*
 * Abstract binding for the login_activity_report layout that publishes five child views as final
 * fields, so callers reach them without findViewById. The constructor fills these fields once, and
 * the static inflate and bind methods obtain the concrete instance through the default binding
 * component.
 */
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

    /**
     * Views arrive in the order commonLayoutConfirm, recyclerView, rv, tvName, tvQuestionDesc, and
     * a subclass must pass them in that order.
     */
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
        return ViewDataBinding.<LoginActivityReportBinding>inflateInternal(inflater, R.layout.login_activity_report, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and a false attach leave the root without parent layout params.
        return inflate(inflater, null, false);
    }

    public static LoginActivityReportBinding bind(@NonNull View view) {
        return (LoginActivityReportBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_activity_report);
    }
}
