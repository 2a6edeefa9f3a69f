/*
 * Defines typed inflate and bind access for the video_film_selected_item layout, exposing no child
 * views. All paths share the default binding component and this one layout id.
 */
package com.bralatec.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_video.R;

/**
 * Carries no view fields, so only the root is directly available.
 */
public abstract class VideoFilmSelectedItemBinding extends ViewDataBinding {
    /**
     * Hands root and field count straight to ViewDataBinding.
     */
    protected VideoFilmSelectedItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root is optional. With attachToRoot false it only supplies layout params.
     */
    @NonNull
    public static VideoFilmSelectedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoFilmSelectedItemBinding>inflateInternal(inflater, R.layout.video_film_selected_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses no parent and no attach; the caller adds the view.
     */
    @NonNull
    public static VideoFilmSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast requires a view inflated from video_film_selected_item.
     */
    public static VideoFilmSelectedItemBinding bind(@NonNull View view) {
        return (VideoFilmSelectedItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_film_selected_item);
    }
}
