/*
 * Binding type for the select-user-from-group screen layout, exposing its refresh layout and top
 * bar as fields beside the root. Instances come from inflating the layout or from binding an
 * already inflated root of it, and the fields are set once in the constructor.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.widget.WidgetTopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.hyphenate.easeim.R;

public abstract class SelectuserFromGroupActivityBinding extends ViewDataBinding {
    /**
     * Pull-to-refresh container taken from the layout; final, so never reassigned.
     */
    @NonNull
    public final SmartRefreshLayout srlRefresh;

    /**
     * Top bar widget from the same layout.
     */
    @NonNull
    public final WidgetTopBar topbar;

    /**
     * The subclass passes the two views in this order, refresh layout first, then top bar.
     */
    protected SelectuserFromGroupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout srlRefresh, WidgetTopBar topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.srlRefresh = srlRefresh;
        this.topbar = topbar;
    }

    @NonNull
    public static SelectuserFromGroupActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SelectuserFromGroupActivityBinding>inflateInternal(inflater, R.layout.selectuser_from_group_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectuserFromGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectuserFromGroupActivityBinding bind(@NonNull View view) {
        return (SelectuserFromGroupActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.selectuser_from_group_activity);
    }
}
