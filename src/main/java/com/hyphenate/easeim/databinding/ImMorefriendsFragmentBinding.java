/*
 * Declares the base binding type for the im_morefriends_fragment layout. It exposes the layout's
 * recycler view and refresh layout as final fields that the constructor sets once. The static
 * inflate and bind helpers both go through the default binding component, so callers receive
 * whatever concrete class is registered for this layout id.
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

public abstract class ImMorefriendsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView imRecyclerview;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * A subclass must pass the recycler view before the refresh layout, because each argument is
     * stored in the field of the matching name.
     */
    protected ImMorefriendsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView imRecyclerview, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imRecyclerview = imRecyclerview;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ImMorefriendsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the layout id lets the library choose the concrete class. With attachToRoot
        // false, the parent only shapes layout params and the view is not added to it.
        return ViewDataBinding.<ImMorefriendsFragmentBinding>inflateInternal(inflater, R.layout.im_morefriends_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImMorefriendsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImMorefriendsFragmentBinding bind(@NonNull View view) {
        // Looks the binding up by layout id, so the view must come from im_morefriends_fragment or
        // the cast here cannot hold.
        return (ImMorefriendsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_morefriends_fragment);
    }
}
