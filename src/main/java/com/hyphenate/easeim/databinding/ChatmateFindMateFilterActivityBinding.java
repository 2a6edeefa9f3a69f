package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;

public abstract class ChatmateFindMateFilterActivityBinding extends ViewDataBinding {
    protected ChatmateFindMateFilterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ChatmateFindMateFilterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ChatmateFindMateFilterActivityBinding>inflateInternal(inflater, R.layout.chatmate_find_mate_filter_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatmateFindMateFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatmateFindMateFilterActivityBinding bind(@NonNull View view) {
        return (ChatmateFindMateFilterActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chatmate_find_mate_filter_activity);
    }
}
