/*
 * Offers typed entry points for the my_activity_setting_recommendation layout. The inflate
 * overloads build a view tree from that layout and return its binding, and bind wraps a view that
 * was already inflated from it. All three go through the default binding component. The class
 * declares no view fields, so the binding reaches only the root kept by the base class.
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

public abstract class MyActivitySettingRecommendationBinding extends ViewDataBinding {
    protected MyActivitySettingRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyActivitySettingRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyActivitySettingRecommendationBinding>inflateInternal(inflater, R.layout.my_activity_setting_recommendation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivitySettingRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the parent's layout params are not applied and the new
        // root stays unattached until the caller adds it.
        return inflate(inflater, null, false);
    }

    /**
     * The cast assumes the view came from this same layout; the layout id is passed so the library
     * can match it.
     */
    public static MyActivitySettingRecommendationBinding bind(@NonNull View view) {
        return (MyActivitySettingRecommendationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_activity_setting_recommendation);
    }
}
