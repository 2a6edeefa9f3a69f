/*
 * Typed access to the video_fragment_drama_words_container layout. A RecyclerView, a TabLayout and
 * a TextView are exposed as public final fields, set once through the constructor. The inflate
 * overloads and bind go through ViewDataBinding with the default binding component, so callers
 * never construct the binding directly.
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

public abstract class VideoFragmentDramaWordsContainerBinding extends ViewDataBinding {
    /**
     * Set once from the mapped view tree and never reassigned.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvWords;

    /**
     * The material TabLayout found under the tl_words id.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tlWords;

    @NonNull
    public final android.widget.TextView tvWordsEmpty;

    /**
     * The parameter order, RecyclerView, then TabLayout, then TextView, must match the slots the
     * subclass casts.
     */
    protected VideoFragmentDramaWordsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvWords,
            com.google.android.material.tabs.TabLayout tlWords,
            android.widget.TextView tvWordsEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvWords = rvWords;
        this.tlWords = tlWords;
        this.tvWordsEmpty = tvWordsEmpty;
    }

    @NonNull
    public static VideoFragmentDramaWordsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the video_fragment_drama_words_container layout resource. With attachToRoot
        // true the view is also added to root.
        return ViewDataBinding.<VideoFragmentDramaWordsContainerBinding>inflateInternal(inflater, R.layout.video_fragment_drama_words_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoFragmentDramaWordsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the view comes back detached, and its root's layout_ attributes are ignored.
        return inflate(inflater, null, false);
    }

    public static VideoFragmentDramaWordsContainerBinding bind(@NonNull View view) {
        // The view should be this layout's root; the result is cast to this type.
        return (VideoFragmentDramaWordsContainerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_fragment_drama_words_container);
    }
}
