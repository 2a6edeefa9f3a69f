/*
 * Wraps the my_dialog_coupon_zero_course layout in a typed binding with no view fields or
 * variables. It is obtained by inflating the layout with the inflate overloads or by binding an
 * existing view inflated from it. Each path resolves through ViewDataBinding using the default
 * component.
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

public abstract class MyDialogCouponZeroCourseBinding extends ViewDataBinding {
    protected MyDialogCouponZeroCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyDialogCouponZeroCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyDialogCouponZeroCourseBinding>inflateInternal(inflater, R.layout.my_dialog_coupon_zero_course, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates with a null parent and attachToRoot false, so the caller receives a detached root
     * to place in its dialog.
     */
    @NonNull
    public static MyDialogCouponZeroCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyDialogCouponZeroCourseBinding bind(@NonNull View view) {
        return (MyDialogCouponZeroCourseBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_dialog_coupon_zero_course);
    }
}
