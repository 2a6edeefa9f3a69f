/*
 * Connects the layout common_layout_search_user_item_vertical to a binding type with no public
 * views and no variables. The two inflate methods create the view tree, the shorter one leaving it
 * detached. bind attaches a binding to a view that was inflated elsewhere. All of them pass the
 * default DataBindingComponent, and the Impl subclass does the concrete work.
 */
package com.bralatec.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.R;

public abstract class CommonSearchUserItemVerticalBinding extends ViewDataBinding {
    protected CommonSearchUserItemVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CommonSearchUserItemVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the fixed layout id and casts the resulting binding to this
        // type.
        return ViewDataBinding.<CommonSearchUserItemVerticalBinding>inflateInternal(inflater, R.layout.common_search_user_item_vertical, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonSearchUserItemVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        // The detached root has no parent layout parameters until the caller adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    public static CommonSearchUserItemVerticalBinding bind(@NonNull View view) {
        return (CommonSearchUserItemVerticalBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_search_user_item_vertical);
    }
}
