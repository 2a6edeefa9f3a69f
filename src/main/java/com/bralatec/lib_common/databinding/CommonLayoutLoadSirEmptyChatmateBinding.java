/*
 * Exposes the common_layout_load_sir_empty_chatmate layout as a data binding that has no named
 * child fields. inflate creates the view tree together with the binding, and bind attaches a
 * binding to a tree that already exists.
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

public abstract class CommonLayoutLoadSirEmptyChatmateBinding extends ViewDataBinding {
    /**
     * Forwards the observable-field count to the base class; the subclass supplies zero.
     */
    protected CommonLayoutLoadSirEmptyChatmateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CommonLayoutLoadSirEmptyChatmateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root receives the view only when attachToRoot is
        // true, and otherwise it only supplies layout parameters.
        return ViewDataBinding.<CommonLayoutLoadSirEmptyChatmateBinding>inflateInternal(inflater, R.layout.common_layout_load_sir_empty_chatmate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonLayoutLoadSirEmptyChatmateBinding inflate(@NonNull LayoutInflater inflater) {
        // A parentless, unattached inflation, so the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    public static CommonLayoutLoadSirEmptyChatmateBinding bind(@NonNull View view) {
        // The view has to be the root of common_layout_load_sir_empty_chatmate; the base result is
        // cast to this type.
        return (CommonLayoutLoadSirEmptyChatmateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_load_sir_empty_chatmate);
    }
}
