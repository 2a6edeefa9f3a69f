/*
 * Abstract binding for the points check-in item layout that exposes its container, an
 * RLinearLayout from a widget library, as a non-null final field set by the subclass constructor.
 * The static methods inflate or bind the layout through the default component, so the caller
 * reaches the container from the returned binding.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ruffian.library.widget.RLinearLayout;

import com.bralatec.module_login.R;

public abstract class LayoutPointsCheckInItemBinding extends ViewDataBinding {
    @NonNull
    public final RLinearLayout layoutCheckInContainer;

    /**
     * The container is stored once and never reassigned, so it refers to the view mapped at
     * construction for the whole life of the binding.
     */
    protected LayoutPointsCheckInItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RLinearLayout layoutCheckInContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCheckInContainer = layoutCheckInContainer;
    }

    @NonNull
    public static LayoutPointsCheckInItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutPointsCheckInItemBinding>inflateInternal(inflater, R.layout.layout_points_check_in_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPointsCheckInItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutPointsCheckInItemBinding bind(@NonNull View view) {
        return (LayoutPointsCheckInItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_points_check_in_item);
    }
}
