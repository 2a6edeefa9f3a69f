/*
 * Gives typed access to the my_dialog_redeem_coupon layout and its three views with ids: two
 * TextViews and an EditText. Callers get it by inflating the layout or binding an existing view,
 * both through ViewDataBinding with the default component. The constructor fills the view fields
 * once, and they stay fixed for the binding's life.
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

import com.bralatec.module_login.R;

public abstract class MyDialogRedeemCouponBinding extends ViewDataBinding {
    /**
     * Final and non-null, set from the mapped view array in the subclass constructor.
     */
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final EditText etCode;

    /**
     * The three views must be passed in the order btnCancel, btnOk, etCode; swapping the two
     * TextViews would compile but wire the wrong views.
     */
    protected MyDialogRedeemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnOk, EditText etCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etCode = etCode;
    }

    @NonNull
    public static MyDialogRedeemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyDialogRedeemCouponBinding>inflateInternal(inflater, R.layout.my_dialog_redeem_coupon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyDialogRedeemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyDialogRedeemCouponBinding bind(@NonNull View view) {
        return (MyDialogRedeemCouponBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_dialog_redeem_coupon);
    }
}
