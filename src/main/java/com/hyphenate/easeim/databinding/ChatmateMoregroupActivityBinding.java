package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;

public abstract class ChatmateMoregroupActivityBinding extends ViewDataBinding {
    protected ChatmateMoregroupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ChatmateMoregroupActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ChatmateMoregroupActivityBinding>inflateInternal(inflater, R.layout.chatmate_moregroup_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatmateMoregroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatmateMoregroupActivityBinding bind(@NonNull View view) {
        return (ChatmateMoregroupActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chatmate_moregroup_activity);
    }
}
