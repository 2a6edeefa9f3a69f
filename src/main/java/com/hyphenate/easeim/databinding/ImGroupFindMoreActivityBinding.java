/*
 * Gives typed access to the im_group_find_more_activity layout: a RecyclerView and a
 * SmartRefreshLayout, held in public final fields that the constructor fills once. Instances come
 * from the static inflate methods, which build the view tree, or from bind, which wraps a view
 * already inflated from this layout. All three use the default DataBindingComponent.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.hyphenate.easeim.R;

public abstract class ImGroupFindMoreActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView imGroupFindMoreRecyclerview;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected ImGroupFindMoreActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView imGroupFindMoreRecyclerview, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imGroupFindMoreRecyclerview = imGroupFindMoreRecyclerview;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ImGroupFindMoreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImGroupFindMoreActivityBinding>inflateInternal(inflater, R.layout.im_group_find_more_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImGroupFindMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params are applied and the caller must
        // add the returned root itself.
        return inflate(inflater, null, false);
    }

    public static ImGroupFindMoreActivityBinding bind(@NonNull View view) {
        return (ImGroupFindMoreActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_group_find_more_activity);
    }
}
