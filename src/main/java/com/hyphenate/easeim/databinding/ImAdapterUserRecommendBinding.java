package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;

public abstract class ImAdapterUserRecommendBinding extends ViewDataBinding {
    protected ImAdapterUserRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ImAdapterUserRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImAdapterUserRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ImAdapterUserRecommendBinding>inflateInternal(inflater, R.layout.im_adapter_user_recommend, root, attachToRoot, component);
    }

    @NonNull
    public static ImAdapterUserRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImAdapterUserRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ImAdapterUserRecommendBinding>inflateInternal(inflater, R.layout.im_adapter_user_recommend, null, false, component);
    }

    public static ImAdapterUserRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImAdapterUserRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        return (ImAdapterUserRecommendBinding)bind(component, view, R.layout.im_adapter_user_recommend);
    }
}
