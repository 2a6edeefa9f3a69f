/*
 * Connects the layout common_layout_load_sir_ph16_r12_gra to a ViewDataBinding that exposes no
 * child views and no variables. Callers get an instance by inflating the layout through either
 * inflate method or by wrapping an already inflated view with bind. All three use the default
 * DataBindingComponent, and the subclass named with an Impl suffix does the binding work.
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

public abstract class CommonLayoutLoadSirPh16R12GraBinding extends ViewDataBinding {
    protected CommonLayoutLoadSirPh16R12GraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CommonLayoutLoadSirPh16R12GraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id is fixed here, so a caller cannot reuse this binding type for a different
        // layout.
        return ViewDataBinding.<CommonLayoutLoadSirPh16R12GraBinding>inflateInternal(inflater, R.layout.common_layout_load_sir_ph16_r12_gra, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonLayoutLoadSirPh16R12GraBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached root that the caller must add
        // to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static CommonLayoutLoadSirPh16R12GraBinding bind(@NonNull View view) {
        return (CommonLayoutLoadSirPh16R12GraBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_load_sir_ph16_r12_gra);
    }
}
