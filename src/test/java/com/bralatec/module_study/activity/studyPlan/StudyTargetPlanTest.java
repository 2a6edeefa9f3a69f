/*
 * Opens target 11's study plan from the second comment on the study tab and drives its purchase
 * with a VIP card. One test signs in a user whose wallet the test fills with enough coins, so
 * paying makes that user a member. The other test shows the flow without coins: the agreement
 * page, the toast when the agreement is not ticked, and the recharge sheet and payment picker,
 * which end on the unpaid notice and the result screen. Both tests share one backend, started
 * before the class and stopped after it, and both reach the plan screen through openPlan.
 */
package com.bralatec.module_study.activity.studyPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_common.dialog.ConfirmDialog;
import com.bralatec.lib_common.ui.PaymentPickerPopupFragment;
import com.bralatec.module_im.ui.activity.GptConversationActivity;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_study.R;
import com.bralatec.module_study.activity.order.CoursesPayResultActivityV2;
import com.bralatec.module_study.fragment.StudyHomeTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import standin.backend.BackendServer;

/** A comment's study plan, opened from the study tab, its agreement read, bought with a VIP card: the payment stays unpaid unless the wallet holds the coins. */
@RunWith(RobolectricTestRunner.class)
public class StudyTargetPlanTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** The study plan of target 11, opened from a comment on the study tab. */
    private static MyStudyTargetActivityV4 openPlan(MainActivity main) throws Exception {
        RecyclerView comments = StudyHomeTest.studyTab(main).requireView().findViewById(R.id.rvComment);
        AppDriver.idleUntil("the comments", () -> comments.getAdapter().getItemCount() == 3);
        comments.scrollToPosition(1);
        // Tapping the row's target container should start the plan activity, not the studying
        // screen. The intent's target_id is checked before the activity is launched.
        AppDriver.tap(AppDriver.item(comments, 1).findViewById(R.id.tv_study_target_container));
        Intent intent = AppDriver.awaitStartedActivity();
        assertEquals("11", intent.getStringExtra("target_id"));
        MyStudyTargetActivityV4 plan = AppDriver.launch(intent);
        // The wait needs more than one character in the price text, so a one-character text does
        // not pass the check.
        AppDriver.idleUntil("the plan's price", () -> ((TextView) plan.findViewById(R.id.tvPrice)).getText().length() > 1);
        return plan;
    }

    /** No paid order: no member and the assistant's free questions; a VIP card paid from coins the test put in the wallet makes a member. */
    @Test
    public void vipCardPaidFromTheWalletMakesAMember() throws Exception {
        MainActivity main = AppDriver.signedInMain(server, "13800000001");
        // Precondition: the signed-in user is not a member before the purchase.
        assertFalse(UserManager.getInstance().isVip());
        // A non-member sees the free-question notice in the assistant conversation. The activity
        // is finished once the notice is seen, so the test goes on from the main screen.
        RouteCenter.navigate("/message/gpt-conversation");
        GptConversationActivity gpt = AppDriver.launch(AppDriver.awaitStartedActivity());
        AppDriver.idleUntil("the free-question notice", () -> gpt.getBinding().layoutGptMembershipAlertLayout.isShown());
        gpt.finish();

        // 198 coins match the ¥198 price of the first card, which the second test checks, so the
        // wallet covers the payment without a recharge.
        AppDriver.putCoins(server, "10001", "198");
        MyStudyTargetActivityV4 plan = openPlan(main);
        AppDriver.tap(AppDriver.item(plan.findViewById(R.id.rvVipCard), 0));
        // The agreement box must be ticked before unlocking. Without it, the unlock only shows a
        // toast, as the second test checks.
        AppDriver.tap(plan.findViewById(R.id.cbAgree));
        AppDriver.tap(plan.findViewById(R.id.btnUnlock));
        AppDriver.idleUntil("a member", () -> UserManager.getInstance().isVip());
        // A paid order also opens the pay result screen.
        assertEquals(CoursesPayResultActivityV2.class.getName(), AppDriver.awaitStartedActivity().getComponent().getClassName());
    }

    @Test
    public void planFromACommentBoughtWithAVipCardStaysUnpaid() throws Exception {
        MyStudyTargetActivityV4 plan = openPlan(AppDriver.signedInMain(server, "13800000002"));
        assertEquals("日常口语三阶段计划", ((TextView) plan.findViewById(R.id.tvTitleName)).getText().toString());
        assertEquals("日常口语", ((TextView) plan.findViewById(R.id.tvTargetName)).getText().toString());
        // The comma view is expected to be hidden on this plan.
        assertFalse(plan.findViewById(R.id.tvComma).isShown());

        // the agreement opens on the H5 site of the setting: the backend stand-in's agreement page
        AppDriver.tap(plan.findViewById(R.id.tvAgreement));
        Activity agreement = AppDriver.launch(AppDriver.awaitStartedActivity());
        String url = shadowOf(agreement.<WebView>findViewById(com.bralatec.module_main.R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.getBaseUrl() + "agreement/service", url);
        try (Scanner html = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(html.next().contains("服务协议"));
        }

        // The button must be shown and laid out. The first tap comes before the agreement is
        // ticked, so only a toast results.
        View unlock = plan.findViewById(R.id.btnUnlock);
        assertTrue(unlock.isShown() && unlock.getWidth() > 0);
        AppDriver.tap(unlock);
        assertEquals("请先阅读并同意服务协议", ShadowToast.getTextOfLatestToast());

        RecyclerView cards = plan.findViewById(R.id.rvVipCard);
        AppDriver.tap(AppDriver.item(cards, 0));
        assertEquals("¥198", ((TextView) plan.findViewById(R.id.tvPrice)).getText().toString());
        AppDriver.tap(plan.findViewById(R.id.cbAgree));
        AppDriver.tap(unlock);
        // With no coins in the wallet, unlocking opens a recharge sheet for the full price,
        // 198.00.
        AppDriver.idleUntil("the recharge sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertEquals("需充值 ¥198.00", ((TextView) recharge.findViewById(R.id.tvTopUpAmount)).getText().toString());
        AppDriver.tap(recharge.findViewById(R.id.tvRecharge));
        PaymentPickerPopupFragment picker = AppDriver.findFragment(plan, PaymentPickerPopupFragment.class);
        // Picking Alipay leaves the order unpaid here, so a ConfirmDialog appears. Confirming it
        // opens the pay result screen and finishes the plan activity.
        AppDriver.tap(picker.requireView().findViewById(com.bralatec.lib_common.R.id.tvPaymentAlipay));
        AppDriver.idleUntil("the unpaid notice", () -> AppDriver.findFragment(plan, ConfirmDialog.class) != null);
        AppDriver.tap(AppDriver.findFragment(plan, ConfirmDialog.class).requireView().findViewById(com.bralatec.lib_common.R.id.llConfirm));
        Intent result = AppDriver.awaitStartedActivity();
        assertEquals(CoursesPayResultActivityV2.class.getName(), result.getComponent().getClassName());
        assertTrue(plan.isFinishing());
    }
}
