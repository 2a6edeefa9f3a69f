/*
 * Wraps the common_layout_load_sir_im_empty_v2 layout in a data-binding type with no named child
 * views. The inflate overloads create views and binding together, and bind wraps an already
 * inflated root of this layout.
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

public abstract class CommonLayoutLoadSirImEmptyV2Binding extends ViewDataBinding {
    /**
     * The field count passes straight to the base class, and this layout's subclass uses zero.
     */
    protected CommonLayoutLoadSirImEmptyV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CommonLayoutLoadSirImEmptyV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through the default component; with attachToRoot false, root only supplies
        // layout parameters and the view stays detached.
        return ViewDataBinding.<CommonLayoutLoadSirImEmptyV2Binding>inflateInternal(inflater, R.layout.common_layout_load_sir_im_empty_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonLayoutLoadSirImEmptyV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent and no attach, so the layout's root attributes are not
        // resolved against a parent.
        return inflate(inflater, null, false);
    }

    public static CommonLayoutLoadSirImEmptyV2Binding bind(@NonNull View view) {
        // Accepts only a root of common_layout_load_sir_im_empty_v2 and casts the base result to
        // this type.
        return (CommonLayoutLoadSirImEmptyV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_load_sir_im_empty_v2);
    }
}
