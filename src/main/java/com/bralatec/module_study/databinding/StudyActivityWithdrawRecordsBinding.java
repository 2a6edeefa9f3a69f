/*
 * Declares the withdraw-records screen's list, refresh layout and refresh parent frame as final
 * public fields, which the subclass sets once. A static inflate helper loads
 * study_activity_withdraw_records and returns the typed binding.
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

public abstract class StudyActivityWithdrawRecordsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final android.widget.FrameLayout refreshLayoutParent;

    /**
     * The three view arguments are taken from bindings[1]..bindings[3] in this order.
     */
    protected StudyActivityWithdrawRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.FrameLayout refreshLayoutParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.refreshLayoutParent = refreshLayoutParent;
    }

    @NonNull
    public static StudyActivityWithdrawRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout parameters, and attachToRoot decides whether the new view is added to
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_withdraw_records, root, attachToRoot);
    }
}
