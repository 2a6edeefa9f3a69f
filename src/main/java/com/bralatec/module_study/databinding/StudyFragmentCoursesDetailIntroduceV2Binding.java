/*
 * Exposes the SmartRefreshLayout and RecyclerView of the
 * study_fragment_courses_detail_introduce_v2 layout. It offers three ways to obtain a binding:
 * inflate into a parent, inflate detached, or bind a view that is already inflated. Every path
 * ends in DataBindingUtil with this layout id, which creates the concrete subclass.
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

public abstract class StudyFragmentCoursesDetailIntroduceV2Binding extends ViewDataBinding {

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected StudyFragmentCoursesDetailIntroduceV2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static StudyFragmentCoursesDetailIntroduceV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_fragment_courses_detail_introduce_v2, root, attachToRoot);
    }

    @NonNull
    public static StudyFragmentCoursesDetailIntroduceV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no attach, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    public static StudyFragmentCoursesDetailIntroduceV2Binding bind(@NonNull View view) {
        // Passes the default component and this layout id, so the view should be the root of this
        // layout for the cast to hold.
        return (StudyFragmentCoursesDetailIntroduceV2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_fragment_courses_detail_introduce_v2);
    }
}
