/*
 * Exposes typed inflate and bind for the video_layout_subtitle_color_item layout. inflateInternal,
 * called with the default binding component, builds both the views and this binding. bind uses the
 * layout id to get the binding for a view that already exists, and the cast narrows it to this
 * type.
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

public abstract class VideoLayoutSubtitleColorItemBinding extends ViewDataBinding {
    protected VideoLayoutSubtitleColorItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoLayoutSubtitleColorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoLayoutSubtitleColorItemBinding>inflateInternal(inflater, R.layout.video_layout_subtitle_color_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoLayoutSubtitleColorItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root is returned without container layout
        // params.
        return inflate(inflater, null, false);
    }

    public static VideoLayoutSubtitleColorItemBinding bind(@NonNull View view) {
        return (VideoLayoutSubtitleColorItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_layout_subtitle_color_item);
    }
}
