package com.bralatec.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_video.R;

public abstract class VideoRvItemDramaCollectionBinding extends ViewDataBinding {
    protected VideoRvItemDramaCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoRvItemDramaCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoRvItemDramaCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoRvItemDramaCollectionBinding>inflateInternal(inflater, R.layout.video_rv_item_drama_collection, root, attachToRoot, component);
    }

    @NonNull
    public static VideoRvItemDramaCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoRvItemDramaCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VideoRvItemDramaCollectionBinding>inflateInternal(inflater, R.layout.video_rv_item_drama_collection, null, false, component);
    }

    public static VideoRvItemDramaCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoRvItemDramaCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoRvItemDramaCollectionBinding)bind(component, view, R.layout.video_rv_item_drama_collection);
    }
}
