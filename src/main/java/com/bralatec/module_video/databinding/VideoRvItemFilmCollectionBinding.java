/*
 * Gives typed entry points for the video_rv_item_film_collection layout. It can be inflated, with
 * an optional parent and attach choice, or an existing view from that layout can be bound. Each
 * path uses the default DataBindingComponent and returns this type.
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

public abstract class VideoRvItemFilmCollectionBinding extends ViewDataBinding {
    protected VideoRvItemFilmCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoRvItemFilmCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoRvItemFilmCollectionBinding>inflateInternal(inflater, R.layout.video_rv_item_film_collection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoRvItemFilmCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the view comes back unattached and its
        // root layout params are not applied against a parent.
        return inflate(inflater, null, false);
    }

    public static VideoRvItemFilmCollectionBinding bind(@NonNull View view) {
        return (VideoRvItemFilmCollectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_rv_item_film_collection);
    }
}
