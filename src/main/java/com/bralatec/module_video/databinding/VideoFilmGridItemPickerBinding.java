package com.bralatec.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_video.R;

public abstract class VideoFilmGridItemPickerBinding extends ViewDataBinding {
    protected VideoFilmGridItemPickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoFilmGridItemPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoFilmGridItemPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoFilmGridItemPickerBinding>inflateInternal(inflater, R.layout.video_film_grid_item_picker, root, attachToRoot, component);
    }

    @NonNull
    public static VideoFilmGridItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoFilmGridItemPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VideoFilmGridItemPickerBinding>inflateInternal(inflater, R.layout.video_film_grid_item_picker, null, false, component);
    }

    public static VideoFilmGridItemPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoFilmGridItemPickerBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoFilmGridItemPickerBinding)bind(component, view, R.layout.video_film_grid_item_picker);
    }
}
