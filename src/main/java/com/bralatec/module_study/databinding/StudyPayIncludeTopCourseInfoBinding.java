/*
 * Abstract binding for the study_pay_include_top_course_info layout. It exposes five views as
 * final fields: a background ImageView, a label RecyclerView, and TextViews for course count,
 * price and title. A subclass supplies them once through the protected constructor. Callers reach
 * an instance through the inflate overloads or bind, all of which go through DataBindingUtil with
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

public abstract class StudyPayIncludeTopCourseInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBg;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView labelRecyclerView;

    @NonNull
    public final android.widget.TextView studyTvCourseCount;

    @NonNull
    public final android.widget.TextView tvPrice;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Parameters are in alphabetical field order; because the three TextViews share one type, a
     * subclass that passes them out of order still compiles but binds the wrong text views.
     */
    protected StudyPayIncludeTopCourseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBg, androidx.recyclerview.widget.RecyclerView labelRecyclerView, android.widget.TextView studyTvCourseCount, android.widget.TextView tvPrice, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.labelRecyclerView = labelRecyclerView;
        this.studyTvCourseCount = studyTvCourseCount;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static StudyPayIncludeTopCourseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_pay_include_top_course_info, root, attachToRoot);
    }

    @NonNull
    public static StudyPayIncludeTopCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the caller adds the returned root to a container.
        return inflate(inflater, null, false);
    }

    public static StudyPayIncludeTopCourseInfoBinding bind(@NonNull View view) {
        // Names this layout's id with the default component rather than inferring the layout from
        // the view.
        return (StudyPayIncludeTopCourseInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_pay_include_top_course_info);
    }
}
