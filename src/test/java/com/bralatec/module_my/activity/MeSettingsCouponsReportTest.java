/*
 * Exercises screens reached from the Me tab against the stub backend, hosting fragments and
 * dialogs in a bare AppCompatActivity built in setUp. setUp clears tokens, points the network
 * config at the server and registers the ARouter route groups for user, coupon, promotion, reward
 * and login, so that RouteCenter.navigate can resolve their paths. Tests that need an account call
 * logIn, and openMeTab routes to /user/me and adds the fragment to the host. The tests cover the
 * notification switch, redeeming a coupon code, an IM-pushed coupon, the VIP-card promotion
 * dialog, a user report with two pictures and an IM reward dialog.
 */
package com.bralatec.module_my.activity;

import static com.bralatec.flo_app.AppDriver.awaitStartedActivity;
import static com.bralatec.flo_app.AppDriver.idle;
import static com.bralatec.flo_app.AppDriver.idleUntil;
import static com.bralatec.flo_app.AppDriver.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$coupon;
import com.alibaba.android.arouter.routes.ARouter$$Group$$login;
import com.alibaba.android.arouter.routes.ARouter$$Group$$promotion;
import com.alibaba.android.arouter.routes.ARouter$$Group$$reward;
import com.alibaba.android.arouter.routes.ARouter$$Group$$user;
import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.app.PromotionSettingEntity;
import com.bralatec.lib_base.bean.payment.CouponEntity;
import com.bralatec.lib_base.bean.payment.IMCouponWrapperEntity;
import com.bralatec.lib_base.bean.payment.RewardReceivedWrapperEntity;
import com.bralatec.lib_base.bean.payment.ShowInfoEntity;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.NetworkRequestConfig;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.JsonUtil;
import com.bralatec.lib_common.common.CouponDialogHelper;
import com.bralatec.lib_common.dialog.BaseDialogFragment;
import com.bralatec.lib_common.payment.dialog.RewardReceiveDialog;
import com.bralatec.lib_common.payment.utils.RewardReceivedDialogHelper;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.LoginActivityReportBinding;
import com.bralatec.module_login.databinding.MyActivitySettingNotificationV2Binding;
import com.bralatec.module_login.databinding.MyFragmentMeBinding;
import com.bralatec.module_login.ui.activity.ReportActivity;
import com.bralatec.module_my.dialog.coupon.CouponCommonDialog;
import com.bralatec.module_my.dialog.coupon.RedeemCouponDialog;
import com.bralatec.module_my.dialog.coupon.RedeemSuccessDialog;
import com.bralatec.module_my.dialog.promotion.VipCardPromotionDialog;
import com.bralatec.module_my.fragment.MeFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.backend.BackendServer;

/** Settings, coupons, promotions, report and rewards from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MeSettingsCouponsReportTest {

    private static BackendServer server;
    private DataRepository repository;
    /**
     * A bare activity built afresh in each setUp; the Me fragment and the IM dialogs are shown in
     * it.
     */
    private AppCompatActivity host;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Clearing the tokens keeps one test's login from reaching the next.
        TokenProvider.getTokenProvider().clearAll();
        NetworkRequestConfig.INSTANCE.init(server.getBaseUrl());
        repository = Injection.INSTANCE.getDataRepository();
        // Route groups are added by hand so that the paths used below resolve in the test runtime.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$user());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$coupon());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$promotion());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$reward());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$login());
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Signs in with a server-issued code and waits for the profile; unlike the main-screen tests,
     * it does not mark the archives full.
     */
    private void logIn(String mobile) {
        repository.sendVerifyCode(mobile).blockingFirst();
        repository.loginByVerifyCode(mobile, server.latestCode(mobile)).blockingFirst();
        AtomicBoolean loaded = new AtomicBoolean();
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
    }

    private MyFragmentMeBinding openMeTab() {
        // The route returns the Me fragment itself; commitNow adds it at once, so its binding
        // exists when it is returned.
        Fragment fragment = (Fragment) RouteCenter.navigate("/user/me");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return ((MeFragment) fragment).getBinding();
    }

    private static void tap(View view) {
        // A tap fails the test if the view is not visible and shown, so no test taps what a user
        // could not.
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(view.isShown());
        // 700 ms of looper time passes before each click, so work due within that delay runs
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        view.performClick();
        idle();
    }

    /**
     * Depth-first search for the first TextView whose text equals the string; it returns null if
     * none matches.
     */
    private static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = viewWithText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Me tab settings, notification settings; a switch turned off stays off on the server. */
    @Test
    public void notificationSwitchTurnedOffFromSettings() throws Exception {
        logIn("13800000002");
        tap(openMeTab().ivSetting);
        AppSettingsActivity settings = launch(awaitStartedActivity());
        // The settings row is found by its visible label, 通知设置.
        View row = viewWithText(settings.getWindow().getDecorView(), "通知设置");
        assertNotNull(row);
        tap(row);
        SettingNotificationActivityV2 page = launch(awaitStartedActivity());
        MyActivitySettingNotificationV2Binding b = (MyActivitySettingNotificationV2Binding) page.getBinding();
        // Waits until the friend switch is shown and on, the starting state loaded from the
        // server.
        idleUntil("switches", () -> b.friend.getSwitch().isShown() && b.friend.getSwitch().isChecked());
        assertEquals("每日20:00提醒", b.tvCourseStudyTime.getText().toString());

        tap(b.friend.getSwitch());
        // Polls the server's settings until the friend flag is off, which proves the change was
        // saved there and not only on screen.
        idleUntil("saved", () -> !repository.getNotificationSettings().blockingFirst().isFriendsMoment());
        assertFalse(b.friend.getSwitch().isChecked());
        // Only the switched setting changes; comments stay on.
        assertTrue(repository.getNotificationSettings().blockingFirst().isComment());
    }

    /** Coupons home lists the user's coupons; a wrong code is refused, a right one adds a coupon that opens its page. */
    @Test
    public void redeemCodeOnCouponsHome() throws Exception {
        // This account holds two coupons in the seed, which the list must show before redeeming.
        logIn("13800000001");
        tap(openMeTab().tvCoupons);
        CouponsActivity coupons = launch(awaitStartedActivity());
        RecyclerView list = coupons.findViewById(R.id.rvCoupons);
        idleUntil("two coupons", () -> list.getAdapter().getItemCount() == 2);

        tap(coupons.findViewById(R.id.btnRedeem));
        RedeemCouponDialog redeem = AppDriver.findFragment(coupons, RedeemCouponDialog.class);
        EditText code = redeem.requireView().findViewById(R.id.etCode);
        // ABC12 has five characters and is refused at once with a toast, while the six-character
        // ABC123 needs the server's answer, hence the idleUntil.
        code.setText("ABC12");
        tap(redeem.requireView().findViewById(R.id.btnOk));
        assertEquals("请输入正确兑换码", ShadowToast.getTextOfLatestToast());
        code.setText("ABC123");
        tap(redeem.requireView().findViewById(R.id.btnOk));
        idleUntil("refused", () -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        // The redeem dialog stays open after a refusal, so the next code can be tried.
        assertTrue(redeem.isAdded());

        // A code the server accepts, which adds a third coupon and opens the success dialog.
        code.setText("flo888");
        tap(redeem.requireView().findViewById(R.id.btnOk));
        idleUntil("redeemed", () -> AppDriver.findFragment(coupons, RedeemSuccessDialog.class) != null && list.getAdapter().getItemCount() == 3);
        RedeemSuccessDialog success = AppDriver.findFragment(coupons, RedeemSuccessDialog.class);
        // The success dialog's use button opens the coupon web page, titled 优惠活动.
        tap(success.requireView().findViewById(R.id.btnUse));
        Intent web = awaitStartedActivity();
        assertEquals(CouponWebViewActivity.class.getName(), web.getComponent().getClassName());
        CouponWebViewActivity page = launch(web);
        assertEquals("优惠活动", ((TextView) page.findViewById(R.id.txtTitle)).getText().toString());
    }

    /** A coupon the IM pushes pops up in its style's dialog; its button leads on and closes it. */
    @Test
    public void pushedCouponPopsUp() {
        logIn("13800000002");
        // A coupon built by hand as the IM would push it; its style common selects
        // CouponCommonDialog, as asserted below.
        CouponEntity coupon = new CouponEntity();
        coupon.name = "课程满减券";
        coupon.fixAmount = 30;
        coupon.showInfo = new ShowInfoEntity();
        coupon.showInfo.style = "common";
        coupon.showInfo.title = "课程优惠";
        coupon.showInfo.url = "diptok://coupon";
        // The dialog is shown in the activity in front, here host.
        CouponDialogHelper.handleImMessage(new IMCouponWrapperEntity(coupon));
        idle();
        CouponCommonDialog dialog = AppDriver.findFragment(host, CouponCommonDialog.class);
        assertNotNull(dialog);
        assertEquals("课程优惠", ((TextView) dialog.requireView().findViewById(R.id.tvTitle)).getText().toString());
        // The value shown is fixAmount 30 with a ¥ in front.
        assertEquals("¥30", ((TextView) dialog.requireView().findViewById(R.id.tvValue)).getText().toString());
        tap(dialog.requireView().findViewById(R.id.btnGet));
        assertEquals(CouponsActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
        // The button both starts the coupons page and closes the dialog.
        assertNull(AppDriver.findFragment(host, CouponCommonDialog.class));
    }

    /** The VIP-card promotion as MainActivity opens it; closing it tells the main screen to go on. */
    @Test
    public void vipCardPromotionClosesAndMainGoesOn() {
        Bundle args = new Bundle();
        args.putSerializable("promotion_extra", new PromotionSettingEntity(true, 0, "/promotion/vip.png"));
        DialogFragment dialog = (DialogFragment) RouteCenter.navigate("/promotion/vip-card", args);
        assertTrue(dialog instanceof VipCardPromotionDialog);
        AtomicBoolean dismissed = new AtomicBoolean();
        ((BaseDialogFragment) dialog).setOnDismissListener(d -> dismissed.set(true));
        // PromotionDialog is the tag under which the main screen shows this dialog.
        dialog.show(host.getSupportFragmentManager(), "PromotionDialog");
        idle();
        tap(dialog.requireView().findViewById(R.id.btnCancel));
        assertTrue(dismissed.get());
    }

    /** Report a user with a reason, a description and two pictures uploaded to the file store. */
    @Test
    public void reportUserWithTwoPictures() throws Exception {
        logIn("13800000001");
        Bundle args = new Bundle();
        args.putString("subject", "USER");
        // Reports user 10002, with the subject type USER.
        args.putString("subjectId", "10002");
        RouteCenter.navigate("/login/report", args);
        ReportActivity report = launch(awaitStartedActivity());
        LoginActivityReportBinding b = (LoginActivityReportBinding) report.getBinding();
        // The list is measured and laid out by hand, giving it a 1080 by 400 area, so that it
        // creates child views for getChildAt.
        b.recyclerView.measure(0, 0);
        b.recyclerView.layout(0, 0, 1080, 400);
        // The second reason row is chosen.
        tap(b.recyclerView.getChildAt(1));
        b.tvQuestionDesc.setText("发广告骚扰");

        // no picture yet: the report is not sent
        b.commonLayoutConfirm.performClick();
        // performClick is used directly here, skipping tap's checks and delay, since only the
        // refusal toast is of interest.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        // The picture grid is laid out the same way, so its first cell exists to tap.
        b.rv.measure(0, 0);
        b.rv.layout(0, 0, 1080, 300);
        tap(b.rv.getChildAt(0));
        // The first cell starts a content picker for a result, which the test answers itself.
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Intent result = new Intent();
        // Two URIs in one ClipData stand for a multiple selection.
        ClipData clip = ClipData.newRawUri("pictures", picture("a.png"));
        clip.addItem(new ClipData.Item(picture("b.png")));
        result.setClipData(clip);
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, result);
        idle();
        // The grid now has one cell more than the two pictures picked.
        assertEquals(3, b.rv.getAdapter().getItemCount());

        tap(b.commonLayoutConfirm);
        // The page finishes once the report and its pictures are sent.
        idleUntil("sent", report::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Writes four bytes, the start of the PNG signature, to a file in the app cache and returns
     * its file URI.
     */
    private static Uri picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return Uri.fromFile(file);
    }

    /** A reward the IM delivers shows who gave it and how much; the button closes it. */
    @Test
    public void rewardReceivedDialogShowsGiver() {
        // The reward JSON names the giver and the amount that the dialog text must show.
        RewardReceivedDialogHelper.handleImMessage(JsonUtil.toObj(
                "{\"reward\":{\"fromUserId\":\"10002\",\"fromUserName\":\"Tom\",\"amount\":5}}", RewardReceivedWrapperEntity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // RewardReceivedHelper shows it after 200 ms
        RewardReceiveDialog dialog = AppDriver.findFragment(host, RewardReceiveDialog.class);
        assertNotNull(dialog);
        // The text is built from fromUserName and amount: Tom and 5 give "Tom 打赏了你 5 语贝".
        assertEquals("Tom 打赏了你 5 语贝", ((TextView) dialog.requireView().findViewById(com.bralatec.lib_common.R.id.tvRewardContent)).getText().toString());
        // The OK button closes the dialog and removes its fragment from host.
        tap(dialog.requireView().findViewById(com.bralatec.lib_common.R.id.btnRewardOk));
        assertNull(AppDriver.findFragment(host, RewardReceiveDialog.class));
    }
}
