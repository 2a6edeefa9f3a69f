/*
 * Exposes the my-orders layout's back text, empty-state text and order list as typed fields.
 * Instances come from inflate, which builds study_activity_my_orders, or from bind, which wraps a
 * view already inflated from that layout. Both routes obtain the concrete subclass through
 * DataBindingUtil.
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

public abstract class StudyActivityMyOrdersBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOrders;

    @NonNull
    public final android.widget.TextView tvBack;

    @NonNull
    public final android.widget.TextView tvEmpty;

    /**
     * Parameters are in alphabetical field order, and the subclass must pass its slot views in
     * this order.
     */
    protected StudyActivityMyOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvOrders, android.widget.TextView tvBack, android.widget.TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvOrders = rvOrders;
        this.tvBack = tvBack;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    public static StudyActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root. The binding still refers to the
        // inflated layout root.
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_my_orders, root, attachToRoot);
    }

    @NonNull
    public static StudyActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached tree, so the caller adds getRoot() to a window or parent.
        return inflate(inflater, null, false);
    }

    public static StudyActivityMyOrdersBinding bind(@NonNull View view) {
        // Passing a view from another layout makes this cast fail.
        return (StudyActivityMyOrdersBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_activity_my_orders);
    }
}
