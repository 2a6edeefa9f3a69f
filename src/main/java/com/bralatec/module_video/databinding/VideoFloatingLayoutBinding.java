/*
 * Exposes the video_floating_layout layout as a typed binding with no child view fields. Callers
 * use inflate or bind, and both use the default binding component.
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

/**
 * Abstract holder with no fields. A subclass handles the actual binding.
 */
public abstract class VideoFloatingLayoutBinding extends ViewDataBinding {
    /**
     * Passes root and field count to ViewDataBinding unchanged.
     */
    protected VideoFloatingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When root is non-null it supplies layout params, and attachToRoot decides whether the view
     * is added to it.
     */
    @NonNull
    public static VideoFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoFloatingLayoutBinding>inflateInternal(inflater, R.layout.video_floating_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attach.
     */
    @NonNull
    public static VideoFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast holds only for views inflated from video_floating_layout.
     */
    public static VideoFloatingLayoutBinding bind(@NonNull View view) {
        return (VideoFloatingLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_floating_layout);
    }
}
