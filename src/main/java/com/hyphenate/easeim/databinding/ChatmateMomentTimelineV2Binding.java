package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;

public abstract class ChatmateMomentTimelineV2Binding extends ViewDataBinding {
    protected ChatmateMomentTimelineV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ChatmateMomentTimelineV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ChatmateMomentTimelineV2Binding>inflateInternal(inflater, R.layout.chatmate_moment_timeline_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatmateMomentTimelineV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatmateMomentTimelineV2Binding bind(@NonNull View view) {
        return (ChatmateMomentTimelineV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chatmate_moment_timeline_v2);
    }
}
