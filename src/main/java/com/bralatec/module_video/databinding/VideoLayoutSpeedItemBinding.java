/*
 * Offers typed ways to get a binding for the video_layout_speed_item layout. inflate builds a new
 * view tree with its binding through the default component. bind takes an existing view inflated
 * from this layout and returns its binding, so speed list items can be rebound when reused.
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

public abstract class VideoLayoutSpeedItemBinding extends ViewDataBinding {
    protected VideoLayoutSpeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoLayoutSpeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoLayoutSpeedItemBinding>inflateInternal(inflater, R.layout.video_layout_speed_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoLayoutSpeedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied and the caller
        // attaches the root.
        return inflate(inflater, null, false);
    }

    public static VideoLayoutSpeedItemBinding bind(@NonNull View view) {
        return (VideoLayoutSpeedItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_layout_speed_item);
    }
}
