/*
 * Typed binding for the activity_flutter layout: the inflate methods inflate that layout, and bind
 * wraps a view that is already inflated, both through the default binding component. The class
 * declares no view fields or variables, so the binding holds only its root.
 */
package com.bralatec.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_main.R;

public abstract class ActivityFlutterBinding extends ViewDataBinding {
    protected ActivityFlutterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityFlutterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityFlutterBinding>inflateInternal(inflater, R.layout.activity_flutter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFlutterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityFlutterBinding bind(@NonNull View view) {
        return (ActivityFlutterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_flutter);
    }
}
