/*
 * Typed access to the video_fragment_detail_intro_v2 layout. One RecyclerView and four TextViews
 * are handed in once through the constructor and kept in public final fields, so callers read them
 * directly after inflate or bind. The subclass decides which mapped view lands in which parameter.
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

public abstract class VideoFragmentDetailIntroV2Binding extends ViewDataBinding {
    /**
     * Set once from the mapped view tree and never reassigned.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvIntroEpisodes;

    /**
     * The four TextView fields share a type, so only the constructor's parameter order keeps them
     * apart.
     */
    @NonNull
    public final android.widget.TextView tvIntroDesc;

    @NonNull
    public final android.widget.TextView tvIntroFilm;

    @NonNull
    public final android.widget.TextView tvIntroLike;

    @NonNull
    public final android.widget.TextView tvIntroTitle;

    /**
     * Parameter order must match the slot order the subclass uses when it casts its bindings
     * array. Swapping two TextView parameters would still compile but would hand back the wrong
     * views.
     */
    protected VideoFragmentDetailIntroV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvIntroEpisodes,
            android.widget.TextView tvIntroDesc,
            android.widget.TextView tvIntroFilm,
            android.widget.TextView tvIntroLike,
            android.widget.TextView tvIntroTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvIntroEpisodes = rvIntroEpisodes;
        this.tvIntroDesc = tvIntroDesc;
        this.tvIntroFilm = tvIntroFilm;
        this.tvIntroLike = tvIntroLike;
        this.tvIntroTitle = tvIntroTitle;
    }

    @NonNull
    public static VideoFragmentDetailIntroV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout resource video_fragment_detail_intro_v2 through inflateInternal with
        // the default component. attachToRoot decides whether the view is added to root.
        return ViewDataBinding.<VideoFragmentDetailIntroV2Binding>inflateInternal(inflater, R.layout.video_fragment_detail_intro_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoFragmentDetailIntroV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: there is no parent, so the root's layout_ attributes are not applied
        // until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    public static VideoFragmentDetailIntroV2Binding bind(@NonNull View view) {
        // Reuses an existing view tree instead of inflating. The view should be the root of this
        // same layout.
        return (VideoFragmentDetailIntroV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_fragment_detail_intro_v2);
    }
}
