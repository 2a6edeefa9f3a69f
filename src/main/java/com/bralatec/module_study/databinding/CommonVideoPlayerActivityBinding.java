/*
 * Declares typed view fields and an inflate factory for the common_video_player_activity layout.
 * Four views (a loading image, a back image, a loading container and a VideoView) are handed in
 * once by a subclass constructor and stay fixed for the binding's life.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public abstract class CommonVideoPlayerActivityBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView animateLoading;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.view.View llLoading;

    @NonNull
    public final android.widget.VideoView vv;

    protected CommonVideoPlayerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView animateLoading, android.widget.ImageView ivBack, android.view.View llLoading, android.widget.VideoView vv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animateLoading = animateLoading;
        this.ivBack = ivBack;
        this.llLoading = llLoading;
        this.vv = vv;
    }

    /**
     * DataBindingUtil picks the concrete binding class registered for this layout resource, so the
     * returned object is a subclass that has already filled these fields.
     */
    @NonNull
    public static CommonVideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.common_video_player_activity, root, attachToRoot);
    }
}
