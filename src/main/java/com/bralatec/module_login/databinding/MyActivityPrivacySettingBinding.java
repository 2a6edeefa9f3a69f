/*
 * Typed binding for my_activity_privacy_setting that exposes two child views, blackName and
 * contactsFriends, as final fields. The concrete subclass looks the views up and passes them to
 * the protected constructor. Callers reach an instance only through inflate or bind.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_my.view.LayoutTipsContentView;
import com.bralatec.module_login.R;

public abstract class MyActivityPrivacySettingBinding extends ViewDataBinding {
    /**
     * Held as a plain View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View blackName;

    @NonNull
    public final LayoutTipsContentView contactsFriends;

    protected MyActivityPrivacySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, View blackName, LayoutTipsContentView contactsFriends) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blackName = blackName;
        this.contactsFriends = contactsFriends;
    }

    /**
     * Inflates through inflateInternal with the default component; with attachToRoot false, root
     * only supplies layout parameters.
     */
    @NonNull
    public static MyActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyActivityPrivacySettingBinding>inflateInternal(inflater, R.layout.my_activity_privacy_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast assumes view is the root of my_activity_privacy_setting.
     */
    public static MyActivityPrivacySettingBinding bind(@NonNull View view) {
        return (MyActivityPrivacySettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_activity_privacy_setting);
    }
}
