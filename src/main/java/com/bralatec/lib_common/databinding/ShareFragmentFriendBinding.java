/*
 * Gives typed access to the share_fragment_friend layout and its two id-bearing children: a
 * RecyclerView and a SmartRefreshLayout. Callers inflate the layout or wrap a view already
 * inflated from it, and the runtime returns a concrete subclass such as
 * ShareFragmentFriendBindingImpl, which pulls both views out of the mapped tree and passes them to
 * the constructor here. The fields are final, so they point to the same views for the binding's
 * whole life.
 */
package com.bralatec.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.lib_common.R;

public abstract class ShareFragmentFriendBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    protected ShareFragmentFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        // The base class must be set up first; the view fields are assigned once afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static ShareFragmentFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether root becomes the
        // parent or only supplies layout params.
        return ViewDataBinding.<ShareFragmentFriendBinding>inflateInternal(inflater, R.layout.share_fragment_friend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareFragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent with false gives a detached view with no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ShareFragmentFriendBinding bind(@NonNull View view) {
        // Reuses or creates the binding for the view; the cast relies on this layout id mapping to
        // a subclass of this type.
        return (ShareFragmentFriendBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.share_fragment_friend);
    }
}
