/*
 * Wraps the my_dialog_coupon_newer layout in a typed binding that carries no view fields. Callers
 * obtain it by inflating the layout through either inflate overload or by binding an existing
 * view, and each path resolves through ViewDataBinding with the default component.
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

public abstract class MyDialogCouponNewerBinding extends ViewDataBinding {
    protected MyDialogCouponNewerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyDialogCouponNewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyDialogCouponNewerBinding>inflateInternal(inflater, R.layout.my_dialog_coupon_newer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyDialogCouponNewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast relies on the view having been inflated from my_dialog_coupon_newer, and the
     * binding it returns exposes only the root.
     */
    public static MyDialogCouponNewerBinding bind(@NonNull View view) {
        return (MyDialogCouponNewerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_dialog_coupon_newer);
    }
}
