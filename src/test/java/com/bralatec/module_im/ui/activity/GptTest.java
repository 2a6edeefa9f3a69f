/*
 * Tests the GPT assistant conversation, the limit on free questions, and buying the membership
 * through the order and payment screens. A single stub backend serves the whole class, so backend
 * state such as paid cards can carry from one test to another. setUp therefore clears stored
 * tokens, points the network base URL at the server, and clears saved chat records before each
 * test. ask sends a question and waits until its answer replaces the waiting row, and text reads a
 * laid-out row. priced waits for an order page to show its coin price and for the pay button's
 * one-tap-per-second limit to pass.
 */
package com.bralatec.module_im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.study.OrderDetailEntity;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_common.ui.PaymentPickerPopupFragmentV2;
import com.bralatec.module_im.utils.ChatgptHelper;
import com.bralatec.module_study.activity.order.OrderDetailActivity;
import com.bralatec.module_study.databinding.StudyActivityOrderDetailBinding;
import com.hyphenate.easeim.ImTestSupport;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ActivityChatGptBinding;
import com.hyphenate.easeim.databinding.ImActivityGptMemberBinding;
import com.hyphenate.easeim.databinding.ImActivityGptPayResultBinding;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.backend.BackendServer;

/** Asking the GPT assistant, its free questions running out, and buying its membership (unpaid). */
@RunWith(RobolectricTestRunner.class)
public class GptTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @AfterClass
    public static void stopBackend() {
        // The property is cleared before stopping the server, so no later code keeps a base URL
        // pointing at a stopped server.
        System.clearProperty(NetworkConstants.BASE_URL_PROPERTY);
        server.stop();
    }

    @Before
    public void setUp() {
        // Utils.init binds the utility library to the test application. Clearing tokens and chat
        // records keeps one test's login and conversation out of the next.
        Utils.init(RuntimeEnvironment.getApplication());
        TokenProvider.getTokenProvider().clearAll();
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        ChatgptHelper.clearRecords();
    }

    private static ActivityController<GptConversationActivity> openConversation() throws InterruptedException {
        ActivityController<GptConversationActivity> controller = Robolectric.buildActivity(GptConversationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GptConversationActivity.class)).setup();
        // settle() lets the page load its saved conversation and membership state before the test
        // reads it.
        AppDriver.settle();
        return controller;
    }

    /**
     * Sends a question and waits until the list holds rowsAfter rows and its last row is no longer
     * the waiting type. It then forces a 1080 by 4000 layout so rows have real width for text().
     * For example, the first question on a one-row list gives 3 rows: the question at 1 and the
     * answer at 2.
     */
    private static RecyclerView ask(GptConversationActivity page, String question, int rowsAfter) throws InterruptedException {
        ActivityChatGptBinding b = page.getBinding();
        b.etInputMessage.setText(question);
        assertTrue(b.tvActionSendMsg.isShown());
        b.tvActionSendMsg.performClick();
        // the answer took the place of the waiting row (its view type is 2)
        ImTestSupport.idleUntil(() -> b.rvChatRecyclerView.getAdapter().getItemCount() == rowsAfter
                && b.rvChatRecyclerView.getAdapter().getItemViewType(rowsAfter - 1) != 2);
        b.rvChatRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        b.rvChatRecyclerView.layout(0, 0, 1080, 4000);
        return b.rvChatRecyclerView;
    }

    private static String text(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for unbound rows, which the forced layout
        // in ask prevents. The width check fails for text that was bound but never laid out.
        TextView text = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_gpt_text);
        assertTrue(text.isShown() && text.getWidth() > 0);
        return text.getText().toString();
    }

    @Test
    public void aMembersQuestionsGetRepliesMadeFromThemAndStayForNextTime() throws Exception {
        ImTestSupport.logInApp(server, "13800000001");
        // her card, paid from coins the test puts into her wallet
        AppDriver.putCoins(server, "10001", "28");
        // Creates an order for the g1 package and pays it with coins, passing an empty list and 0
        // as given. That makes this user a member, so the alert is hidden.
        OrderDetailEntity card = Injection.INSTANCE.getDataRepository().createGptVipCardOrder("g1").blockingFirst();
        Injection.INSTANCE.getDataRepository().payCourseOrder(card.getId(), java.util.Collections.emptyList(), 0).blockingFirst();
        ActivityController<GptConversationActivity> controller = openConversation();
        GptConversationActivity page = controller.get();
        assertEquals(View.GONE, page.getBinding().layoutGptMembershipAlertLayout.getVisibility());

        RecyclerView list = ask(page, "How do I order coffee?", 3);
        assertEquals("How do I order coffee?", text(list, 1));
        // The stub answer quotes the question and counts its words: five for this one.
        assertEquals("You asked: \"How do I order coffee?\" (5 words). An answer could start with \"You can ...\".", text(list, 2));
        list = ask(page, "Where is the station?", 5);
        assertEquals("You asked: \"Where is the station?\" (4 words). An answer could start with \"It is in ...\".", text(list, 4));

        // Finishing and destroying the page, then opening a new one that shows all 5 rows, checks
        // that the conversation is saved between visits.
        page.finish();
        controller.pause().stop().destroy();
        GptConversationActivity again = openConversation().get();
        assertEquals(5, again.getBinding().rvChatRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void freeQuestionsRunOutAndTheNoticeOffersTheMembership() throws Exception {
        ImTestSupport.logInApp(server, "13800000003");
        GptConversationActivity page = openConversation().get();
        ActivityChatGptBinding b = page.getBinding();
        // A user with no card sees the membership alert as soon as the page opens.
        assertTrue(b.layoutGptMembershipAlertLayout.isShown());

        // Sending with an empty input only shows a toast; the list still has its single starting
        // row.
        b.tvActionSendMsg.performClick();
        assertEquals("请输入你的问题", ShadowToast.getTextOfLatestToast());
        assertEquals(1, b.rvChatRecyclerView.getAdapter().getItemCount());

        for (int i = 1; i <= 3; i++) {
            // After question i the list has 1 + 2i rows, with the answer at 2i. For example, i = 3
            // gives 7 rows with the answer at row 6.
            RecyclerView list = ask(page, "Question " + i, 1 + 2 * i);
            assertTrue(text(list, 2 * i).startsWith("You asked: \"Question " + i + "\""));
        }
        // The fourth question still adds two rows (9 in all), but its reply at row 8 carries an
        // open-membership link. Tapping the link starts GptMemberActivity.
        RecyclerView list = ask(page, "Question 4", 9);
        View open = list.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.tv_gpt_open_membership);
        assertTrue(open.isShown() && open.getWidth() > 0);
        open.performClick();
        assertEquals(GptMemberActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyingTheMembershipStaysUnpaid() throws Exception {
        ImTestSupport.logInApp(server, "13800000002");
        GptMemberActivity member = Robolectric.buildActivity(GptMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GptMemberActivity.class)).setup().get();
        ImActivityGptMemberBinding m = member.getBinding();
        // Waits for both packages to load. The displayed price belongs to the selected package.
        ImTestSupport.idleUntil(() -> m.rvPackage.getAdapter().getItemCount() == 2);
        assertEquals("¥28", m.tvPrice.getText().toString());
        assertTrue(m.btnPay.isShown());

        // Paying before ticking the agreement only shows a toast. Tapping llAgreement ticks it, so
        // the second pay tap creates the order and opens its detail page.
        m.btnPay.performClick();
        assertEquals("请先阅读并同意《GPT会员服务协议》", ShadowToast.getTextOfLatestToast());
        m.llAgreement.performClick();
        m.btnPay.performClick();
        ImTestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent orderPage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), orderPage.getComponent().getClassName());
        // The order page gets the new order's id through the arg_id extra, which is read back
        // later to check the order on the backend.
        String orderId = orderPage.getStringExtra("arg_id");

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, orderPage).setup().get();
        View pay = priced(detail);
        pay.performClick();
        ImTestSupport.idleUntil(() -> detail.getSupportFragmentManager()
                .findFragmentByTag(PaymentPickerPopupFragmentV2.class.getSimpleName()) != null);
        Fragment picker = detail.getSupportFragmentManager().findFragmentByTag(PaymentPickerPopupFragmentV2.class.getSimpleName());
        // Choosing Alipay ends with the unfinished-payment toast in this environment, so the order
        // is never paid.
        picker.requireView().findViewById(com.bralatec.lib_common.R.id.tvPaymentAlipay).performClick();
        ImTestSupport.idleUntil(() -> "支付未完成，请重新发起支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付未完成，请重新发起支付", ShadowToast.getTextOfLatestToast());

        OrderDetailEntity order = Injection.INSTANCE.getDataRepository().getCourseOrderDetail(orderId).blockingFirst();
        // The backend reports the order with type 8 and status 1, and no membership card is
        // attached to the user.
        assertEquals(8, order.getOrderType());
        assertEquals(1, order.getOrderStatus());
        assertNull(Injection.INSTANCE.getDataRepository().getChatgpt().blockingFirst().getVipCard());
    }

    /** The order page once it shows the order's price in coins, and its pay button. */
    private static View priced(OrderDetailActivity detail) throws InterruptedException {
        // Casts the page's binding to the study order layout, which holds the coin total, the pay
        // button and the membership card views.
        StudyActivityOrderDetailBinding b = (StudyActivityOrderDetailBinding) detail.getBinding();
        ImTestSupport.idleUntil(() -> "28".equals(b.tvPayGoldSum.getText().toString()));
        assertTrue(b.tvPay.isShown());
        assertTrue(b.layoutGptMemberCard.tvMemberCarName.getWidth() > 0 && b.layoutGptMemberCard.tvEquity.getWidth() > 0);
        // the pay button takes one tap a second
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        return b.tvPay;
    }


    @Test
    public void aCardPaidFromTheWalletShowsThePaidResultAndOpensTheQuestions() throws Exception {
        ImTestSupport.logInApp(server, "13800000003");
        // Puts 30 coins in the wallet, which covers the 28-coin price, so paying goes straight
        // through without the payment picker and opens GptPayResultActivity.
        AppDriver.putCoins(server, "10003", "30");
        OrderDetailEntity created = Injection.INSTANCE.getDataRepository().createGptVipCardOrder("g1").blockingFirst();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("arg_id", created.getId())).setup().get();
        View pay = priced(detail);
        pay.performClick();
        ImTestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent resultPage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GptPayResultActivity.class.getName(), resultPage.getComponent().getClassName());
        ImActivityGptPayResultBinding r = Robolectric.buildActivity(GptPayResultActivity.class, resultPage).setup().get().getBinding();
        // The result page fills in asynchronously, so the wait lasts until its success text is
        // set.
        ImTestSupport.idleUntil(() -> r.tvPaySuccess.getText().length() > 0);
        assertEquals("支付成功", r.tvPaySuccess.getText().toString());
        assertEquals("¥28", r.tvPricePaid.getText().toString());
        assertTrue(Injection.INSTANCE.getDataRepository().getChatgpt().blockingFirst().getVipCard().getPaid());

        // The button on the result page starts GptConversationActivity, where the now-paid member
        // can ask questions.
        r.btnToChat.performClick();
        assertEquals(GptConversationActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
