/*
 * Abstract binding for the login_activity_user_profile layout that exposes one EditText and four
 * TextViews as final fields, set once in the constructor. Its static inflate and bind methods
 * return the concrete instance the library builds with the default binding component.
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

public abstract class LoginActivityUserProfileBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etName;

    @NonNull
    public final android.widget.TextView tvMan;

    @NonNull
    public final android.widget.TextView tvWoman;

    @NonNull
    public final android.widget.TextView tvBirthday;

    /**
     * btnSave is typed TextView, so a layout that declared it as a Button would still satisfy this
     * field.
     */
    @NonNull
    public final android.widget.TextView btnSave;

    /**
     * Child views must be passed in the order etName, tvMan, tvWoman, tvBirthday, btnSave,
     * matching the field assignments below.
     */
    protected LoginActivityUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etName, android.widget.TextView tvMan, android.widget.TextView tvWoman, android.widget.TextView tvBirthday, android.widget.TextView btnSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.tvMan = tvMan;
        this.tvWoman = tvWoman;
        this.tvBirthday = tvBirthday;
        this.btnSave = btnSave;
    }

    @NonNull
    public static LoginActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Shared by both inflate overloads; parent and attachToRoot go straight to the inflater.
        return ViewDataBinding.<LoginActivityUserProfileBinding>inflateInternal(inflater, R.layout.login_activity_user_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginActivityUserProfileBinding bind(@NonNull View view) {
        return (LoginActivityUserProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_activity_user_profile);
    }
}
