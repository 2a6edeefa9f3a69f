/*
 * Typed access to the video_fragment_drama_lines layout, exposing a RecyclerView and a TextView as
 * public final fields. They are handed in once through the constructor, so callers use them
 * directly after inflate or bind. The inflate paths end in ViewDataBinding.inflateInternal with
 * the default binding component.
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

public abstract class VideoFragmentDramaLinesBinding extends ViewDataBinding {
    /**
     * Set once from the mapped view tree and never reassigned.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDramaLines;

    @NonNull
    public final android.widget.TextView tvDramaLinesEmpty;

    /**
     * Parameter order must match the slots the subclass casts: the RecyclerView first, then the
     * TextView.
     */
    protected VideoFragmentDramaLinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvDramaLines,
            android.widget.TextView tvDramaLinesEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDramaLines = rvDramaLines;
        this.tvDramaLinesEmpty = tvDramaLinesEmpty;
    }

    @NonNull
    public static VideoFragmentDramaLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the video_fragment_drama_lines layout resource. With attachToRoot true the view
        // is also added to root.
        return ViewDataBinding.<VideoFragmentDramaLinesBinding>inflateInternal(inflater, R.layout.video_fragment_drama_lines, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoFragmentDramaLinesBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is returned detached, and its root's layout_ attributes are not resolved,
        // because there is no parent.
        return inflate(inflater, null, false);
    }

    public static VideoFragmentDramaLinesBinding bind(@NonNull View view) {
        // Wraps an existing tree that is expected to be this layout's root; the result is cast.
        return (VideoFragmentDramaLinesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_fragment_drama_lines);
    }
}
