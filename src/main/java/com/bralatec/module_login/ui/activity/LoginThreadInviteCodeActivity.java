/*
 * Shows InviteCodeDialog as soon as the activity is set up and reacts to the code it posts. A
 * non-empty code goes to InviteCodeViewModel.postInviteCode, and an empty one goes straight to the
 * main screen. The view model's result either routes to the main screen or shows the error. The
 * "_next_fill_user_inf_" extra, set by the navigate helpers, chooses between two main-screen
 * routes. After routing, the activity posts the login-finished event, marks the user to enter a
 * room on the main screen, and half a second later dismisses the dialog and finishes.
 */
package com.bralatec.module_login.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.constant.PageArgsConstants;
import com.bralatec.lib_base.event.EventBusHelper;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_common.router.RouterMain;
import com.bralatec.lib_common.utils.AppExit;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.LoginActivityPassBinding;
import com.bralatec.module_login.dialog.InviteCodeDialog;
import com.bralatec.module_login.vm.BaseLoginViewModel;
import com.bralatec.module_login.vm.InviteCodeViewModel;

public class LoginThreadInviteCodeActivity extends BaseUserLoginThreadActivity<LoginActivityPassBinding, InviteCodeViewModel> {

    /**
     * Kept so dismissDialog can close it; it is set to null once dismissed.
     */
    private InviteCodeDialog passcodeDialog = null;

    /**
     * Defaults to true when the extra is missing, for example when the activity is started without
     * it.
     */
    private boolean fillBaseOrStudyArchInfOnSuccess = true;

    public static void navigate(Activity activity, boolean nextFillUserInfo) {
        Intent intent = new Intent(activity, LoginThreadInviteCodeActivity.class);
        intent.putExtra("_next_fill_user_inf_", nextFillUserInfo);
        activity.startActivity(intent);
    }

    /**
     * The previous step's arguments are wrapped by LoginThread.buildBundleWrapper; null gives an
     * empty bundle, so only the flag is passed on.
     */
    public static void navigate(Activity activity, Bundle lastStepArgs, boolean nextFillUserInfo) {
        Bundle bundle = lastStepArgs != null ? LoginThread.buildBundleWrapper(lastStepArgs) : new Bundle();
        Intent intent = new Intent(activity, LoginThreadInviteCodeActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("_next_fill_user_inf_", nextFillUserInfo);
        activity.startActivity(intent);
    }

    /**
     * Writes the same extra key as navigate, so on this path the flag selects the study-arch
     * route.
     */
    public static void navigateForStudyArch(Activity activity, Bundle lastStepArgs, boolean nextFillStudyArchInfo) {
        Bundle bundle = lastStepArgs != null ? LoginThread.buildBundleWrapper(lastStepArgs) : new Bundle();
        Intent intent = new Intent(activity, LoginThreadInviteCodeActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("_next_fill_user_inf_", nextFillStudyArchInfo);
        activity.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.login_activity_pass;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read first, because navigateMainScreen relies on it once a code is handled.
        this.fillBaseOrStudyArchInfOnSuccess = getIntent().getBooleanExtra("_next_fill_user_inf_", true);

        setStatusBarWhite();

        passcodeDialog = new InviteCodeDialog();
        // The dialog cannot be cancelled, so it stays up until dismissDialog runs.
        passcodeDialog.show(getSupportFragmentManager(),"passcode");
        initLiveData();
    }

    @Override
    public void initViewObservable() {
        // An empty code skips the server call and routes directly; any other value, including
        // "000" from skipping, is sent through the view model.
        LiveEventBus.get(InviteCodeDialog.EVENT_INPUT_INVITE_CODE, String.class).observe(this, code -> {
            if (TextUtils.isEmpty(code)) {
                navigateMainScreen();
            } else {
                viewModel.postInviteCode(code);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the app through AppExit instead of returning to an earlier login step;
            // returning true consumes the key.
            AppExit.exit(LoginThreadInviteCodeActivity.this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the invite-code channel once this activity, its observer, is gone.
        EventBusHelper.clearBusEvent(InviteCodeDialog.EVENT_INPUT_INVITE_CODE);
    }

    private void initLiveData(){
        // The pair's first value is the success flag and its second is the error that is shown on
        // failure.
        viewModel.inviteCodePostNotifier.observe(this, valueErrorPair -> {
            if (valueErrorPair.first) {
                navigateMainScreen();
            } else {
                ErrorHandler.showErrorMessage(valueErrorPair.second);
            }
        });
    }

    private void navigateMainScreen() {
        // True uses the plain main-screen route. False builds a bundle with
        // PageArgsConstants.MainPageConstants.buildBundle using the flags false, true, false and
        // null, and routes with that bundle.
        if (fillBaseOrStudyArchInfOnSuccess) {
            // 跳转首页
            RouterMain.navigateMainScreen(false, true);
            BaseLoginViewModel.LoginFinishEventHolder.postLoginOrLaunchFinishEvent();
        } else {
            Bundle mainBundle = new Bundle();
            PageArgsConstants.MainPageConstants.buildBundle(mainBundle, false, true, false, null);
            RouterMain.navigateMainScreen(false, mainBundle);
            BaseLoginViewModel.LoginFinishEventHolder.postLoginOrLaunchFinishEvent();
        }
        // Done on both branches after routing, so the main screen sees the room flag.
        UserManager.getInstance().markUserEnterRoomOnMainScreen(true);

        // Finishing is delayed 500ms, so the main screen is launched before this activity and its
        // dialog go away.
        finishActivityDelay();
    }

    private void dismissDialog() {
        try {
            if (passcodeDialog != null) {
                // Uses dismissAllowingStateLoss because this can run after the activity's state is
                // saved; any exception is ignored, so finish() still runs.
                passcodeDialog.dismissAllowingStateLoss();
                passcodeDialog = null;
            }
        } catch (Exception e) {
        }
    }

    private void finishActivityDelay() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                finish();
            }
        }, 500);
    }
}
