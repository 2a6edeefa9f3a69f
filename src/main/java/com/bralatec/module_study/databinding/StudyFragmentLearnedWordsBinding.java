/*
 * Declares eleven view handles of the study_fragment_learned_words layout: TextViews,
 * LinearLayouts, a FrameLayout, a SmartRefreshLayout, a RecyclerView and an RTextView. It inflates
 * or binds that layout through DataBindingUtil. The subclass locates each view and this
 * constructor keeps them in final fields. There is no one-argument detached inflate, so callers
 * must pass a parent and an attach flag.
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

public abstract class StudyFragmentLearnedWordsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvNumber;

    @NonNull
    public final android.widget.LinearLayout clParaphrase;

    @NonNull
    public final android.widget.TextView tvHideParaphrase;

    @NonNull
    public final android.widget.TextView tvShowDefinition;

    @NonNull
    public final android.widget.TextView tvEdit;

    @NonNull
    public final android.widget.FrameLayout loadSirView;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.LinearLayout clEdit;

    @NonNull
    public final android.widget.TextView tvCheckAll;

    /**
     * RTextView comes from a widget library rather than android.widget, and the subclass casts
     * slot 11 to it.
     */
    @NonNull
    public final com.ruffian.library.widget.RTextView tvDelete;

    /**
     * Parameters follow slots 1 to 11 of the subclass's id table. Adding a view means changing
     * this signature, the field list and that table together.
     */
    protected StudyFragmentLearnedWordsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvNumber, android.widget.LinearLayout clParaphrase, android.widget.TextView tvHideParaphrase, android.widget.TextView tvShowDefinition, android.widget.TextView tvEdit, android.widget.FrameLayout loadSirView, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout clEdit, android.widget.TextView tvCheckAll, com.ruffian.library.widget.RTextView tvDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNumber = tvNumber;
        this.clParaphrase = clParaphrase;
        this.tvHideParaphrase = tvHideParaphrase;
        this.tvShowDefinition = tvShowDefinition;
        this.tvEdit = tvEdit;
        this.loadSirView = loadSirView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
        this.clEdit = clEdit;
        this.tvCheckAll = tvCheckAll;
        this.tvDelete = tvDelete;
    }

    @NonNull
    public static StudyFragmentLearnedWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_fragment_learned_words, root, attachToRoot);
    }

    public static StudyFragmentLearnedWordsBinding bind(@NonNull View view) {
        // No layout id is passed, so DataBindingUtil works the layout out from the view itself,
        // and the result type is inferred from the assignment.
        return DataBindingUtil.bind(view);
    }
}
