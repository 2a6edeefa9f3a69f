/*
 * Typed binding for the vlog_video_play_activity layout with no exposed views or variables.
 * Callers obtain it through inflate, which builds the view tree and binding using the default
 * DataBindingComponent, or through bind on an already inflated view;
 * VlogVideoPlayActivityBindingImpl extends it.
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

public abstract class VlogVideoPlayActivityBinding extends ViewDataBinding {
    protected VlogVideoPlayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VlogVideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot only takes effect when root is non-null.
        return ViewDataBinding.<VlogVideoPlayActivityBinding>inflateInternal(inflater, R.layout.vlog_video_play_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VlogVideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VlogVideoPlayActivityBinding bind(@NonNull View view) {
        return (VlogVideoPlayActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vlog_video_play_activity);
    }
}
