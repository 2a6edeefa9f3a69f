/*
 * Supplies typed ways to get a binding for the video_rv_item_drama_collection layout. The caller
 * can inflate it fresh, optionally under a parent and attached to it, or bind a view already
 * inflated from it. The default DataBindingComponent goes with every call.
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

public abstract class VideoRvItemDramaCollectionBinding extends ViewDataBinding {
    protected VideoRvItemDramaCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoRvItemDramaCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoRvItemDramaCollectionBinding>inflateInternal(inflater, R.layout.video_rv_item_drama_collection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoRvItemDramaCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the returned root is detached and its XML layout
        // params are not applied against a parent.
        return inflate(inflater, null, false);
    }

    public static VideoRvItemDramaCollectionBinding bind(@NonNull View view) {
        return (VideoRvItemDramaCollectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_rv_item_drama_collection);
    }
}
