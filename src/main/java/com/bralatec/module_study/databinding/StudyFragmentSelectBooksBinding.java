/*
 * Holds typed references to the refresh layout and book list of the select-books fragment layout.
 * Its factories inflate the layout or bind an existing view, and both go through DataBindingUtil.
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

public abstract class StudyFragmentSelectBooksBinding extends ViewDataBinding {

    /**
     * The subclass fills this from slot 0, so it is the layout's root view.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBooks;

    /**
     * Arguments arrive root first, then the list.
     */
    protected StudyFragmentSelectBooksBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout, androidx.recyclerview.widget.RecyclerView rvBooks) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartRefreshLayout = smartRefreshLayout;
        this.rvBooks = rvBooks;
    }

    /**
     * With attachToRoot true the view is added to root; otherwise root only supplies layout
     * params.
     */
    @NonNull
    public static StudyFragmentSelectBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_fragment_select_books, root, attachToRoot);
    }

    /**
     * DataBindingUtil reads the layout from the view's tag to pick the binding class.
     */
    public static StudyFragmentSelectBooksBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
