package com.bralatec.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_video.R;

public abstract class VideoFragmentFilmGridListBinding extends ViewDataBinding {
    protected VideoFragmentFilmGridListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoFragmentFilmGridListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoFragmentFilmGridListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoFragmentFilmGridListBinding>inflateInternal(inflater, R.layout.video_fragment_film_grid_list, root, attachToRoot, component);
    }

    @NonNull
    public static VideoFragmentFilmGridListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoFragmentFilmGridListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VideoFragmentFilmGridListBinding>inflateInternal(inflater, R.layout.video_fragment_film_grid_list, null, false, component);
    }

    public static VideoFragmentFilmGridListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoFragmentFilmGridListBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoFragmentFilmGridListBinding)bind(component, view, R.layout.video_fragment_film_grid_list);
    }
}
