/*
 * Wraps the study_fragment_group_chat layout, whose one exposed view is a FrameLayout. It gives
 * three ways to obtain a binding: inflate into a parent, inflate detached, or bind an existing
 * view. Each is resolved by DataBindingUtil through this layout id.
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

public abstract class StudyFragmentGroupChatBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    protected StudyFragmentGroupChatBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static StudyFragmentGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_fragment_group_chat, root, attachToRoot);
    }

    @NonNull
    public static StudyFragmentGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the caller must add getRoot() to its
        // container.
        return inflate(inflater, null, false);
    }

    public static StudyFragmentGroupChatBinding bind(@NonNull View view) {
        // Uses the default component. The view must come from this layout for the cast to hold.
        return (StudyFragmentGroupChatBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_fragment_group_chat);
    }
}
