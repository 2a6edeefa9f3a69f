/*
 * Represents the my_dialog_coupon_success layout as a typed binding carrying only its root.
 * Callers inflate it through either inflate overload or bind a view tree already built from it.
 * Both go through ViewDataBinding with the default binding component.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class MyDialogCouponSuccessBinding extends ViewDataBinding {
    protected MyDialogCouponSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Passing attachToRoot true adds the root to the given parent; false only borrows the parent's
     * layout params when one is supplied.
     */
    @NonNull
    public static MyDialogCouponSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyDialogCouponSuccessBinding>inflateInternal(inflater, R.layout.my_dialog_coupon_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyDialogCouponSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyDialogCouponSuccessBinding bind(@NonNull View view) {
        return (MyDialogCouponSuccessBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_dialog_coupon_success);
    }
}
