/*
 * Entry points for the video_fragment_drama_key_words layout, which has no view fields. Both
 * inflate overloads reach ViewDataBinding.inflateInternal with the default binding component, and
 * bind creates a binding for a view that already exists.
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

public abstract class VideoFragmentDramaKeyWordsBinding extends ViewDataBinding {
    /**
     * Passes the root and the observable-field count up; VideoFragmentDramaKeyWordsBindingImpl
     * supplies 0.
     */
    protected VideoFragmentDramaKeyWordsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoFragmentDramaKeyWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false still uses root, if given, for layout parameters without adding the
        // view.
        return ViewDataBinding.<VideoFragmentDramaKeyWordsBinding>inflateInternal(inflater, R.layout.video_fragment_drama_key_words, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoFragmentDramaKeyWordsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the view stays detached, and its root's layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    public static VideoFragmentDramaKeyWordsBinding bind(@NonNull View view) {
        // The view should be the root of this layout; the binding is cast to this type.
        return (VideoFragmentDramaKeyWordsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_fragment_drama_key_words);
    }
}
