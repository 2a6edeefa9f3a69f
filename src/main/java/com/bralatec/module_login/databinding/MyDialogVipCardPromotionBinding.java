/*
 * Static factory for the VIP-card promotion dialog layout. Each path goes through ViewDataBinding
 * using this layout's id and the default binding component. inflate creates the views, optionally
 * under a parent, while bind wraps an already inflated root of this layout. The short inflate
 * passes a null parent and false, so the caller attaches the returned root.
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

public abstract class MyDialogVipCardPromotionBinding extends ViewDataBinding {
    protected MyDialogVipCardPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyDialogVipCardPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyDialogVipCardPromotionBinding>inflateInternal(inflater, R.layout.my_dialog_vip_card_promotion, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyDialogVipCardPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyDialogVipCardPromotionBinding bind(@NonNull View view) {
        return (MyDialogVipCardPromotionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_dialog_vip_card_promotion);
    }
}
