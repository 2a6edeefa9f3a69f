/*
 * Typed access to the dynamic_item_none layout: inflate builds the views through the library with
 * the default DataBindingComponent, and bind wraps an existing view of that layout.
 */
package com.bralatec.module_publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_publish.R;

public abstract class DynamicItemNoneBinding extends ViewDataBinding {
    protected DynamicItemNoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The parent is used only for layout params unless attachToRoot is true, in which case the
     * view is added to it.
     */
    @NonNull
    public static DynamicItemNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DynamicItemNoneBinding>inflateInternal(inflater, R.layout.dynamic_item_none, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as inflating with a null parent and attachToRoot false, so the returned root has no
     * parent.
     */
    @NonNull
    public static DynamicItemNoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses the default component; the view has to come from dynamic_item_none for the cast to
     * hold.
     */
    public static DynamicItemNoneBinding bind(@NonNull View view) {
        return (DynamicItemNoneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dynamic_item_none);
    }
}
