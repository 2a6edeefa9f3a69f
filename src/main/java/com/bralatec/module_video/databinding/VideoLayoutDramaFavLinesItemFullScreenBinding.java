/*
 * Gives typed entry points for the video_layout_drama_fav_lines_item_full_screen layout. The
 * three-argument inflate creates the views and their binding in one step through the default
 * binding component, and the shorter overload delegates to it. bind attaches to an existing view
 * of this layout, looking it up by this layout id.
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

public abstract class VideoLayoutDramaFavLinesItemFullScreenBinding extends ViewDataBinding {
    protected VideoLayoutDramaFavLinesItemFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoLayoutDramaFavLinesItemFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoLayoutDramaFavLinesItemFullScreenBinding>inflateInternal(inflater, R.layout.video_layout_drama_fav_lines_item_full_screen, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoLayoutDramaFavLinesItemFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no container layout params are applied to the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static VideoLayoutDramaFavLinesItemFullScreenBinding bind(@NonNull View view) {
        return (VideoLayoutDramaFavLinesItemFullScreenBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_layout_drama_fav_lines_item_full_screen);
    }
}
