/*
 * Exposes the refresh layout and RecyclerView of layout im_contanctfriend_activity as public
 * fields, with static factories that inflate that layout or attach to an already inflated view.
 * Both inflate overloads end in inflateInternal with the default binding component, and the
 * concrete subclass supplies the field values through the protected constructor.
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

public abstract class ImContanctfriendActivityBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    protected ImContanctfriendActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }

    @NonNull
    public static ImContanctfriendActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id lets the data binding mapper build the matching implementation; with
        // attachToRoot true the inflated tree is added to root.
        return ViewDataBinding.<ImContanctfriendActivityBinding>inflateInternal(inflater, R.layout.im_contanctfriend_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImContanctfriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no parent layout params apply and the caller must add the returned root
        // view itself.
        return inflate(inflater, null, false);
    }

    public static ImContanctfriendActivityBinding bind(@NonNull View view) {
        // The view must come from this same layout, since the layout id is what selects this
        // binding type for it.
        return (ImContanctfriendActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_contanctfriend_activity);
    }
}
