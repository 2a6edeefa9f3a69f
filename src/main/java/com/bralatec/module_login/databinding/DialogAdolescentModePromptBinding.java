/*
 * Gives typed access to the dialog_adolescent_mode_prompt layout. It exposes a TextView and a
 * VerificationCodeView as final fields that the constructor fills once. Callers obtain an instance
 * through the static inflate or bind methods, which attach the binding to the tree.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.widget.VerificationCodeView;
import com.bralatec.module_login.R;

public abstract class DialogAdolescentModePromptBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final VerificationCodeView verificationCodeView;

    /**
     * Subclasses pass the TextView first, then the VerificationCodeView; the final fields cannot
     * be changed later.
     */
    protected DialogAdolescentModePromptBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvForgetPassword, VerificationCodeView verificationCodeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvForgetPassword = tvForgetPassword;
        this.verificationCodeView = verificationCodeView;
    }

    @NonNull
    public static DialogAdolescentModePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; attachToRoot true adds the tree to root.
        return ViewDataBinding.<DialogAdolescentModePromptBinding>inflateInternal(inflater, R.layout.dialog_adolescent_mode_prompt, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAdolescentModePromptBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the root's layout params are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    public static DialogAdolescentModePromptBinding bind(@NonNull View view) {
        // Fails if the view is not the root of this layout.
        return (DialogAdolescentModePromptBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_adolescent_mode_prompt);
    }
}
