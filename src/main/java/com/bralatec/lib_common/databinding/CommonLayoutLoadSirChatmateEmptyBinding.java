/*
 * Gives the common_layout_load_sir_chatmate_empty layout a data-binding type that exposes only its
 * root. inflate creates the view tree and binding together, and bind attaches a binding to an
 * existing root of that layout.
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

public abstract class CommonLayoutLoadSirChatmateEmptyBinding extends ViewDataBinding {
    /**
     * The local field count is forwarded unchanged, and the subclass passes zero because nothing
     * is observed.
     */
    protected CommonLayoutLoadSirChatmateEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CommonLayoutLoadSirChatmateEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; if attachToRoot is false, root contributes only layout
        // parameters and does not receive the view.
        return ViewDataBinding.<CommonLayoutLoadSirChatmateEmptyBinding>inflateInternal(inflater, R.layout.common_layout_load_sir_chatmate_empty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonLayoutLoadSirChatmateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the layout's root attributes are not resolved and the view
        // is returned detached.
        return inflate(inflater, null, false);
    }

    public static CommonLayoutLoadSirChatmateEmptyBinding bind(@NonNull View view) {
        // Expects a root inflated from common_layout_load_sir_chatmate_empty and casts the base
        // result to this type.
        return (CommonLayoutLoadSirChatmateEmptyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_load_sir_chatmate_empty);
    }
}
