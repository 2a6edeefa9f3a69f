/*
 * Drives the challenge-earnings withdraw flow through the UI under Robolectric, against one
 * backend server started for the whole class. Each test logs a user in through the data repository
 * and waits until the user profile has loaded. It then reaches the withdraw page the way the app
 * does, by clicking the wallet button on the Me fragment. Helpers lay out the channel list so its
 * rows exist, and find the confirm dialog by its fragment tag. After every test the main looper
 * runs 800 ms of simulated time, so work queued by one test has run before the next begins.
 */
package com.bralatec.module_study.activity.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_common.dialog.ConfirmDialog;
import com.bralatec.module_my.fragment.MeFragment;
import com.bralatec.module_study.databinding.LayoutStudyEarnWithdrawV2Binding;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.backend.BackendServer;

/** Withdrawing challenge earnings from the Me tab's wallet button. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeWithdrawTest {

    /**
     * One server serves every test in the class; startBackend creates it before the first test and
     * stopBackend stops it after the last.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @After
    public void settle() {
        pause();
    }

    /**
     * Runs 800 ms of simulated time on the main looper, executing every task due in that window,
     * so delayed UI work from the last action has run before the next one.
     */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /**
     * Signs a user in through the same repository calls the app uses. It clears stored tokens,
     * requests a code, and logs in with the code the server last issued for that number. It then
     * fetches the profile and idles until the listener reports it loaded.
     */
    private static void logIn(String mobile) {
        Utils.init(RuntimeEnvironment.getApplication());
        TokenProvider.getTokenProvider().clearAll();
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        // blockingFirst makes each request finish before the next line, so the code exists on the
        // server before latestCode reads it.
        repository.sendVerifyCode(mobile).blockingFirst();
        repository.loginByVerifyCode(mobile, server.latestCode(mobile)).blockingFirst();
        AtomicBoolean loaded = new AtomicBoolean();
        // The listener is one-shot in both modes, so it is dropped after its first answer; a load
        // error fails the test by throwing from the callback.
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
            public void onUserProfileLoadedOrUpdated(UserProfileWrapperEntity data, boolean tokenChanged, Long count) {
                loaded.set(true);
            }

            @Override
            public void onUserProfileLoadedOrUpdatedError(BusinessErrorException error, UserProfileWrapperEntity data, Long count) {
                throw new AssertionError(error);
            }
        }, 0);
        AppDriver.idleUntil("the signed-in user", loaded::get);
    }

    /** The Me tab's wallet button opens the withdraw home with the earnings loaded. */
    private static ActivityController<ChallengeWithdrawActivityV2> openWallet(String withdrawable) throws Exception {
        // Hosts the Me fragment in a bare activity, taps its wallet button and builds the withdraw
        // activity from the intent the click started. It returns only when the withdrawable amount
        // shows the expected text, e.g. "5.50", followed by an 800 ms pause.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment comes from the route table, the same lookup the app uses for the Me tab.
        MeFragment me = (MeFragment) RouteCenter.navigate("/user/me");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        AppDriver.idle();
        View wallet = me.getBinding().ivWallet;
        // isShown also requires every ancestor to be visible, so a hidden wallet button fails here
        // instead of taking a silent click.
        assertTrue(wallet.isShown());
        wallet.performClick();
        // Robolectric does not start activities on its own; the intent the click started is
        // captured and a controller built from it is set up through resume.
        ActivityController<ChallengeWithdrawActivityV2> page = Robolectric.buildActivity(ChallengeWithdrawActivityV2.class, AppDriver.awaitStartedActivity()).setup();
        LayoutStudyEarnWithdrawV2Binding b = (LayoutStudyEarnWithdrawV2Binding) page.get().getBinding();
        AppDriver.idleUntil("the earnings", () -> withdrawable.equals(b.tvWithdrawAmount.getText().toString()));
        pause();
        return page;
    }

    /**
     * Measures the channel list at 1080 px wide with unbounded height and lays it out, so the
     * RecyclerView creates its rows; without this, getChildAt would find no children. The position
     * is a child index among laid-out rows.
     */
    private static View channel(LayoutStudyEarnWithdrawV2Binding b, int position) {
        RecyclerView list = b.rvChallengeWithdrawChannel;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    private static ConfirmDialog dialog(ChallengeWithdrawActivityV2 page) {
        // The dialog is found by the tag equal to ConfirmDialog's simple class name, so this works
        // only for dialogs shown with that tag.
        AppDriver.idleUntil("a dialog", () -> page.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getSimpleName()) != null);
        return (ConfirmDialog) page.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getSimpleName());
    }

    /** A verified user with Alipay bound withdraws a finished challenge; WeChat, not bound, asks to bind and can't here. */
    @Test
    public void verifiedUserWithdrawsToBoundAlipay() throws Exception {
        logIn("13800000001");
        ChallengeWithdrawActivityV2 page = openWallet("5.50").get();
        LayoutStudyEarnWithdrawV2Binding b = (LayoutStudyEarnWithdrawV2Binding) page.getBinding();
        // The lower amount line shows the same earnings without the trailing zero and with a unit
        // suffix: 5.50 becomes 5.5元.
        assertEquals("5.5元", b.tvChallengeWithdrawAmount.getText().toString());

        // WeChat is not bound: binding needs the WeChat app, which is not here
        channel(b, 1).performClick();
        ConfirmDialog bind = dialog(page);
        // Confirming the bind prompt starts a WeChat bind, which fails here; the wait passes on a
        // toast starting with the bind-failure text.
        bind.requireView().findViewById(com.bralatec.lib_common.R.id.llConfirm).performClick();
        AppDriver.idleUntil("the bind answer", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("绑定失败"));
        pause();

        // Selects the first channel, the bound Alipay one for this user, then submits.
        channel(b, 0).performClick();
        pause();
        b.btnActionWithdraw.performClick();
        ConfirmDialog done = dialog(page);
        assertEquals("已提交", ((TextView) done.requireView().findViewById(com.bralatec.lib_common.R.id.txtTitle)).getText().toString());
        // After submitting, the withdrawable amount falls to 0.00, and the newest record, the
        // first on page 1 with page size 20, carries the under-review status text.
        AppDriver.idleUntil("the earnings after withdrawing", () -> "0.00".equals(b.tvWithdrawAmount.getText().toString()));
        assertEquals("审核中", Injection.INSTANCE.getDataRepository().getChallengeWithdrawRecords(1, 20).blockingFirst().get(0).statusText);
    }

    /** The challenge picker outlives a rotation of the withdraw page, its challenge still marked. */
    @Test
    public void challengePickerOutlivesRotation() throws Exception {
        // Opens the challenge picker, recreates the activity as a configuration change would, then
        // reads the picker back by its fragment tag.
        logIn("13800000002");
        ActivityController<ChallengeWithdrawActivityV2> controller = openWallet("3.00");
        ((LayoutStudyEarnWithdrawV2Binding) controller.get().getBinding()).tvSelectChallengeAmount.performClick();
        AppDriver.idle();

        // recreate destroys and rebuilds the activity, so the picker and its marked first row
        // (prefixed "● ") must come back from saved fragment state, not from the earlier tap.
        controller.recreate();
        AppDriver.idle();
        Fragment picker = controller.get().getSupportFragmentManager().findFragmentByTag("SelectChallengeAmountDialog");
        RecyclerView list = picker.requireView().findViewById(com.bralatec.module_study.R.id.rv_challenge_amounts);
        assertTrue(((TextView) AppDriver.item(list, 0).findViewById(com.bralatec.module_study.R.id.tv_challenge_name)).getText().toString().startsWith("● "));
    }

    /** Without real-name verification the withdrawal stops at the verification prompt. */
    @Test
    public void unverifiedUserIsAskedToVerify() throws Exception {
        logIn("13800000002");
        ChallengeWithdrawActivityV2 page = openWallet("3.00").get();
        LayoutStudyEarnWithdrawV2Binding b = (LayoutStudyEarnWithdrawV2Binding) page.getBinding();
        // Submitting before any channel is picked only shows the channel hint toast.
        b.btnActionWithdraw.performClick();
        AppDriver.idleUntil("the channel hint", () -> "请选择兑换渠道".equals(ShadowToast.getTextOfLatestToast()));
        pause();
        channel(b, 0).performClick();
        pause();
        // With a channel chosen, an unverified user gets the real-name prompt dialog and no
        // submission happens, so the earnings stay at 3.00.
        b.btnActionWithdraw.performClick();
        ConfirmDialog verify = dialog(page);
        assertEquals("实名认证提示", ((TextView) verify.requireView().findViewById(com.bralatec.lib_common.R.id.txtTitle)).getText().toString());
        assertEquals("3.00", b.tvWithdrawAmount.getText().toString());
    }
}
