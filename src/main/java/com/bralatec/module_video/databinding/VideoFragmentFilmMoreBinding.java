/*
 * Gives static ways to inflate the video_fragment_film_more layout or bind an already inflated
 * root. Both return this abstract binding, which adds no named views to ViewDataBinding.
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

public abstract class VideoFragmentFilmMoreBinding extends ViewDataBinding {
    protected VideoFragmentFilmMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * inflateInternal inflates the layout resource and builds its binding with the given
     * component.
     */
    @NonNull
    public static VideoFragmentFilmMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoFragmentFilmMoreBinding>inflateInternal(inflater, R.layout.video_fragment_film_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoFragmentFilmMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Looks up the binding for view by the layout id, so view must be this layout's root.
     */
    public static VideoFragmentFilmMoreBinding bind(@NonNull View view) {
        return (VideoFragmentFilmMoreBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_fragment_film_more);
    }
}
