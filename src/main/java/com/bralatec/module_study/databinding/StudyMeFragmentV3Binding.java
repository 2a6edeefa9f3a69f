/*
 * Abstract binding type for the study_me_fragment_v3 layout that exposes a LinearLayout, a
 * SmartRefreshLayout and a RecyclerView as final fields. A subclass fills these once through the
 * protected constructor. Callers get an instance through the static inflate overloads or bind,
 * which go through DataBindingUtil, so the matching subclass is created for them.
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

public abstract class StudyMeFragmentV3Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llTop;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvComment;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the three views
     * arrive already cast from the subclass's mapped array.
     */
    protected StudyMeFragmentV3Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llTop, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout, androidx.recyclerview.widget.RecyclerView rvComment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTop = llTop;
        this.smartRefreshLayout = smartRefreshLayout;
        this.rvComment = rvComment;
    }

    @NonNull
    public static StudyMeFragmentV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_me_fragment_v3, root, attachToRoot);
    }

    @NonNull
    public static StudyMeFragmentV3Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching means the layout parameters declared on the root are not
        // applied until the caller adds the view somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.study_me_fragment_v3, null, false);
    }

    public static StudyMeFragmentV3Binding bind(@NonNull View view) {
        // DataBindingUtil.bind works out the layout from the view itself, and its generic result
        // becomes this type at the return.
        return DataBindingUtil.bind(view);
    }
}
