/*
 * Provides a typed binding for the my_dialog_coupon_notice layout without view fields or
 * variables. Callers create it by inflating the layout through the inflate overloads or by binding
 * a view already inflated from it, both through ViewDataBinding using the default component.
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

public abstract class MyDialogCouponNoticeBinding extends ViewDataBinding {
    protected MyDialogCouponNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyDialogCouponNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyDialogCouponNoticeBinding>inflateInternal(inflater, R.layout.my_dialog_coupon_notice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument overload with a null parent and attachToRoot false, so the root
     * is returned unattached.
     */
    @NonNull
    public static MyDialogCouponNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyDialogCouponNoticeBinding bind(@NonNull View view) {
        return (MyDialogCouponNoticeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_dialog_coupon_notice);
    }
}
