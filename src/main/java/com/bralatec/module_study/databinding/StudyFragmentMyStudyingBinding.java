/*
 * Holds typed references to the refresh container and list of the my-studying fragment layout. It
 * offers ways to get an instance by inflating that layout or by binding a view already inflated
 * from it. The Impl subclass fills the two final fields.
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

public abstract class StudyFragmentMyStudyingBinding extends ViewDataBinding {

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Each field is set once here. Subclasses pass the number of observable fields to watch, and
     * the Impl passes zero.
     */
    protected StudyFragmentMyStudyingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Delegates to DataBindingUtil with this layout id. With attachToRoot true the inflated view
     * is added to root; otherwise root only supplies layout params.
     */
    @NonNull
    public static StudyFragmentMyStudyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_fragment_my_studying, root, attachToRoot);
    }

    /**
     * Inflates with no parent and no attach, so the returned root is detached.
     */
    @NonNull
    public static StudyFragmentMyStudyingBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.study_fragment_my_studying, null, false);
    }

    /**
     * DataBindingUtil reads the layout from the view's tag to choose the binding class.
     */
    public static StudyFragmentMyStudyingBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
