/*
 * Gives typed access to the my_dialog_redeem_success layout and its two TextViews, btnCancel and
 * btnUse. Callers obtain it by inflating the layout through the inflate overloads or by binding a
 * view already inflated from it. Both routes go through ViewDataBinding with the default binding
 * component, and the view fields are fixed at construction.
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

import com.bralatec.module_login.R;

public abstract class MyDialogRedeemSuccessBinding extends ViewDataBinding {
    /**
     * Final and non-null, assigned once in the constructor from the view the subclass maps for
     * this id.
     */
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnUse;

    /**
     * Subclasses must pass the two TextViews in the order btnCancel, btnUse, since both share a
     * type and a swap would still compile.
     */
    protected MyDialogRedeemSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnUse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnUse = btnUse;
    }

    @NonNull
    public static MyDialogRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyDialogRedeemSuccessBinding>inflateInternal(inflater, R.layout.my_dialog_redeem_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyDialogRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyDialogRedeemSuccessBinding bind(@NonNull View view) {
        return (MyDialogRedeemSuccessBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_dialog_redeem_success);
    }
}
