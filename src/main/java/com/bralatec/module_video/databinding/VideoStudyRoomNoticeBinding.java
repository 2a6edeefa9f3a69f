/*
 * Typed entry point for the video_study_room_notice layout, which exposes no views or variables
 * here. inflate creates the view and its binding through ViewDataBinding with the default
 * DataBindingComponent; bind attaches a binding to a view that was inflated from this layout, and
 * VideoStudyRoomNoticeBindingImpl is the concrete type.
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

public abstract class VideoStudyRoomNoticeBinding extends ViewDataBinding {
    protected VideoStudyRoomNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoStudyRoomNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoStudyRoomNoticeBinding>inflateInternal(inflater, R.layout.video_study_room_notice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoStudyRoomNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Looks the binding up by the notice layout id and casts it, so it expects a view inflated
     * from that layout.
     */
    public static VideoStudyRoomNoticeBinding bind(@NonNull View view) {
        return (VideoStudyRoomNoticeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_study_room_notice);
    }
}
