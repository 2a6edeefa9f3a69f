/*
 * Creates or attaches the coupons fragment's binding. Both inflate forms call inflateInternal with
 * this layout id and the default component; the short form passes no parent and no attach. bind
 * casts what ViewDataBinding returns for a view that must be this layout's root.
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

public abstract class MyFragmentCouponsBinding extends ViewDataBinding {
    /**
     * Subclasses pass their local field count through; the concrete binding passes 0.
     */
    protected MyFragmentCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyFragmentCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyFragmentCouponsBinding>inflateInternal(inflater, R.layout.my_fragment_coupons, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyFragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyFragmentCouponsBinding bind(@NonNull View view) {
        return (MyFragmentCouponsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_fragment_coupons);
    }
}
