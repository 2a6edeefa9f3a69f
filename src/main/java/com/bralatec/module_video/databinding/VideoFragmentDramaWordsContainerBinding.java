package com.bralatec.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_video.R;

public abstract class VideoFragmentDramaWordsContainerBinding extends ViewDataBinding {
    protected VideoFragmentDramaWordsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoFragmentDramaWordsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoFragmentDramaWordsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoFragmentDramaWordsContainerBinding>inflateInternal(inflater, R.layout.video_fragment_drama_words_container, root, attachToRoot, component);
    }

    @NonNull
    public static VideoFragmentDramaWordsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoFragmentDramaWordsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VideoFragmentDramaWordsContainerBinding>inflateInternal(inflater, R.layout.video_fragment_drama_words_container, null, false, component);
    }

    public static VideoFragmentDramaWordsContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoFragmentDramaWordsContainerBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoFragmentDramaWordsContainerBinding)bind(component, view, R.layout.video_fragment_drama_words_container);
    }
}
