/*
 * Provides typed inflate and bind entry points for the video_dialog_fragment_speed3 layout. No
 * view fields are declared, so the instance is useful mainly for its root view.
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
 * Has no fields of its own. A concrete subclass decides how the view tree is bound.
 */
public abstract class VideoDialogFragmentSpeed3Binding extends ViewDataBinding {
    /**
     * Forwards root and field count unchanged to the parent.
     */
    protected VideoDialogFragmentSpeed3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * All three factories pin the same layout id, so they cannot produce a binding for any other
     * layout.
     */
    @NonNull
    public static VideoDialogFragmentSpeed3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoDialogFragmentSpeed3Binding>inflateInternal(inflater, R.layout.video_dialog_fragment_speed3, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Equivalent to inflate(inflater, null, false).
     */
    @NonNull
    public static VideoDialogFragmentSpeed3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns a cast result, valid only for views inflated from video_dialog_fragment_speed3.
     */
    public static VideoDialogFragmentSpeed3Binding bind(@NonNull View view) {
        return (VideoDialogFragmentSpeed3Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_dialog_fragment_speed3);
    }
}
