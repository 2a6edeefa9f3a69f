/*
 * Base binding for the video_activity_drama_collection layout. It exposes four child views: a back
 * ImageView, a RecyclerView, a title TextView and a VideoView from lib_player. The subclass
 * resolves each view by id and hands it to the protected constructor, which keeps it in a final
 * field. The static inflate overloads build a new tree with its binding, and bind wraps an
 * existing one.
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

public abstract class VideoActivityDramaCollectionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivDramaCollectionBack;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDramaCollection;

    @NonNull
    public final android.widget.TextView tvDramaCollectionTitle;

    @NonNull
    public final com.bralatec.lib_player.player.VideoView videoViewDramaCollection;

    /**
     * Parameter order is back image, list, title, then video view, and the subclass must pass its
     * casts in this order. That order differs from the slot numbers the subclass assigns.
     */
    protected VideoActivityDramaCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivDramaCollectionBack, androidx.recyclerview.widget.RecyclerView rvDramaCollection,
            android.widget.TextView tvDramaCollectionTitle, com.bralatec.lib_player.player.VideoView videoViewDramaCollection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDramaCollectionBack = ivDramaCollectionBack;
        this.rvDramaCollection = rvDramaCollection;
        this.tvDramaCollectionTitle = tvDramaCollectionTitle;
        this.videoViewDramaCollection = videoViewDramaCollection;
    }

    @NonNull
    public static VideoActivityDramaCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component from DataBindingUtil is forwarded, possibly null. root only
        // affects layout parameters unless attachToRoot is true.
        return ViewDataBinding.<VideoActivityDramaCollectionBinding>inflateInternal(inflater, R.layout.video_activity_drama_collection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoActivityDramaCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate with a null parent and attachToRoot false.
        return inflate(inflater, null, false);
    }

    public static VideoActivityDramaCollectionBinding bind(@NonNull View view) {
        // Expects a view from video_activity_drama_collection; the result is cast to this type.
        return (VideoActivityDramaCollectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_activity_drama_collection);
    }
}
