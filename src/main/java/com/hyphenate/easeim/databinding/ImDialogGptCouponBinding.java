/*
 * Gives a typed handle to layout im_dialog_gpt_coupon with no view fields of its own. Callers
 * inflate or bind the layout through the static factories, all of which use the default binding
 * component, and reach the views through the base class's root.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;

public abstract class ImDialogGptCouponBinding extends ViewDataBinding {
    protected ImDialogGptCouponBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ImDialogGptCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id passed here is what makes the mapper return the matching implementation.
        return ViewDataBinding.<ImDialogGptCouponBinding>inflateInternal(inflater, R.layout.im_dialog_gpt_coupon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImDialogGptCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attaching, so the caller places the root itself.
        return inflate(inflater, null, false);
    }

    public static ImDialogGptCouponBinding bind(@NonNull View view) {
        // Works only on a view inflated from this layout.
        return (ImDialogGptCouponBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_dialog_gpt_coupon);
    }
}
