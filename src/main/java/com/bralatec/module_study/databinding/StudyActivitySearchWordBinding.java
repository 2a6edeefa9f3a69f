/*
 * Declares typed handles for the search-word screen: seven public final views, set once by the
 * subclass constructor. It also offers static helpers that either inflate
 * study_activity_search_word or attach to a view that is already inflated, both through
 * DataBindingUtil. Screen code reaches each view through these fields instead of looking it up by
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

public abstract class StudyActivitySearchWordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etSearch;

    @NonNull
    public final android.widget.TextView ivDel;

    @NonNull
    public final android.widget.TextView tvCancel;

    @NonNull
    public final android.widget.TextView studyTvClear;

    @NonNull
    public final android.widget.FrameLayout frameLayout;

    @NonNull
    public final android.widget.FrameLayout loadSirView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The parameter order must match the slot casts in the subclass, which passes bindings[1]
     * through bindings[7] in this order.
     */
    protected StudyActivitySearchWordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etSearch, android.widget.TextView ivDel, android.widget.TextView tvCancel, android.widget.TextView studyTvClear, android.widget.FrameLayout frameLayout, android.widget.FrameLayout loadSirView, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivDel = ivDel;
        this.tvCancel = tvCancel;
        this.studyTvClear = studyTvClear;
        this.frameLayout = frameLayout;
        this.loadSirView = loadSirView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static StudyActivitySearchWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_search_word, root, attachToRoot);
    }

    /**
     * DataBindingUtil.bind returns the binding already stored on the view if there is one, and
     * otherwise creates one. The view must be the root of this layout.
     */
    public static StudyActivitySearchWordBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
