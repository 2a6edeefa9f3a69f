/*
 * Holds typed references to the views of the im_visitme_activity layout: a RecyclerView, a
 * SmartRefreshLayout, a FrameLayout title bar and a WidgetTopBar. It also provides the static ways
 * to get a binding. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those overloads do the work through
 * inflateInternal or bind, keyed by the layout id. A concrete subclass supplies the mapped views
 * through the protected constructor.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeim.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.lib_common.widget.WidgetTopBar;

public abstract class ImVisitmeActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView imMessageRecyclerview;
    @NonNull
    public final SmartRefreshLayout imRefresh;
    @NonNull
    public final FrameLayout imTitleBar;
    @NonNull
    public final WidgetTopBar topbar;
    /**
     * Every field is final and assigned once here from views the subclass has already located in
     * the inflated layout.
     */
    protected ImVisitmeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView imMessageRecyclerview, SmartRefreshLayout imRefresh,
        FrameLayout imTitleBar, WidgetTopBar topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imMessageRecyclerview = imMessageRecyclerview;
        this.imRefresh = imRefresh;
        this.imTitleBar = imTitleBar;
        this.topbar = topbar;
    }
    @NonNull
    public static ImVisitmeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImVisitmeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout params and the caller must add the view itself.
        return ViewDataBinding.<ImVisitmeActivityBinding>inflateInternal(inflater, R.layout.im_visitme_activity, root, attachToRoot, component);
    }
    @NonNull
    public static ImVisitmeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImVisitmeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false mean the root view's XML layout params have no
        // parent to resolve against until the caller adds the view somewhere.
        return ViewDataBinding.<ImVisitmeActivityBinding>inflateInternal(inflater, R.layout.im_visitme_activity, null, false, component);
    }
    public static ImVisitmeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ImVisitmeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding lookup which binding class to build for the view. The
        // cast assumes the view was inflated from im_visitme_activity.
        return (ImVisitmeActivityBinding)bind(component, view, R.layout.im_visitme_activity);
    }
}
