/*
 * Gives typed access to the video_rv_item_watch_film_now_v4 layout. A binding comes from a fresh
 * inflation, optionally under and attached to a parent, or from a view already inflated from that
 * layout. Each route passes the default DataBindingComponent.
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

public abstract class VideoRvItemWatchFilmNowV4Binding extends ViewDataBinding {
    protected VideoRvItemWatchFilmNowV4Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoRvItemWatchFilmNowV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoRvItemWatchFilmNowV4Binding>inflateInternal(inflater, R.layout.video_rv_item_watch_film_now_v4, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoRvItemWatchFilmNowV4Binding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form uses a null parent and attachToRoot false, so the view is returned
        // detached and its root layout params are not applied against any parent.
        return inflate(inflater, null, false);
    }

    public static VideoRvItemWatchFilmNowV4Binding bind(@NonNull View view) {
        return (VideoRvItemWatchFilmNowV4Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_rv_item_watch_film_now_v4);
    }
}
