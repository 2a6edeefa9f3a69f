/*
 * Declares the view references for the V2 course-classify layout, which has a back ImageView, a
 * HorizontalScrollView holding a LabelsView, a loading FrameLayout and a LinkageRecyclerView, plus
 * a static inflate factory. The protected constructor stores the five views, passed in a fixed
 * order, in public final fields that callers use directly. inflate resolves the concrete binding
 * through DataBindingUtil using this layout's resource id.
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

public abstract class StudyActivityCourseClassifyV2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivNavBack;

    @NonNull
    public final android.widget.HorizontalScrollView hsView1;

    @NonNull
    public final com.bralatec.lib_common.widget.LabelsView labelsClassify1;

    @NonNull
    public final android.widget.FrameLayout layoutLoadingContainer;

    @NonNull
    public final com.kunminx.linkage.LinkageRecyclerView linkageRecyclerView;

    /**
     * Parameter order must match the order subclasses pass the views in; each distinct type here
     * makes a swap a compile error, except among none, since all five types differ.
     * _localFieldCount is forwarded unchanged.
     */
    protected StudyActivityCourseClassifyV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivNavBack, android.widget.HorizontalScrollView hsView1, com.bralatec.lib_common.widget.LabelsView labelsClassify1, android.widget.FrameLayout layoutLoadingContainer, com.kunminx.linkage.LinkageRecyclerView linkageRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNavBack = ivNavBack;
        this.hsView1 = hsView1;
        this.labelsClassify1 = labelsClassify1;
        this.layoutLoadingContainer = layoutLoadingContainer;
        this.linkageRecyclerView = linkageRecyclerView;
    }

    /**
     * attachToRoot true joins the tree to root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static StudyActivityCourseClassifyV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_course_classify_v2, root, attachToRoot);
    }
}
