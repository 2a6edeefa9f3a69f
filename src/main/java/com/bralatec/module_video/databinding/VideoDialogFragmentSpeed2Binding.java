/*
 * Exposes the video_dialog_fragment_speed2 layout as a typed binding with no view fields.
 * Instances come from the inflate overloads or from bind, and all of them use the default
 * component.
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
 * Holds no references beyond the parent's root, so child views must be looked up from getRoot.
 */
public abstract class VideoDialogFragmentSpeed2Binding extends ViewDataBinding {
    /**
     * Only the root and the field count pass through to ViewDataBinding.
     */
    protected VideoDialogFragmentSpeed2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The parent argument only supplies layout params unless attachToRoot is true.
     */
    @NonNull
    public static VideoDialogFragmentSpeed2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoDialogFragmentSpeed2Binding>inflateInternal(inflater, R.layout.video_dialog_fragment_speed2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates with a null parent and no attach.
     */
    @NonNull
    public static VideoDialogFragmentSpeed2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Casts the result of bind, so the view must come from video_dialog_fragment_speed2.
     */
    public static VideoDialogFragmentSpeed2Binding bind(@NonNull View view) {
        return (VideoDialogFragmentSpeed2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_dialog_fragment_speed2);
    }
}
