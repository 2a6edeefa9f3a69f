package com.bralatec.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_video.R;

public abstract class VlogVideoPlayActivityBinding extends ViewDataBinding {
    protected VlogVideoPlayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VlogVideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VlogVideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VlogVideoPlayActivityBinding>inflateInternal(inflater, R.layout.vlog_video_play_activity, root, attachToRoot, component);
    }

    @NonNull
    public static VlogVideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VlogVideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VlogVideoPlayActivityBinding>inflateInternal(inflater, R.layout.vlog_video_play_activity, null, false, component);
    }

    public static VlogVideoPlayActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VlogVideoPlayActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (VlogVideoPlayActivityBinding)bind(component, view, R.layout.vlog_video_play_activity);
    }
}
