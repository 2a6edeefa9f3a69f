/*
 * Abstract binding for the video_fragment_watch_film_item_v2 layout, exposing a SmartRefreshLayout
 * and a RecyclerView as final fields set once by the subclass constructor. Static inflate and bind
 * helpers create or look up the binding using the default DataBindingComponent.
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

public abstract class VideoFragmentWatchFilmItemV2Binding extends ViewDataBinding {
    /**
     * The SmartRefreshLayout with id refresh_films.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshFilms;

    /**
     * The RecyclerView with id rv_films.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFilms;

    /**
     * The extra arguments are the views the subclass mapped by id, stored as they are.
     */
    protected VideoFragmentWatchFilmItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshFilms,
            androidx.recyclerview.widget.RecyclerView rvFilms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshFilms = refreshFilms;
        this.rvFilms = rvFilms;
    }

    @NonNull
    public static VideoFragmentWatchFilmItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoFragmentWatchFilmItemV2Binding>inflateInternal(inflater, R.layout.video_fragment_watch_film_item_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoFragmentWatchFilmItemV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * view must be the root of this layout.
     */
    public static VideoFragmentWatchFilmItemV2Binding bind(@NonNull View view) {
        return (VideoFragmentWatchFilmItemV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_fragment_watch_film_item_v2);
    }
}
