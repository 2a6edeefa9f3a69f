package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;

public abstract class ImActivityMessageBinding extends ViewDataBinding {
    protected ImActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ImActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImActivityMessageBinding>inflateInternal(inflater, R.layout.im_activity_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImActivityMessageBinding bind(@NonNull View view) {
        return (ImActivityMessageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_activity_message);
    }
}
