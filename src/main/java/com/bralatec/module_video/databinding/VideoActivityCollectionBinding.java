/*
 * Base binding for the video_activity_collection layout. It holds direct references to a back
 * ImageView, a RecyclerView and a title TextView. The protected constructor receives these views
 * from the subclass, which finds them by id, and they stay final for the binding's life. The
 * static inflate and bind methods are the only ways callers obtain an instance.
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

public abstract class VideoActivityCollectionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCollectionBack;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCollection;

    @NonNull
    public final android.widget.TextView tvCollectionTitle;

    /**
     * The subclass must pass the views in this parameter order: back image, list, then title.
     */
    protected VideoActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivCollectionBack,
            androidx.recyclerview.widget.RecyclerView rvCollection,
            android.widget.TextView tvCollectionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCollectionBack = ivCollectionBack;
        this.rvCollection = rvCollection;
        this.tvCollectionTitle = tvCollectionTitle;
    }

    @NonNull
    public static VideoActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoActivityCollectionBinding>inflateInternal(inflater, R.layout.video_activity_collection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. The caller adds the returned root to a
        // container.
        return inflate(inflater, null, false);
    }

    public static VideoActivityCollectionBinding bind(@NonNull View view) {
        // Expects a view from video_activity_collection; the binding is cast to this type.
        return (VideoActivityCollectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_activity_collection);
    }
}
