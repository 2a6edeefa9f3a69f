/*
 * Exposes inflate and bind for the video_layout_drama_lines_item layout, typed to this binding.
 * Inflation goes through inflateInternal with the default component. bind instead reuses a view
 * produced earlier from the same layout id, so row views can be re-wrapped without inflating them
 * again.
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

public abstract class VideoLayoutDramaLinesItemBinding extends ViewDataBinding {
    protected VideoLayoutDramaLinesItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoLayoutDramaLinesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoLayoutDramaLinesItemBinding>inflateInternal(inflater, R.layout.video_layout_drama_lines_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoLayoutDramaLinesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Neither a parent nor an attach step is used here; the returned root is detached.
        return inflate(inflater, null, false);
    }

    public static VideoLayoutDramaLinesItemBinding bind(@NonNull View view) {
        return (VideoLayoutDramaLinesItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_layout_drama_lines_item);
    }
}
