/*
 * Gives typed access to the video_study_room_admin_operate layout, which exposes no views or
 * variables here. Both inflate overloads go through ViewDataBinding.inflateInternal with the
 * default DataBindingComponent, and bind wraps a view already inflated from that layout;
 * VideoStudyRoomAdminOperateBindingImpl does the per-instance work.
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

public abstract class VideoStudyRoomAdminOperateBinding extends ViewDataBinding {
    protected VideoStudyRoomAdminOperateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoStudyRoomAdminOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoStudyRoomAdminOperateBinding>inflateInternal(inflater, R.layout.video_study_room_admin_operate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoStudyRoomAdminOperateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root comes back detached, with no parent to resolve its
        // layout params.
        return inflate(inflater, null, false);
    }

    public static VideoStudyRoomAdminOperateBinding bind(@NonNull View view) {
        return (VideoStudyRoomAdminOperateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_study_room_admin_operate);
    }
}
