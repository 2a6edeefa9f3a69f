package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class MyDialogGptPromotionBinding extends ViewDataBinding {
    protected MyDialogGptPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyDialogGptPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyDialogGptPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyDialogGptPromotionBinding>inflateInternal(inflater, R.layout.my_dialog_gpt_promotion, root, attachToRoot, component);
    }

    @NonNull
    public static MyDialogGptPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyDialogGptPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MyDialogGptPromotionBinding>inflateInternal(inflater, R.layout.my_dialog_gpt_promotion, null, false, component);
    }

    public static MyDialogGptPromotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyDialogGptPromotionBinding bind(@NonNull View view, @Nullable Object component) {
        return (MyDialogGptPromotionBinding)bind(component, view, R.layout.my_dialog_gpt_promotion);
    }
}
