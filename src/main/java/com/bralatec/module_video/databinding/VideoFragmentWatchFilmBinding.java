/*
 * Abstract binding for the video_fragment_watch_film layout that exposes two child views, a
 * TabLayout and a MyViewPager2, as final fields filled in by the concrete subclass's constructor.
 * Static inflate and bind helpers build the binding for a new or an existing view tree.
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

public abstract class VideoFragmentWatchFilmBinding extends ViewDataBinding {
    /**
     * The TabLayout taken from id tb_film_top_nav in the mapped layout.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tbFilmTopNav;

    /**
     * The MyViewPager2 taken from id vp2_films.
     */
    @NonNull
    public final androidx.viewpager2.widget.MyViewPager2 vp2Films;

    /**
     * The subclass passes in the views it mapped, so both fields are set before any binding runs.
     */
    protected VideoFragmentWatchFilmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.tabs.TabLayout tbFilmTopNav,
            androidx.viewpager2.widget.MyViewPager2 vp2Films) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tbFilmTopNav = tbFilmTopNav;
        this.vp2Films = vp2Films;
    }

    @NonNull
    public static VideoFragmentWatchFilmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoFragmentWatchFilmBinding>inflateInternal(inflater, R.layout.video_fragment_watch_film, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoFragmentWatchFilmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoFragmentWatchFilmBinding bind(@NonNull View view) {
        return (VideoFragmentWatchFilmBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_fragment_watch_film);
    }
}
