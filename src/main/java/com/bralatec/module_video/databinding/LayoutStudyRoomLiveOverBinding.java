/*
 * Base binding for the layout_study_room_live_over layout. The layout exposes no views and no
 * variables, so callers only use the static inflate and bind methods; the concrete subclass does
 * the view mapping and dirty tracking.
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

public abstract class LayoutStudyRoomLiveOverBinding extends ViewDataBinding {
    protected LayoutStudyRoomLiveOverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutStudyRoomLiveOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters. The component passed
        // is whatever DataBindingUtil holds as its default, which may be null.
        return ViewDataBinding.<LayoutStudyRoomLiveOverBinding>inflateInternal(inflater, R.layout.layout_study_room_live_over, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutStudyRoomLiveOverBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root view has no parent layout
        // parameters until a container adds it.
        return inflate(inflater, null, false);
    }

    public static LayoutStudyRoomLiveOverBinding bind(@NonNull View view) {
        // The view passed in must have been inflated from layout_study_room_live_over. The result
        // is cast down to this type.
        return (LayoutStudyRoomLiveOverBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_study_room_live_over);
    }
}
