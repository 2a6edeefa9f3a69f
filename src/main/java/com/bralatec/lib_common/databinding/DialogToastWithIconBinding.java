/*
 * Static entry points for the dialog_toast_with_icon layout. Both inflate overloads go through
 * inflateInternal with the default DataBindingComponent, and bind wraps an already inflated view.
 * Each returns this abstract type, which has no view fields of its own.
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

public abstract class DialogToastWithIconBinding extends ViewDataBinding {
    protected DialogToastWithIconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogToastWithIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogToastWithIconBinding>inflateInternal(inflater, R.layout.dialog_toast_with_icon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogToastWithIconBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the root detached, and its XML layout
        // parameters are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    public static DialogToastWithIconBinding bind(@NonNull View view) {
        // The returned binding is cast to this type, so the view is expected to be the root of a
        // dialog_toast_with_icon layout.
        return (DialogToastWithIconBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_toast_with_icon);
    }
}
