/*
 * Gives typed inflate and bind entry points for the video_pop_key_words layout. Inflation builds
 * the view tree and the binding together through inflateInternal with the default component. bind
 * looks up the binding for a view already inflated from this layout and casts the result.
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

public abstract class VideoPopKeyWordsBinding extends ViewDataBinding {
    protected VideoPopKeyWordsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoPopKeyWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoPopKeyWordsBinding>inflateInternal(inflater, R.layout.video_pop_key_words, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoPopKeyWordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    public static VideoPopKeyWordsBinding bind(@NonNull View view) {
        return (VideoPopKeyWordsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_pop_key_words);
    }
}
