/*
 * Gives typed access to the refresh layout and list of the pick-course-list fragment layout.
 * Factory methods either inflate the layout or bind a view already built from it. Both paths end
 * in DataBindingUtil or ViewDataBinding, which return the Impl subclass that fills the fields.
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

public abstract class StudyFragmentPickCourseListBinding extends ViewDataBinding {

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    /**
     * Fields are set once; subclasses pass the watched field count, and the Impl passes zero.
     */
    protected StudyFragmentPickCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }

    /**
     * With attachToRoot false, root only supplies layout params to the inflated view.
     */
    @NonNull
    public static StudyFragmentPickCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_fragment_pick_course_list, root, attachToRoot);
    }

    /**
     * Same as the three-argument form with no parent and no attach.
     */
    @NonNull
    public static StudyFragmentPickCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes this layout id and the default component explicitly rather than reading the layout
     * from the view's tag, then casts the result.
     */
    public static StudyFragmentPickCourseListBinding bind(@NonNull View view) {
        return (StudyFragmentPickCourseListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_fragment_pick_course_list);
    }
}
