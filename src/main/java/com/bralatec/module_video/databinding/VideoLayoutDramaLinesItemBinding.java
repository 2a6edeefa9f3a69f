package com.bralatec.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_video.R;

public abstract class VideoLayoutDramaLinesItemBinding extends ViewDataBinding {
    protected VideoLayoutDramaLinesItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoLayoutDramaLinesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoLayoutDramaLinesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoLayoutDramaLinesItemBinding>inflateInternal(inflater, R.layout.video_layout_drama_lines_item, root, attachToRoot, component);
    }

    @NonNull
    public static VideoLayoutDramaLinesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoLayoutDramaLinesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VideoLayoutDramaLinesItemBinding>inflateInternal(inflater, R.layout.video_layout_drama_lines_item, null, false, component);
    }

    public static VideoLayoutDramaLinesItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoLayoutDramaLinesItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoLayoutDramaLinesItemBinding)bind(component, view, R.layout.video_layout_drama_lines_item);
    }
}
