/*
 * The mobile number is read once from the cached user profile and used for both steps, sending the
 * code and checking it. Only a successful check closes youth mode through YouthModeServiceManager,
 * shows the off notice and leaves the page. A failed send or check shows the error, and the page
 * stays open.
 */
package com.bralatec.module_my.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.MyActivityPasswordRecoveryBinding;
import com.bralatec.module_main.service.YouthModeServiceManager;
import com.rxjava.rxlife.RxLife;

/**
 * A forgotten youth mode password: a code sent to the account's mobile proves the holder, and
 * youth mode is turned off.
 */
public class PasswordRecoveryActivity extends BaseActivity<MyActivityPasswordRecoveryBinding, BaseViewModel> {

    private String mMobile;

    @Override
    public int layoutId() {
        return R.layout.my_activity_password_recovery;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        UserManager.UserProfile profile = UserManager.getInstance().getUserProfile();
        // A missing profile or raw data leaves mMobile null, which mask shows as an empty string.
        mMobile = profile != null && profile.rawData != null ? profile.rawData.mobile : null;
        binding.tvMobile.setText(getString(R.string.my_password_recovery_mobile, mask(mMobile)));
        binding.tvGetCode.setOnClickListener(v -> viewModel.getModel().sendVerifyCode(mMobile)
                .to(RxLife.toMain(this))
                .subscribe(s -> ToastUtil.showCenter("验证码已发送"), e -> ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e))));
        binding.tvConfirm.setOnClickListener(v -> confirm());
    }

    private void confirm() {
        // The code is trimmed; a blank entry shows the hint toast and sends no request.
        String code = binding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showCenter(getString(R.string.my_password_recovery_code_hint));
            return;
        }
        viewModel.getModel().verifySmsCode(mMobile, code)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    // Youth mode is closed before the notice and the finish, so it is already off
                    // when the page goes.
                    YouthModeServiceManager.close(this);
                    ToastUtil.showCenter(getString(R.string.my_youth_mode_off));
                    finish();
                }, e -> ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e)));
    }

    /**
     * Keeps the first three and last four digits: "12345678901" becomes "123****8901". Null or
     * shorter than seven characters gives an empty string, and a seven-character number is shown
     * as three digits, four stars and the last four.
     */
    private static String mask(String mobile) {
        if (mobile == null || mobile.length() < 7) {
            return "";
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }
}
