/*
 * Holds the RecyclerView and the TextView of the study_fragment_challenge_record layout and
 * inflates that layout through DataBindingUtil, which creates the concrete binding by layout id.
 * The subclass finds the two views, and this constructor keeps them in final fields.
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

public abstract class StudyFragmentChallengeRecordBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView tvEmpty;

    protected StudyFragmentChallengeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }

    /**
     * When root is given it supplies layout params, and attachToRoot true also adds the inflated
     * view to it.
     */
    @NonNull
    public static StudyFragmentChallengeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_fragment_challenge_record, root, attachToRoot);
    }
}
