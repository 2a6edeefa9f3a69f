/*
 * Declares static inflate and bind entry points for the video_fragment_film_words_container
 * layout, returning this abstract binding. The binding names no child views and holds no
 * variables.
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

public abstract class VideoFragmentFilmWordsContainerBinding extends ViewDataBinding {
    protected VideoFragmentFilmWordsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates with the default DataBindingComponent. root is optional, and when it is null
     * attachToRoot has no effect.
     */
    @NonNull
    public static VideoFragmentFilmWordsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoFragmentFilmWordsContainerBinding>inflateInternal(inflater, R.layout.video_fragment_film_words_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoFragmentFilmWordsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Resolves the binding for an existing root view of this layout by its layout id, using the
     * default component.
     */
    public static VideoFragmentFilmWordsContainerBinding bind(@NonNull View view) {
        return (VideoFragmentFilmWordsContainerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_fragment_film_words_container);
    }
}
