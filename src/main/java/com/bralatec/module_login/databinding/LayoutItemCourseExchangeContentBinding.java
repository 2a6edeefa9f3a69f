/*
 * Gives typed access to the layout_item_course_exchange_content layout. The static inflate methods
 * create a new tree with its binding, and bind wraps a tree already built from this layout. No
 * view fields are declared, so callers work only through the root.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class LayoutItemCourseExchangeContentBinding extends ViewDataBinding {
    /**
     * Passes the local field count on to ViewDataBinding unchanged.
     */
    protected LayoutItemCourseExchangeContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutItemCourseExchangeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; attachToRoot true adds the tree to root
        // immediately.
        return ViewDataBinding.<LayoutItemCourseExchangeContentBinding>inflateInternal(inflater, R.layout.layout_item_course_exchange_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemCourseExchangeContentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout params unresolved, which is usual for list item
        // views that a container attaches later.
        return inflate(inflater, null, false);
    }

    public static LayoutItemCourseExchangeContentBinding bind(@NonNull View view) {
        // The view must be the root of this layout, or the binding cannot be made.
        return (LayoutItemCourseExchangeContentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_course_exchange_content);
    }
}
