/*
 * Typed binding for the vlog_fragment_video layout, exposing its SmartRefreshLayout and
 * RecyclerView as final fields. The protected constructor takes both views already found in the
 * inflated tree, and VlogFragmentVideoBindingImpl supplies them from its mapped array; inflate and
 * bind create or attach a binding with the default DataBindingComponent.
 */
package com.bralatec.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_video.R;

public abstract class VlogFragmentVideoBinding extends ViewDataBinding {
    /**
     * The refresh_vlog view, set once in the constructor and non-null for a binding made from this
     * layout.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshVlog;

    /**
     * The rv_vlog list, also assigned only in the constructor.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVlog;

    protected VlogFragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshVlog,
            androidx.recyclerview.widget.RecyclerView rvVlog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshVlog = refreshVlog;
        this.rvVlog = rvVlog;
    }

    @NonNull
    public static VlogFragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VlogFragmentVideoBinding>inflateInternal(inflater, R.layout.vlog_fragment_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VlogFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VlogFragmentVideoBinding bind(@NonNull View view) {
        return (VlogFragmentVideoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vlog_fragment_video);
    }
}
