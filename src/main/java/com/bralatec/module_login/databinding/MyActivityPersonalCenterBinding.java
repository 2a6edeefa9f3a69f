/*
 * Binding type for the personal-center layout with no exposed views, only static factories. Both
 * inflate overloads end in inflateInternal using R.layout.my_activity_personal_center and the
 * default component. bind wraps a view tree inflated from that layout and casts the result to this
 * type.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class MyActivityPersonalCenterBinding extends ViewDataBinding {
    protected MyActivityPersonalCenterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Declares no view fields; the local field count given by the subclass is passed straight
        // through.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyActivityPersonalCenterBinding>inflateInternal(inflater, R.layout.my_activity_personal_center, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyActivityPersonalCenterBinding bind(@NonNull View view) {
        return (MyActivityPersonalCenterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_activity_personal_center);
    }
}
