/*
 * Drives youth mode end to end against the stub backend that AppDriver.startBackend provides. Each
 * test signs in its own account with logIn; openMain then starts MainActivity, waits for its youth
 * mode manager and dismisses the daily notice. The first test turns youth mode on through the Me
 * tab, the settings and the youth mode page with the password 2468. It then advances the main
 * looper 41 minutes and checks that the lock refuses back and a wrong password but closes on the
 * right one. The second test turns youth mode on directly and, once locked, turns it off by
 * recovering the password with a code from the server.
 */
package com.bralatec.module_main.ui;

import static com.bralatec.flo_app.AppDriver.awaitStartedActivity;
import static com.bralatec.flo_app.AppDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.constant.PageArgsConstants;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.NetworkRequestConfig;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.store.CommonSharedPrefs;
import com.bralatec.lib_common.dialog.ConfirmDialog;
import com.bralatec.lib_common.widget.VerificationCodeView;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.MyActivityPasswordRecoveryBinding;
import com.bralatec.module_login.databinding.MyActivityYouthModeBinding;
import com.bralatec.module_main.service.YouthModeServiceManager;
import com.bralatec.module_my.activity.AppSettingsActivity;
import com.bralatec.module_my.activity.PasswordRecoveryActivity;
import com.bralatec.module_my.activity.YouthModeActivity;
import com.bralatec.module_my.dialog.AdolescentModelDialog;
import com.bralatec.module_my.fragment.MeFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.backend.BackendServer;

/** Youth mode from the main screen: the daily notice, turning it on, the lock when today's time is up. */
@RunWith(RobolectricTestRunner.class)
public class YouthModeTest {

    /**
     * Two accounts, one for each test, so that neither test's login ends the other's session.
     */
    private static final String TOM = "13800000002";
    private static final String SARA = "13800000005";
    private static BackendServer server;
    private DataRepository repository;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The backend comes from AppDriver with its stock seed, unlike the edited seed of the
        // popups test.
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }


    /**
     * Controllers started in the current test, closed by tearDown.
     */
    private final List<ActivityController<? extends Activity>> mLaunched = new ArrayList<>();

    /** Starts the activity the intent names; it is destroyed after the test, so nothing of it outlives the test. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // Loads the class that the intent names by reflection, so the intent must carry an
        // explicit component.
        ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        mLaunched.add(controller);
        AppDriver.idle();
        return controller.get();
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : mLaunched) {
            // Skips activities that are already destroyed, so none is destroyed twice.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Runs what the destroyed activities posted before the next test begins.
        AppDriver.idle();
    }

    /**
     * No one is signed in here; each test calls logIn with its own phone.
     */
    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Clearing the tokens keeps the previous test's session out of this one.
        TokenProvider.getTokenProvider().clearAll();
        NetworkRequestConfig.INSTANCE.init(server.getBaseUrl());
        repository = Injection.INSTANCE.getDataRepository();
    }

    /** Each test signs in a user of its own, so no test's session is ended by another's login. */
    private void logIn(String mobile) {
        // The server issues a code on request and latestCode reads it back, so the login needs no
        // real SMS.
        repository.sendVerifyCode(mobile).blockingFirst();
        repository.loginByVerifyCode(mobile, server.latestCode(mobile)).blockingFirst();
        AtomicBoolean loaded = new AtomicBoolean();
        // One-shot listener: success sets the flag that idleUntil waits on, and an error fails the
        // test at once.
        UserManager.getInstance().fetchUser(new UserManager.UserProfileLoaderListener() {
            @Override
            public boolean isOneShot(boolean fromDataObserve) {
                return true;
            }

            @Override
            public boolean isOneShotOnDisposed() {
                return true;
            }

            @Override
            public void onUserProfileLoadedOrUpdated(@Nullable UserProfileWrapperEntity data, boolean tokenChanged, @Nullable Long count) {
                loaded.set(true);
            }

            @Override
            public void onUserProfileLoadedOrUpdatedError(@Nullable BusinessErrorException error, @Nullable UserProfileWrapperEntity data, @Nullable Long count) {
                throw new AssertionError(error);
            }
        }, 0);
        idleUntil("the user", loaded::get);
        // Marking the archives full keeps the main screen from opening the forcible archives page.
        CommonSharedPrefs.markFullUserArchives(true);
    }

    /**
     * Advances the main looper clock, running every task that falls due within the duration.
     */
    private static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static void tap(View view) {
        // Each tap comes after 1100 ms of looper time, so work due within that delay has run.
        idleFor(Duration.ofMillis(1100));
        AppDriver.tap(view);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly; it
     * returns null if none matches.
     */
    private static View viewWithText(View root, String text) {
        // contentEquals compares characters only, so spans on the view's text do not stop a match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The main screen once its youth mode manager runs; the daily notice shows as youth mode is off. */
    private MainActivity openMain() throws Exception {
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The manager is set only once the screen has started watching youth mode, so waiting for
        // it orders the checks below.
        idleUntil("youth mode to be watched", () -> main.getMYouthModeServiceManager() != null);
        // Two seconds of looper time for the daily notice to be posted.
        idleFor(Duration.ofSeconds(2));
        // The notice is looked up under the simple name of YouthModeCallback, which is the tag it
        // is shown with.
        ConfirmDialog notice = (ConfirmDialog) main.getSupportFragmentManager().findFragmentByTag(YouthModeCallback.class.getSimpleName());
        assertNotNull("the daily youth mode notice", notice);
        // Dismissing the notice keeps it from covering the screens the test taps next.
        notice.dismiss();
        return main;
    }

    private static void typeCode(VerificationCodeView code, String digits) {
        // Clearing first means that a second entry replaces the first instead of adding to it, as
        // with 1357 followed by 2468 below.
        code.getEditText().setText("");
        code.getEditText().append(digits);
        AppDriver.idle();
    }

    private static AdolescentModelDialog lockDialog() {
        // Only the latest dialog is checked, and it counts only if it is an AdolescentModelDialog
        // that is showing; otherwise the result is null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AdolescentModelDialog && dialog.isShowing() ? (AdolescentModelDialog) dialog : null;
    }

    @Test
    public void youthModeTurnedOnLocksMainWhenTimeIsUpUntilThePassword() throws Exception {
        logIn(TOM);
        MainActivity main = openMain();
        // The bottom navigation's first child holds the tab views in order.
        ViewGroup tabs = (ViewGroup) main.getBinding().navMainBottom.getChildAt(0);
        // Tab id 4 is converted to its index, which opens the tab that MeFragment is then found
        // in.
        tap(tabs.getChildAt(PageArgsConstants.MainPageConstants.convertTabIdToIndex(4)));
        MeFragment me = AppDriver.findFragment(main, MeFragment.class);
        tap(me.getBinding().ivSetting);
        AppSettingsActivity settings = start(awaitStartedActivity());
        tap(viewWithText(settings.getWindow().getDecorView(), "青少年模式"));
        YouthModeActivity page = start(awaitStartedActivity());
        MyActivityYouthModeBinding b = (MyActivityYouthModeBinding) page.getBinding();
        assertEquals("青少年模式未开启", b.tvYouthModeStatus.getText().toString());
        // Typing the four-digit password on the youth mode page turns the mode on, which the
        // status text then shows.
        typeCode(b.verificationCodeView, "2468");
        assertEquals("青少年模式已开启", b.tvYouthModeStatus.getText().toString());

        // half an hour is allowed; at forty minutes the main screen locks
        idleFor(Duration.ofMinutes(30));
        // After 30 minutes there is no lock yet; 11 more minutes make 41, just past the limit.
        assertFalse(lockDialog() != null);
        idleFor(Duration.ofMinutes(11));
        AdolescentModelDialog lock = lockDialog();
        assertNotNull("the youth mode lock", lock);
        // onKeyDown returns true for back, meaning the lock consumes the key and back cannot close
        // it.
        assertTrue(lock.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        VerificationCodeView code = lock.findViewById(R.id.verificationCodeView);
        // 1357 differs from the password set, so the lock must show a toast and stay open.
        typeCode(code, "1357");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(lock.isShowing());
        typeCode(code, "2468");
        assertFalse(lock.isShowing());
        // Unlocking with the password closes the lock but leaves youth mode on.
        assertTrue(YouthModeServiceManager.isOpen(main));
    }

    @Test
    public void forgottenPasswordIsRecoveredByTheAccountsPhone() throws Exception {
        logIn(SARA);
        MainActivity main = openMain();
        // Turns youth mode on directly with the password, skipping the settings pages that the
        // first test goes through.
        YouthModeServiceManager.open(main, "2468");
        // 41 minutes passes the time allowed, so the lock must be up.
        idleFor(Duration.ofMinutes(41));
        AdolescentModelDialog lock = lockDialog();
        assertNotNull(lock);

        TextView forget = lock.findViewById(R.id.tvForgetPassword);
        Spanned text = (Spanned) forget.getText();
        // Clicks the first clickable span in the forgotten-password text; the text must be Spanned
        // with at least one such span.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(forget);
        PasswordRecoveryActivity recovery = start(awaitStartedActivity());
        MyActivityPasswordRecoveryBinding b = (MyActivityPasswordRecoveryBinding) recovery.getBinding();
        // The account's phone is shown masked, with only its first three and last four digits.
        assertTrue(b.tvMobile.getText().toString().contains("138****0005"));
        tap(b.tvGetCode);
        // The tap asks the server for a code; the test waits until one exists for this account.
        idleUntil("the code", () -> server.latestCode(SARA) != null);

        // Picks a six-digit code that is sure to differ from the issued one: 000001 if the
        // server's code is 000000, otherwise 000000.
        b.etCode.setText("000000".equals(server.latestCode(SARA)) ? "000001" : "000000");
        tap(b.tvConfirm);
        idleUntil("the refusal", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves youth mode on.
        assertTrue(YouthModeServiceManager.isOpen(main));

        // The code the server issued is accepted, after which the recovery page finishes.
        b.etCode.setText(server.latestCode(SARA));
        tap(b.tvConfirm);
        idleUntil("youth mode off", recovery::isFinishing);
        assertFalse(YouthModeServiceManager.isOpen(main));
        // Turning the mode off through recovery also closes the lock dialog that was open on the
        // main screen.
        assertFalse(lock.isShowing());
    }
}
