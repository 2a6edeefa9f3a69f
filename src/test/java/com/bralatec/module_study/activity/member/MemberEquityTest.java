/*
 * Walks a VIP card purchase that starts from the study tab. The path is the signed-in main screen,
 * the member entry in the study list's first row, the member equity page, its agreement gate, the
 * order detail page and its payment picker. There, choosing Alipay leaves the order unpaid. The
 * test then switches to the Me tab and checks that my orders shows the VIP order first, waiting
 * for payment. At two points the main looper is advanced by fixed times, because the buttons
 * involved ignore taps that come too soon after earlier ones.
 */
package com.bralatec.module_study.activity.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.flo_app.AppDriver;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_my.fragment.MeFragment;
import com.bralatec.module_study.R;
import com.bralatec.module_study.activity.order.MyCourseOrdersActivity;
import com.bralatec.module_study.activity.order.OrderDetailActivity;
import com.bralatec.module_study.databinding.StudyActivityMemberEquityBinding;
import com.bralatec.module_study.databinding.StudyActivityOrderDetailBinding;
import com.bralatec.module_study.fragment.StudyHomeTest;
import com.bralatec.lib_common.ui.PaymentPickerPopupFragmentV2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.backend.BackendServer;

/** The study tab's member entry: a VIP card chosen on the member equity page and ordered; the payment stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MemberEquityTest {

    /**
     * Shared across the class, so orders made here stay on the backend for any later test in it.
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

    @Test
    public void aVipCardOrderedFromTheStudyTabStaysUnpaidInMyOrders() throws Exception {
        // Signs in the second test user and returns the main screen, which all later tab and
        // fragment lookups go through.
        MainActivity main = AppDriver.signedInMain(server, "13800000002");
        RecyclerView comments = StudyHomeTest.studyTab(main).requireView().findViewById(R.id.rvComment);
        // The member entry lives in the first row of the study tab's list, so that row must be
        // bound before the tap.
        AppDriver.tap(AppDriver.item(comments, 0).findViewById(R.id.tvMemberRight));
        Intent intent = AppDriver.awaitStartedActivity();
        assertEquals(63, intent.getIntExtra("arg_action", 0));
        MemberEquityActivity page = AppDriver.launch(intent);
        StudyActivityMemberEquityBinding b = page.getBinding();
        // The card list loads asynchronously; one card must arrive before the pay button and hint
        // are read.
        AppDriver.idleUntil("the cards", () -> b.rvVipCard.getAdapter().getItemCount() == 1);
        assertEquals("立即开通 ¥198", b.tvBtnPayTitle.getText().toString());
        assertEquals("课程八折", b.tvVipCardHint.getText().toString());

        // The first tap comes before the agreement box is ticked, so it only raises the reminder
        // toast and starts no order.
        AppDriver.tap(b.btnPay);
        assertEquals("请先阅读并同意会员服务协议", ShadowToast.getTextOfLatestToast());
        AppDriver.tap(b.cbAgree);
        // With the box ticked, the same button now starts the order detail page instead of the
        // toast.
        AppDriver.tap(b.btnPay);
        Intent order = AppDriver.awaitStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());

        OrderDetailActivity detail = AppDriver.launch(order);
        StudyActivityOrderDetailBinding d = (StudyActivityOrderDetailBinding) detail.getBinding();
        // Waits for the order's price of 198 coins, which shows that the order has loaded before
        // its pay button is used.
        AppDriver.idleUntil("the order's price", () -> "198".equals(d.tvPayGoldSum.getText().toString()));
        // the pay button takes one tap a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        AppDriver.tap(d.tvPay);
        AppDriver.idleUntil("the payment picker", () -> detail.getSupportFragmentManager()
                .findFragmentByTag(PaymentPickerPopupFragmentV2.class.getSimpleName()) != null);
        Fragment picker = detail.getSupportFragmentManager().findFragmentByTag(PaymentPickerPopupFragmentV2.class.getSimpleName());
        // The Alipay choice does not complete in the test, so the page reports the payment as
        // unfinished and the order stays unpaid.
        AppDriver.tap(picker.requireView().findViewById(com.bralatec.lib_common.R.id.tvPaymentAlipay));
        AppDriver.idleUntil("the unpaid notice", () -> "支付未完成，请重新发起支付".equals(ShadowToast.getTextOfLatestToast()));

        // a while later the user turns to the Me tab (its taps wait out the study tab's)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Tab 4 is the Me tab. Its orders entry opens my orders, where the order just made is
        // expected in row 0.
        AppDriver.openTab(main, 4);
        AppDriver.tap(AppDriver.findFragment(main, MeFragment.class).getBinding().tvOrders);
        MyCourseOrdersActivity orders = AppDriver.launch(AppDriver.awaitStartedActivity());
        RecyclerView list = orders.findViewById(R.id.rvOrders);
        View first = AppDriver.item(list, 0);
        assertEquals("黄金会员", ((TextView) first.findViewById(R.id.tvOrderName)).getText().toString());
        // The VIP order must read as waiting for payment, matching the unpaid notice above.
        assertEquals("待支付", ((TextView) first.findViewById(R.id.tvOrderState)).getText().toString());
    }
}
