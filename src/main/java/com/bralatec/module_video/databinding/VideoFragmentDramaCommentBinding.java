/*
 * Entry points for the video_fragment_drama_comment layout, which declares no view fields. The
 * inflate overloads go through ViewDataBinding.inflateInternal with the default component, and
 * bind wraps a view tree that was already inflated.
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

public abstract class VideoFragmentDramaCommentBinding extends ViewDataBinding {
    /**
     * _localFieldCount comes from the subclass; VideoFragmentDramaCommentBindingImpl passes 0.
     */
    protected VideoFragmentDramaCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoFragmentDramaCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the video_fragment_drama_comment layout resource; attachToRoot controls whether
        // the result is added to root.
        return ViewDataBinding.<VideoFragmentDramaCommentBinding>inflateInternal(inflater, R.layout.video_fragment_drama_comment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoFragmentDramaCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the view is returned detached, and layout_ attributes on its root are
        // ignored.
        return inflate(inflater, null, false);
    }

    public static VideoFragmentDramaCommentBinding bind(@NonNull View view) {
        // The view is expected to be this layout's root; the result is cast.
        return (VideoFragmentDramaCommentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_fragment_drama_comment);
    }
}
