/*
 * Supplies static inflate and bind helpers for the video_fragment_fav_film_lines layout, returning
 * this abstract binding type. The type adds no view fields of its own to ViewDataBinding.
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

public abstract class VideoFragmentFavFilmLinesBinding extends ViewDataBinding {
    /**
     * _localFieldCount is the number of observable fields the concrete subclass watches. It is
     * forwarded unchanged to the base class.
     */
    protected VideoFragmentFavFilmLinesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoFragmentFavFilmLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoFragmentFavFilmLinesBinding>inflateInternal(inflater, R.layout.video_fragment_fav_film_lines, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoFragmentFavFilmLinesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Looks up the binding through the layout id and casts it. view must be the root of this
     * layout for the result to be this type.
     */
    public static VideoFragmentFavFilmLinesBinding bind(@NonNull View view) {
        return (VideoFragmentFavFilmLinesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_fragment_fav_film_lines);
    }
}
