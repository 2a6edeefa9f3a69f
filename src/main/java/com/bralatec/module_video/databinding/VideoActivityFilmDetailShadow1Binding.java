package com.bralatec.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_video.R;

public abstract class VideoActivityFilmDetailShadow1Binding extends ViewDataBinding {
    protected VideoActivityFilmDetailShadow1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoActivityFilmDetailShadow1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoActivityFilmDetailShadow1Binding>inflateInternal(inflater, R.layout.video_activity_film_detail_shadow1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoActivityFilmDetailShadow1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoActivityFilmDetailShadow1Binding bind(@NonNull View view) {
        return (VideoActivityFilmDetailShadow1Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_activity_film_detail_shadow1);
    }
}
