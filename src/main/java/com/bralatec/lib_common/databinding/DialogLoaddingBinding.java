/*
 * Connects the layout dialog_loadding to a binding type with no view fields and no variables. The
 * inflate methods produce a new view tree, and bind wraps a view that was already inflated. All of
 * them pass the default DataBindingComponent, and the Impl subclass does the work.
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

public abstract class DialogLoaddingBinding extends ViewDataBinding {
    protected DialogLoaddingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogLoaddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the fixed layout and returns its binding cast to this type.
        return ViewDataBinding.<DialogLoaddingBinding>inflateInternal(inflater, R.layout.dialog_loadding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLoaddingBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached; the caller is responsible for attaching it.
        return inflate(inflater, null, false);
    }

    public static DialogLoaddingBinding bind(@NonNull View view) {
        return (DialogLoaddingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_loadding);
    }
}
