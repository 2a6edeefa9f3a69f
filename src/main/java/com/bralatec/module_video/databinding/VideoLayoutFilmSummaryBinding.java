/*
 * Provides typed inflate and bind entry points for the video_layout_film_summary layout. Inflation
 * creates a fresh view tree with its binding through the default component. bind recovers the
 * binding for a view that was already built from this layout, and the cast narrows the result to
 * this type.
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

public abstract class VideoLayoutFilmSummaryBinding extends ViewDataBinding {
    protected VideoLayoutFilmSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoLayoutFilmSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoLayoutFilmSummaryBinding>inflateInternal(inflater, R.layout.video_layout_film_summary, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoLayoutFilmSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so sizing from container layout params is not applied.
        return inflate(inflater, null, false);
    }

    public static VideoLayoutFilmSummaryBinding bind(@NonNull View view) {
        return (VideoLayoutFilmSummaryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_layout_film_summary);
    }
}
