/*
 * Exposes typed inflate and bind for the video_layout_item_empty_room layout. Inflation creates
 * the views and the binding together through the default component. bind works on a view already
 * inflated from this layout and casts the lookup result, so callers can recover the binding from
 * the view alone.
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

public abstract class VideoLayoutItemEmptyRoomBinding extends ViewDataBinding {
    protected VideoLayoutItemEmptyRoomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoLayoutItemEmptyRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoLayoutItemEmptyRoomBinding>inflateInternal(inflater, R.layout.video_layout_item_empty_room, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoLayoutItemEmptyRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root has no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static VideoLayoutItemEmptyRoomBinding bind(@NonNull View view) {
        return (VideoLayoutItemEmptyRoomBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_layout_item_empty_room);
    }
}
