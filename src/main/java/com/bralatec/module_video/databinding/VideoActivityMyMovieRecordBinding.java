/*
 * Base binding for the video_activity_my_movie_record layout, exposing a back ImageView and a
 * RecyclerView. The protected constructor takes both views from the subclass, which looks them up
 * by id, and keeps them in final fields. Static inflate creates a new tree with its binding, and
 * bind attaches to an already inflated view.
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

public abstract class VideoActivityMyMovieRecordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivMovieRecordBack;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMovieRecord;

    /**
     * The subclass must pass the back image first and the list second.
     */
    protected VideoActivityMyMovieRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivMovieRecordBack,
            androidx.recyclerview.widget.RecyclerView rvMovieRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMovieRecordBack = ivMovieRecordBack;
        this.rvMovieRecord = rvMovieRecord;
    }

    @NonNull
    public static VideoActivityMyMovieRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component from DataBindingUtil is forwarded, possibly null. With
        // attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<VideoActivityMyMovieRecordBinding>inflateInternal(inflater, R.layout.video_activity_my_movie_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoActivityMyMovieRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached until a container adds it.
        return inflate(inflater, null, false);
    }

    public static VideoActivityMyMovieRecordBinding bind(@NonNull View view) {
        // The view passed in must come from video_activity_my_movie_record; the binding is cast to
        // this type.
        return (VideoActivityMyMovieRecordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_activity_my_movie_record);
    }
}
