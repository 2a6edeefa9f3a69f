/*
 * Base binding for the layout_study_room_talk_good layout, which declares no mapped views and no
 * variables. The static inflate overloads create a fresh view tree with its binding, and bind
 * attaches a binding to a tree that already exists.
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

public abstract class LayoutStudyRoomTalkGoodBinding extends ViewDataBinding {
    protected LayoutStudyRoomTalkGoodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutStudyRoomTalkGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null. With attachToRoot
        // false, root only supplies layout parameters.
        return ViewDataBinding.<LayoutStudyRoomTalkGoodBinding>inflateInternal(inflater, R.layout.layout_study_room_talk_good, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutStudyRoomTalkGoodBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate(inflater, null, false). The returned root is detached and has no
        // parent layout parameters.
        return inflate(inflater, null, false);
    }

    public static LayoutStudyRoomTalkGoodBinding bind(@NonNull View view) {
        // Expects a view inflated from layout_study_room_talk_good. The binding found or created
        // is cast to this type.
        return (LayoutStudyRoomTalkGoodBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_study_room_talk_good);
    }
}
