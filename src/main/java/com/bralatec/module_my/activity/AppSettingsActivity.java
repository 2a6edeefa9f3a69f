/*
 * The rows are built in code. initView appends a vertical LinearLayout to the binding's root, and
 * addRow fills it, so rows appear in the order of the addRow calls. Logging out goes through the
 * view model's model. The local user is cleared and the login screen restarted only after the
 * backend call succeeds. A failure shows the error and leaves the user logged in.
 */
package com.bralatec.module_my.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.base.LoginManager;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.MyActivitySettingBinding;
import com.rxjava.rxlife.RxLife;

/**
 * The app settings list the Me page opens: each row opens a settings page; the last logs out.
 */
public class AppSettingsActivity extends BaseActivity<MyActivitySettingBinding, BaseViewModel> {

    private LinearLayout mRows;

    @Override
    public int layoutId() {
        return R.layout.my_activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mRows = new LinearLayout(this);
        mRows.setOrientation(LinearLayout.VERTICAL);
        ((ViewGroup) binding.getRoot()).addView(mRows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addRow("隐私设置", v -> startActivitySimple(PrivacySettingActivity.class));
        addRow("通知设置", v -> startActivitySimple(SettingNotificationActivityV2.class));
        addRow("青少年模式", v -> startActivitySimple(YouthModeActivity.class));
        addRow("退出登录", v -> logout());
    }

    private void addRow(String title, View.OnClickListener listener) {
        TextView row = new TextView(this);
        row.setText(title);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // The padding is 16dp converted to pixels and truncated, not rounded: at density 2.625
        // this gives 42 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setOnClickListener(listener);
        mRows.addView(row);
    }

    private void logout() {
        // RxLife.toMain delivers the result on the main thread and ends the request with this
        // activity's lifecycle.
        viewModel.getModel().logout()
                .to(RxLife.toMain(this))
                .subscribe(s -> onLoggedOut(), e -> ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e)));
    }

    /**
     * The user is cleared before the restart, so the login screen starts with no cached user; this
     * page then finishes.
     */
    private void onLoggedOut() {
        UserManager.getInstance().clearUser();
        LoginManager.Companion.loadLoginManager().restartAndNavigateLoginScreen(this);
        finish();
    }
}
