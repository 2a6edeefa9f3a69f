package com.bralatec.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_video.R;

public abstract class VideoActivityDramaCollectionBinding extends ViewDataBinding {
    protected VideoActivityDramaCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoActivityDramaCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoActivityDramaCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoActivityDramaCollectionBinding>inflateInternal(inflater, R.layout.video_activity_drama_collection, root, attachToRoot, component);
    }

    @NonNull
    public static VideoActivityDramaCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoActivityDramaCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VideoActivityDramaCollectionBinding>inflateInternal(inflater, R.layout.video_activity_drama_collection, null, false, component);
    }

    public static VideoActivityDramaCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoActivityDramaCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoActivityDramaCollectionBinding)bind(component, view, R.layout.video_activity_drama_collection);
    }
}
