/*
 * Exposes typed inflate and bind entry points for the my_activity_points_exchanger_home_v2 layout.
 * The class has no view fields, so the view lookup is left to its concrete subclass.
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

public abstract class MyActivityPointsExchangerHomeV2Binding extends ViewDataBinding {
    protected MyActivityPointsExchangerHomeV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates via inflateInternal using the default binding component; root only lends layout
     * parameters unless attachToRoot is true.
     */
    @NonNull
    public static MyActivityPointsExchangerHomeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyActivityPointsExchangerHomeV2Binding>inflateInternal(inflater, R.layout.my_activity_points_exchanger_home_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with false means the returned root view is not attached anywhere.
     */
    @NonNull
    public static MyActivityPointsExchangerHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Casts the shared bind result, which assumes view was inflated from this layout.
     */
    public static MyActivityPointsExchangerHomeV2Binding bind(@NonNull View view) {
        return (MyActivityPointsExchangerHomeV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_activity_points_exchanger_home_v2);
    }
}
