/*
 * Abstract binding for the study_show_join_group_info layout that exposes eight views: three
 * ImageViews, an RLinearLayout, three TextViews and a FrameLayout. The protected constructor
 * assigns each final field once from an argument the subclass has already cast from its mapped
 * array. The static inflate overloads and bind produce instances through DataBindingUtil, keyed to
 * this layout's resource id.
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

public abstract class StudyShowJoinGroupInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivAnim;

    @NonNull
    public final android.widget.ImageView ivGroupPhoto;

    @NonNull
    public final android.widget.ImageView ivGroupPhotoCover;

    @NonNull
    public final com.ruffian.library.widget.RLinearLayout rclRoot;

    @NonNull
    public final android.widget.TextView tvJoin;

    @NonNull
    public final android.widget.TextView tvJoinGroupContent;

    @NonNull
    public final android.widget.TextView tvJoinGroupTitle;

    @NonNull
    public final android.widget.FrameLayout viewForJoin;

    /**
     * Argument order follows the alphabetical field order: three ImageViews, the RLinearLayout,
     * three TextViews, then the FrameLayout.
     */
    protected StudyShowJoinGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivAnim, android.widget.ImageView ivGroupPhoto, android.widget.ImageView ivGroupPhotoCover, com.ruffian.library.widget.RLinearLayout rclRoot, android.widget.TextView tvJoin, android.widget.TextView tvJoinGroupContent, android.widget.TextView tvJoinGroupTitle, android.widget.FrameLayout viewForJoin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAnim = ivAnim;
        this.ivGroupPhoto = ivGroupPhoto;
        this.ivGroupPhotoCover = ivGroupPhotoCover;
        this.rclRoot = rclRoot;
        this.tvJoin = tvJoin;
        this.tvJoinGroupContent = tvJoinGroupContent;
        this.tvJoinGroupTitle = tvJoinGroupTitle;
        this.viewForJoin = viewForJoin;
    }

    @NonNull
    public static StudyShowJoinGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.study_show_join_group_info, root, attachToRoot);
    }

    @NonNull
    public static StudyShowJoinGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StudyShowJoinGroupInfoBinding bind(@NonNull View view) {
        // Passes the default component and this layout's id, so the binding is looked up or built
        // for this layout.
        return (StudyShowJoinGroupInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_show_join_group_info);
    }
}
