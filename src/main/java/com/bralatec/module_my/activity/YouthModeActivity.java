/*
 * Turns youth mode on or off through YouthModeServiceManager from a four-digit code view. A
 * complete entry is handled according to the current state. While the mode is off, the entry is
 * stored as the password and the mode opens. While it is on, the entry closes the mode only when
 * the manager accepts it as that password. After each entry the code view is cleared, and the
 * status and hint texts are read again from the manager.
 */
package com.bralatec.module_my.activity;

import android.os.Bundle;

import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.MyActivityYouthModeBinding;
import com.bralatec.module_main.service.YouthModeServiceManager;

/**
 * Youth mode from the settings: four digits typed while it is off become the guardian's password
 * and turn it on; the same password turns it off.
 */
public class YouthModeActivity extends BaseActivity<MyActivityYouthModeBinding, BaseViewModel> {

    @Override
    public int layoutId() {
        return R.layout.my_activity_youth_mode;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.verificationCodeView.setInputCompleteListener(new com.bralatec.lib_common.widget.VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                onPasswordEntered(binding.verificationCodeView.getInputContent());
            }

            @Override
            public void deleteContent() {
            }
        });
        populate();
    }

    private void onPasswordEntered(String password) {
        // The open state is read from the manager on each entry rather than cached, so the branch
        // matches what the manager holds now.
        if (!YouthModeServiceManager.isOpen(this)) {
            YouthModeServiceManager.open(this, password);
            ToastUtil.showCenter(getString(R.string.my_youth_mode_on));
        } else if (YouthModeServiceManager.checkPassword(this, password)) {
            YouthModeServiceManager.close(this);
            ToastUtil.showCenter(getString(R.string.my_youth_mode_off));
        } else {
            ToastUtil.showCenter("密码错误");
        }
        // Clearing the input lets the next four digits fire inputComplete again, for example after
        // a wrong password.
        binding.verificationCodeView.getEditText().setText("");
        populate();
    }

    private void populate() {
        boolean open = YouthModeServiceManager.isOpen(this);
        binding.tvYouthModeStatus.setText(open ? R.string.my_youth_mode_on : R.string.my_youth_mode_off);
        binding.tvYouthModeHint.setText(open ? R.string.my_youth_mode_enter_password : R.string.my_youth_mode_set_password);
    }
}
