/*
 * Buys the study challenge package from the Me tab's make-money button, against a backend started
 * by AppDriver. Each test signs in its own user. openPackage then hosts MeFragment, clicks the
 * button, launches the StudyChallengeActivity this starts, and waits until the purchase fragment
 * inside its sheet shows the package name. One test pays with Alipay, the payment does not
 * complete, and the order is left unpaid. The other test tops up the wallet with coins, buys once
 * and is refused on a second buy.
 */
package com.bralatec.module_study.activity.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.study.OrderDetailEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_common.ui.PaymentPickerPopupFragmentV2;
import com.bralatec.module_my.fragment.MeFragment;
import com.bralatec.module_study.R;
import com.bralatec.module_study.fragment.ChallengePackagePurchaseFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.backend.BackendServer;

/** Buying the study challenge package from the Me tab's make-money button. */
@RunWith(RobolectricTestRunner.class)
public class ChallengePackageTest {

    private static BackendServer server;
    private DataRepository repository;

    @BeforeClass
    public static void startBackend() throws Exception {
        // One server serves the whole class; logIn below does not set the base URL itself.
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /**
     * The token store is cleared first so the given mobile signs in fresh, and repository is kept
     * for the order and package checks.
     */
    private void logIn(String mobile) {
        Utils.init(RuntimeEnvironment.getApplication());
        TokenProvider.getTokenProvider().clearAll();
        repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode(mobile).blockingFirst();
        repository.loginByVerifyCode(mobile, server.latestCode(mobile)).blockingFirst();
    }

    @After
    public void settle() {
        // One second of main-looper time lets work started late in a test run before the next test
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }


    /** The make-money button opens the package sheet with the package loaded. */
    private static Fragment openPackage() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // MeFragment comes from the /user/me route rather than being constructed directly.
        MeFragment me = (MeFragment) RouteCenter.navigate("/user/me");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        AppDriver.idle();
        View makeMoney = me.getBinding().tvMakeMoney;
        // The button must be visible before it is clicked, as it would be for a user.
        assertTrue(makeMoney.isShown());
        makeMoney.performClick();
        // The click starts StudyChallengeActivity; awaitStartedActivity takes its intent, and
        // launch builds the screen from it.
        StudyChallengeActivity page = AppDriver.launch(AppDriver.awaitStartedActivity());
        Fragment sheet = page.getSupportFragmentManager().findFragmentByTag(StudyChallengeActivity.TAG);
        // The purchase fragment is the first child of the sheet found by
        // StudyChallengeActivity.TAG; an empty child list would throw here.
        Fragment purchase = sheet.getChildFragmentManager().getFragments().get(0);
        // The package name appearing shows that the package has loaded from the backend.
        AppDriver.idleUntil("the package", () -> "21天口语挑战礼包".equals(
                ((TextView) purchase.requireView().findViewById(R.id.tvChallengePackageName)).getText().toString()));
        return purchase;
    }

    @Test
    public void packageIsLeftUnpaidWhenAlipayDoesNotPay() throws Exception {
        // This number is not the one the coin test tops up.
        logIn("13800000003");
        Fragment purchase = openPackage();
        View buy = purchase.requireView().findViewById(R.id.btnChallengePackageBuy);
        assertTrue(buy.isShown());
        buy.performClick();
        // With no coins, the buy opens the payment picker as a child of the purchase fragment,
        // tagged with the picker class's simple name.
        AppDriver.idleUntil("the recharge picker", () -> purchase.getChildFragmentManager()
                .findFragmentByTag(PaymentPickerPopupFragmentV2.class.getSimpleName()) != null);
        Fragment picker = purchase.getChildFragmentManager().findFragmentByTag(PaymentPickerPopupFragmentV2.class.getSimpleName());
        // The picker shows the amount to pay for the package.
        assertEquals("需充值 ¥9.90", ((TextView) picker.requireView().findViewById(com.bralatec.lib_common.R.id.tvRechargeAmount)).getText().toString());
        picker.requireView().findViewById(com.bralatec.lib_common.R.id.tvPaymentAlipay).performClick();
        // The waited-for toast is the message the app shows when a payment does not complete.
        AppDriver.idleUntil("Alipay's answer", () -> "支付未完成，请重新发起支付".equals(ShadowToast.getTextOfLatestToast()));
        // The first course order is the one this buy created, and its type and status are checked
        // by their raw values.
        OrderDetailEntity order = repository.getCourseOrders().blockingFirst().get(0);
        assertEquals(6, order.getOrderType());
        assertEquals(1, order.getOrderStatus());
    }

    @Test
    public void walletWithCoinsBuysPackageOnce() throws Exception {
        logIn("13800000002");
        // Puts 20 coins in user 10002's wallet before the sheet opens, so the buy is paid from the
        // wallet.
        AppDriver.putCoins(server, "10002", "20");
        Fragment purchase = openPackage();
        purchase.requireView().findViewById(R.id.btnChallengePackageBuy).performClick();
        AppDriver.idleUntil("the purchase", () -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the buy, the package's first equity is marked as gained.
        assertTrue(repository.getChallengePackage().blockingFirst().getEquityList().get(0).getGained());

        // buying it again is refused
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The second click comes after the first toast has settled, and the refusal toast is
        // matched by the text it contains.
        purchase.requireView().findViewById(R.id.btnChallengePackageBuy).performClick();
        AppDriver.idleUntil("the refusal", () -> ShadowToast.getTextOfLatestToast().contains("无需重复购买"));
        // Sets the wallet back to zero so user 10002 carries no coins into other tests.
        AppDriver.putCoins(server, "10002", "0");
    }
}
