/*
 * Declares the two view references of the video-editing layout, a RecyclerView and a confirm
 * TextView, and a static inflate factory. The constructor stores the views passed in by a
 * subclass, and inflate asks DataBindingUtil for the binding that matches this layout's resource
 * id.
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

public abstract class StudyActivityChatPartnerTeacherEditVideoBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView studyRv;

    @NonNull
    public final android.widget.TextView studyTvConfirm;

    /**
     * The RecyclerView comes first and the TextView second; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected StudyActivityChatPartnerTeacherEditVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView studyRv, android.widget.TextView studyTvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.studyRv = studyRv;
        this.studyTvConfirm = studyTvConfirm;
    }

    /**
     * attachToRoot true adds the tree to root; with false, root is used only for layout
     * parameters.
     */
    @NonNull
    public static StudyActivityChatPartnerTeacherEditVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_chat_partner_teacher_edit_video, root, attachToRoot);
    }
}
