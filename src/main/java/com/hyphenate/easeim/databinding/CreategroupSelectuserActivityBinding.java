/*
 * Exposes the search EditText and the top bar of the creategroup_selectuser_activity layout as
 * final fields. Callers obtain the binding from either inflate overload, or wrap an inflated view
 * with bind. All three go through the data binding library with the default component, which
 * creates the concrete subclass for the layout.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.widget.WidgetTopBar;
import com.hyphenate.easeim.R;

public abstract class CreategroupSelectuserActivityBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;

    @NonNull
    public final WidgetTopBar topbar;

    /**
     * Stores the search field and the top bar passed in by the subclass, in that order.
     */
    protected CreategroupSelectuserActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, WidgetTopBar topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.topbar = topbar;
    }

    @NonNull
    public static CreategroupSelectuserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout with the default component. When attachToRoot is false, root only
        // provides layout parameters and the caller adds the view.
        return ViewDataBinding.<CreategroupSelectuserActivityBinding>inflateInternal(inflater, R.layout.creategroup_selectuser_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreategroupSelectuserActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    public static CreategroupSelectuserActivityBinding bind(@NonNull View view) {
        // Binds an existing view of this layout; the cast fails if the view came from a different
        // layout.
        return (CreategroupSelectuserActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.creategroup_selectuser_activity);
    }
}
