/*
 * Offers typed ways to obtain a binding for the video_rv_item_room_v2 layout: inflate with or
 * without a parent, or bind a view already built from it. All paths pass the default
 * DataBindingComponent and return this type.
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

public abstract class VideoRvItemRoomV2Binding extends ViewDataBinding {
    protected VideoRvItemRoomV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoRvItemRoomV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoRvItemRoomV2Binding>inflateInternal(inflater, R.layout.video_rv_item_room_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoRvItemRoomV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root's layout params are not
        // resolved against a parent until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static VideoRvItemRoomV2Binding bind(@NonNull View view) {
        return (VideoRvItemRoomV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_rv_item_room_v2);
    }
}
