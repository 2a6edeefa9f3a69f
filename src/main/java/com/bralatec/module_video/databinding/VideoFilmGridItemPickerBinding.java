/*
 * Supplies typed factories for the video_film_grid_item_picker layout without any view fields.
 * Inflate and bind both route through the default binding component.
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
 * No fields, so child views of the item must be found from its root.
 */
public abstract class VideoFilmGridItemPickerBinding extends ViewDataBinding {
    /**
     * Only the root and field count reach the parent.
     */
    protected VideoFilmGridItemPickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot decides whether the item view is added to root or only given root's layout
     * params.
     */
    @NonNull
    public static VideoFilmGridItemPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoFilmGridItemPickerBinding>inflateInternal(inflater, R.layout.video_film_grid_item_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, leaving attachment to the caller.
     */
    @NonNull
    public static VideoFilmGridItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Valid only for views inflated from video_film_grid_item_picker, because of the cast.
     */
    public static VideoFilmGridItemPickerBinding bind(@NonNull View view) {
        return (VideoFilmGridItemPickerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_film_grid_item_picker);
    }
}
