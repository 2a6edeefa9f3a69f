/*
 * Gives typed access to the video_layout_films_selected layout binding. The inflate overloads
 * build the views through inflateInternal with the default binding component, and the one-argument
 * form passes a null parent with no attach. bind wraps an existing view of this layout by passing
 * its layout id to the lookup.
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

public abstract class VideoLayoutFilmsSelectedBinding extends ViewDataBinding {
    protected VideoLayoutFilmsSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoLayoutFilmsSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoLayoutFilmsSelectedBinding>inflateInternal(inflater, R.layout.video_layout_films_selected, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoLayoutFilmsSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        // The caller receives an unattached root and must place it in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static VideoLayoutFilmsSelectedBinding bind(@NonNull View view) {
        return (VideoLayoutFilmsSelectedBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_layout_films_selected);
    }
}
