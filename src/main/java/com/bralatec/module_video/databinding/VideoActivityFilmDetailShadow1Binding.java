/*
 * Base binding for the video_activity_film_detail_shadow1 layout. It exposes nine child views: a
 * comment FrameLayout, a back ImageView, six TextViews and a lib_player VideoView. The protected
 * constructor receives each view from the subclass, which finds them by id, and stores them in
 * final fields. Callers obtain an instance only through the static inflate or bind methods.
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

public abstract class VideoActivityFilmDetailShadow1Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flFilmComment;

    @NonNull
    public final android.widget.ImageView ivFilmDetailBack;

    @NonNull
    public final android.widget.TextView tvFilmDetailDirector;

    @NonNull
    public final android.widget.TextView tvFilmDetailName;

    @NonNull
    public final android.widget.TextView tvFilmDetailScore;

    @NonNull
    public final android.widget.TextView tvFilmDetailSummary;

    @NonNull
    public final android.widget.TextView tvFilmDetailTitle;

    @NonNull
    public final android.widget.TextView tvFilmWatchTogether;

    @NonNull
    public final com.bralatec.lib_player.player.VideoView videoViewFilm;

    /**
     * The subclass passes views in this exact order: comment frame, back image, director, name,
     * score, summary, title, watch-together text, then video view. These match slots 1 to 9 of its
     * id map one for one. Reordering either side would hand a view to the wrong field, or fail a
     * cast where the types differ.
     */
    protected VideoActivityFilmDetailShadow1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout flFilmComment,
            android.widget.ImageView ivFilmDetailBack,
            android.widget.TextView tvFilmDetailDirector,
            android.widget.TextView tvFilmDetailName,
            android.widget.TextView tvFilmDetailScore,
            android.widget.TextView tvFilmDetailSummary,
            android.widget.TextView tvFilmDetailTitle,
            android.widget.TextView tvFilmWatchTogether,
            com.bralatec.lib_player.player.VideoView videoViewFilm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flFilmComment = flFilmComment;
        this.ivFilmDetailBack = ivFilmDetailBack;
        this.tvFilmDetailDirector = tvFilmDetailDirector;
        this.tvFilmDetailName = tvFilmDetailName;
        this.tvFilmDetailScore = tvFilmDetailScore;
        this.tvFilmDetailSummary = tvFilmDetailSummary;
        this.tvFilmDetailTitle = tvFilmDetailTitle;
        this.tvFilmWatchTogether = tvFilmWatchTogether;
        this.videoViewFilm = videoViewFilm;
    }

    @NonNull
    public static VideoActivityFilmDetailShadow1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component from DataBindingUtil is forwarded, possibly null. With
        // attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<VideoActivityFilmDetailShadow1Binding>inflateInternal(inflater, R.layout.video_activity_film_detail_shadow1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoActivityFilmDetailShadow1Binding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static VideoActivityFilmDetailShadow1Binding bind(@NonNull View view) {
        // Expects a view inflated from video_activity_film_detail_shadow1. The binding found or
        // created is cast to this type.
        return (VideoActivityFilmDetailShadow1Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_activity_film_detail_shadow1);
    }
}
