package com.bralatec.lib_common.base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.flo_app.R;
import com.bralatec.module_login.databinding.LoginActivityLoginBindingImpl;
import com.bralatec.module_login.databinding.LoginActivityPassBindingImpl;
import com.bralatec.module_login.databinding.LoginActivitySplashBindingImpl;
import com.bralatec.module_login.databinding.LoginDialogUserAgreeBindingImpl;
import com.bralatec.module_login.databinding.LoginPopCommentdCodeLayoutBindingImpl;

/**
 * Test-only, temporary: the start path's layouts of com.bralatec.module_login's first-commit
 * mapper, which stays pending until the mappers it depends on (publish, video, easeim) compile.
 * TestBaseApplication adds it only while that mapper is absent.
 */
final class PendingLoginMapper extends DataBinderMapper {

    private static final int[] LAYOUTS = {
            R.layout.login_activity_splash, R.layout.login_dialog_user_agree, R.layout.login_activity_login,
            R.layout.login_activity_pass, R.layout.login_pop_commentd_code_layout,
    };
    private static final String[] NAMES = {
            "login_activity_splash", "login_dialog_user_agree", "login_activity_login",
            "login_activity_pass", "login_pop_commentd_code_layout",
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.login_activity_splash) {
            return new LoginActivitySplashBindingImpl(component, view);
        } else if (layoutId == R.layout.login_dialog_user_agree) {
            return new LoginDialogUserAgreeBindingImpl(component, view);
        } else if (layoutId == R.layout.login_activity_login) {
            return new LoginActivityLoginBindingImpl(component, view);
        } else if (layoutId == R.layout.login_activity_pass) {
            return new LoginActivityPassBindingImpl(component, view);
        } else if (layoutId == R.layout.login_pop_commentd_code_layout) {
            return new LoginPopCommentdCodeLayoutBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < NAMES.length; i++) {
            if (("layout/" + NAMES[i] + "_0").equals(tag)) {
                return LAYOUTS[i];
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
