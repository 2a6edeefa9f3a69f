/*
 * Offers typed references to the refresh layout, scroll view and list of the recent-read fragment
 * layout. It also has factories that inflate the layout or bind an existing view built from it.
 * DataBindingUtil creates the Impl subclass, which fills the three fields from its bindings array.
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

public abstract class StudyFragmentRecentReadBinding extends ViewDataBinding {

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    /**
     * Typed as the module's ScrollEnableNestedScrollView, so callers reach its own methods without
     * a cast.
     */
    @NonNull
    public final com.bralatec.module_study.view.ScrollEnableNestedScrollView scrollView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Argument order must match the slot order the subclass reads: refresh layout, scroll view,
     * then list.
     */
    protected StudyFragmentRecentReadBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout, com.bralatec.module_study.view.ScrollEnableNestedScrollView scrollView, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartRefreshLayout = smartRefreshLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static StudyFragmentRecentReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_fragment_recent_read, root, attachToRoot);
    }

    /**
     * Delegates with no parent and no attach, so the returned root is detached.
     */
    @NonNull
    public static StudyFragmentRecentReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes this layout id and the default component explicitly, then casts the result to this
     * type.
     */
    public static StudyFragmentRecentReadBinding bind(@NonNull View view) {
        return (StudyFragmentRecentReadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_fragment_recent_read);
    }
}
