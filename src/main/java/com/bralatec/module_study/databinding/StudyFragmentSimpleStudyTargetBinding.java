/*
 * Holds typed references to the two lists, plan name text and plan button of the
 * simple-study-target fragment layout. Factories either inflate the layout or bind an existing
 * view. Each goes through DataBindingUtil, which builds the Impl subclass that fills the fields.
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

public abstract class StudyFragmentSimpleStudyTargetBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTargets;

    @NonNull
    public final android.widget.TextView tvPlanName;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStages;

    /**
     * Typed as RTextView from the ruffian widget library, so its own methods need no cast.
     */
    @NonNull
    public final com.ruffian.library.widget.RTextView btnPlan;

    /**
     * Argument order must match the slot order the subclass reads: targets list, plan name, stages
     * list, button. Both lists share a type, so swapping them would still compile.
     */
    protected StudyFragmentSimpleStudyTargetBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvTargets, android.widget.TextView tvPlanName, androidx.recyclerview.widget.RecyclerView rvStages, com.ruffian.library.widget.RTextView btnPlan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTargets = rvTargets;
        this.tvPlanName = tvPlanName;
        this.rvStages = rvStages;
        this.btnPlan = btnPlan;
    }

    /**
     * With attachToRoot true the inflated view is added to root; otherwise root only supplies
     * layout params.
     */
    @NonNull
    public static StudyFragmentSimpleStudyTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_fragment_simple_study_target, root, attachToRoot);
    }

    /**
     * Inflates with no parent and no attach, so the root comes back detached.
     */
    @NonNull
    public static StudyFragmentSimpleStudyTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.study_fragment_simple_study_target, null, false);
    }

    /**
     * DataBindingUtil reads the layout from the view's tag to choose the binding class.
     */
    public static StudyFragmentSimpleStudyTargetBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
