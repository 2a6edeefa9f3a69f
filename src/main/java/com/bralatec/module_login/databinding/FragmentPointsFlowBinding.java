/*
 * Gives typed access to the fragment_points_flow layout, which holds a RecyclerView and a
 * SmartRefreshLayout. The views are stored in final fields by the constructor. Callers get an
 * instance from the static inflate methods for a new tree, or from bind for an existing one.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.module_login.R;

public abstract class FragmentPointsFlowBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Subclasses pass the RecyclerView first and the SmartRefreshLayout second; the fields are set
     * once and never reassigned.
     */
    protected FragmentPointsFlowBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentPointsFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; attachToRoot decides whether the tree joins
        // root.
        return ViewDataBinding.<FragmentPointsFlowBinding>inflateInternal(inflater, R.layout.fragment_points_flow, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPointsFlowBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with a null parent, so the root's layout params are not resolved.
        return inflate(inflater, null, false);
    }

    public static FragmentPointsFlowBinding bind(@NonNull View view) {
        // Fails unless the view is the root of this layout.
        return (FragmentPointsFlowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_points_flow);
    }
}
