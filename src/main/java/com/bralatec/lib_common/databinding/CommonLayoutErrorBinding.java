/*
 * Binds the common_layout_error layout without exposing any child views, so only the root is
 * reachable. inflate creates the views along with the binding, and bind wraps views that were
 * already inflated.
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

public abstract class CommonLayoutErrorBinding extends ViewDataBinding {
    /**
     * Passes the observable-field count up unchanged; the subclass uses zero.
     */
    protected CommonLayoutErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CommonLayoutErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is used; with attachToRoot false the view stays detached and root
        // only shapes its layout parameters.
        return ViewDataBinding.<CommonLayoutErrorBinding>inflateInternal(inflater, R.layout.common_layout_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    public static CommonLayoutErrorBinding bind(@NonNull View view) {
        // The view must be the root of common_layout_error; the base result is cast to this type.
        return (CommonLayoutErrorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_error);
    }
}
