package com.bralatec.module_my.activity;

import android.os.Bundle;

import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.MyActivityPersonalCenterBinding;
import com.bralatec.module_my.fragment.UserCenterFragment;

/**
 * A user's page opened from an avatar (/user/center): hosts UserCenterFragment with the route's
 * arguments (the user's id, shown in a page of its own).
 */
public class PersonalCenterActivity extends BaseActivity<MyActivityPersonalCenterBinding, BaseViewModel> {

    @Override
    public int layoutId() {
        return R.layout.my_activity_personal_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.getRoot().setId(R.id.personal_center_container);
        if (savedInstanceState == null) {
            UserCenterFragment fragment = new UserCenterFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.personal_center_container, fragment, UserCenterFragment.TAG)
                    .commit();
        }
    }
}
