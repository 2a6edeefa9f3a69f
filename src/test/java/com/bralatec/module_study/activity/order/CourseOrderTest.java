/*
 * Covers the course order flow against a local backend started once for the class. It prepares and
 * pays an order, handles an unpaid order's detail, keeps the payment picker through a rotation,
 * pays from the wallet and lists my orders. setUp signs in the first test user and waits until the
 * user profile has loaded, so every test starts signed in with the profile ready. Tests mix direct
 * repository calls, which create orders and read their backend status, with taps on the screens.
 * pause is placed between taps on buttons that ignore rapid repeats, and settle idles after each
 * test so the next one's taps are accepted. openPreparePage skips the course detail screen: it
 * prepares the order through the repository and routes straight to the order page.
 */
package com.bralatec.module_study.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.bean.study.OrderDetailEntity;
import com.bralatec.lib_base.bean.study.OrderPrepareEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_common.router.RouterStudy;
import com.bralatec.lib_common.ui.PaymentPickerPopupFragmentV2;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_my.fragment.MeFragment;
import com.bralatec.module_study.R;
import com.bralatec.module_study.activity.course.CourseDetailActivityV2;
import com.bralatec.module_study.adapter.StudyPayResultCourseAdapter;
import com.bralatec.module_study.databinding.StudyActivityOrderDetailBinding;
import com.bralatec.module_study.databinding.StudyActivityOrderPrepareBinding;
import com.bralatec.module_study.databinding.StudyActivityPayResultBinding;
import com.bralatec.module_study.fragment.StudyHomeTest;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import standin.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Preparing and paying a course order, its detail, the payment result and my orders. */
@RunWith(RobolectricTestRunner.class)
public class CourseOrderTest {

    /**
     * Shared across the class, so orders created by one test can still be on the backend in later
     * ones. Counts are therefore checked relative to earlier counts or with >=.
     */
    private static BackendServer server;
    /**
     * Set in setUp after sign-in; used to create orders and to read their backend status directly.
     */
    private DataRepository repository;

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
        TokenProvider.getTokenProvider().clearAll();
        repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode("13800000001").blockingFirst();
        repository.loginByVerifyCode("13800000001", server.latestCode("13800000001")).blockingFirst();
        // An AtomicBoolean because it is set in the listener callback and read by the polling
        // lambda below.
        java.util.concurrent.atomic.AtomicBoolean loaded = new java.util.concurrent.atomic.AtomicBoolean();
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
                // A failed profile load throws at once, so setUp fails with the error instead of
                // waiting in idleUntil.
                throw new AssertionError(error);
            }
        }, 0);
        // Tests start only after the profile callback has fired.
        AppDriver.idleUntil("the signed-in user", loaded::get);
    }

    /** Lets the Me tab's click debouncing (a static switch re-enabled by a posted task) recover before the next test. */
    @After
    public void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }


    private static void shown(View v) {
        assertEquals(View.VISIBLE, v.getVisibility());
        // VISIBLE alone is not enough: isShown also needs every ancestor visible and the view
        // attached.
        assertTrue(v.isShown());
    }

    private static void pause() {
        // Advances the main looper 1.6 s, so a button that ignores taps coming too quickly after
        // another will accept the next performClick.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    /** The order page of a course bought from its detail (sourcePage 11), prices worked out. */
    private OrderPrepareActivityV2 openPreparePage(String courseId, String expectedPrice) throws Exception {
        // The repository prepares the order for the one course, and its prepare entity is passed
        // to the route as the page's data.
        OrderPrepareEntity prepare = repository.prepareCourseOrder(Collections.singletonList(courseId)).blockingFirst();
        RouterStudy.navigateOrderPreparePage(prepare, 11, false);
        OrderPrepareActivityV2 page = AppDriver.launch(AppDriver.awaitStartedActivity());
        StudyActivityOrderPrepareBinding b = (StudyActivityOrderPrepareBinding) page.getBinding();
        // The price is computed asynchronously, so the page is returned only once the expected
        // amount appears in the price text.
        AppDriver.idleUntil("the price with coupon and points", () -> b.tvPrice.getText().toString().contains(expectedPrice));
        return page;
    }

    /** Coupon and points come off; paying needs the terms; a recharge stays unpaid and the order waits. */
    @Test
    public void preparedOrderWithCouponIsLeftUnpaidAndWaits() throws Exception {
        // Course "c1" is expected at 18 once the coupon and points are applied; the wallet test
        // below relies on the same 18.
        OrderPrepareActivityV2 page = openPreparePage("c1", "18");
        StudyActivityOrderPrepareBinding b = (StudyActivityOrderPrepareBinding) page.getBinding();
        assertEquals("-¥10", b.layoutOrderDetailed.tvCouponValue.getText().toString());

        // paying before ticking the terms makes no order
        int ordersBefore = repository.getCourseOrders().blockingFirst().size();
        shown(b.btnPay);
        b.btnPay.performClick();
        AppDriver.idle();
        // No picker and an unchanged order count together show that the tap did nothing without
        // the terms.
        assertNull(page.getSupportFragmentManager().findFragmentByTag(PaymentPickerPopupFragmentV2.class.getSimpleName()));
        assertEquals(ordersBefore, repository.getCourseOrders().blockingFirst().size());

        // Each tap is preceded by a pause, so the checkbox and the pay button both take their
        // taps.
        pause();
        b.cbAgree.performClick();
        pause();
        b.btnPay.performClick();
        AppDriver.idleUntil("the recharge picker", () -> page.getSupportFragmentManager()
                .findFragmentByTag(PaymentPickerPopupFragmentV2.class.getSimpleName()) != null);
        Fragment picker = page.getSupportFragmentManager().findFragmentByTag(PaymentPickerPopupFragmentV2.class.getSimpleName());
        View alipay = picker.requireView().findViewById(com.bralatec.lib_common.R.id.tvPaymentAlipay);
        shown(alipay);
        alipay.performClick();

        // Choosing Alipay does not complete here, so the page moves to the order detail in waiting
        // mode and toasts the unpaid notice.
        Intent waiting = AppDriver.awaitStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), waiting.getComponent().getClassName());
        assertEquals(OrderDetailActivity.SHOW_UI_ACTION_DETAIL_ORDER_WAIT, waiting.getIntExtra("arg_action", 0));
        assertEquals("支付未完成，请重新发起支付", ShadowToast.getTextOfLatestToast());
        OrderDetailEntity order = repository.getCourseOrderDetail(waiting.getStringExtra("arg_id")).blockingFirst();
        // Status 1 is what an unpaid order reads here. The cancel test expects 3 after cancelling,
        // and the wallet test expects 2 after paying.
        assertEquals(1, order.getOrderStatus());
        // The order's coin amount is the discounted 18 seen on the prepare page.
        assertEquals("18", order.getCoin());
    }

    /** An unpaid order's detail; paying through WeChat fails as not installed, then the order is cancelled. */
    @Test
    public void unpaidOrderDetailPaysThenCancels() throws Exception {
        OrderPrepareEntity prepare = repository.prepareCourseOrder(Collections.singletonList("c2")).blockingFirst();
        // The order is created straight through the repository with sourcePage 11, the same value
        // openPreparePage routes with.
        OrderDetailEntity order = repository.createCourseOrder("c2", "", prepare.getPrepareId(), 11, 0, false).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("arg_id", order.getId()).putExtra("arg_action", OrderDetailActivity.SHOW_UI_ACTION_DETAIL_ORDER_WAIT);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        StudyActivityOrderDetailBinding b = (StudyActivityOrderDetailBinding) detail.getBinding();
        // Course "c2" costs 45.5 coins; waiting for that text shows the order has loaded.
        AppDriver.idleUntil("the order", () -> "45.5".equals(b.tvPayGoldSum.getText().toString()));

        shown(b.tvPay);
        b.tvPay.performClick();
        AppDriver.idleUntil("the recharge picker", () -> detail.getSupportFragmentManager()
                .findFragmentByTag(PaymentPickerPopupFragmentV2.class.getSimpleName()) != null);
        Fragment picker = detail.getSupportFragmentManager().findFragmentByTag(PaymentPickerPopupFragmentV2.class.getSimpleName());
        // WeChat is not available in the test environment, so the page only toasts that it is
        // missing and the order stays at status 1.
        picker.requireView().findViewById(com.bralatec.lib_common.R.id.tvPaymentWechat).performClick();
        AppDriver.idleUntil("WeChat's answer", () -> "您未安装微信或微信版本过低".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, repository.getCourseOrderDetail(order.getId()).blockingFirst().getOrderStatus());

        // Waits out the earlier tap before the cancel button is used.
        pause();
        shown(b.tvCancelOrder);
        b.tvCancelOrder.performClick();
        AppDriver.idle();
        // The cancel button opens a confirm dialog found under the tag "confirmDialog".
        com.bralatec.lib_common.dialog.ConfirmDialog confirm = (com.bralatec.lib_common.dialog.ConfirmDialog)
                detail.getSupportFragmentManager().findFragmentByTag("confirmDialog");
        assertNotNull(confirm);
        String question = ((TextView) confirm.requireView().findViewById(com.bralatec.lib_common.R.id.txtContent)).getText().toString();
        // The question must be about cancelling rather than deleting; the text is passed as the
        // failure message.
        assertTrue(question, question.contains("取消") && !question.contains("删除"));
        confirm.requireView().findViewById(com.bralatec.lib_common.R.id.llConfirm).performClick();
        AppDriver.idleUntil("the cancel", () -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        // Status 3 is read back from the backend after the confirmation.
        assertEquals(3, repository.getCourseOrderDetail(order.getId()).blockingFirst().getOrderStatus());
    }

    /** The recharge picker outlives a rotation of the order's detail with its amounts, and closes on cancel. */
    @Test
    public void rechargePickerOutlivesRotation() throws Exception {
        OrderPrepareEntity prepare = repository.prepareCourseOrder(Collections.singletonList("c2")).blockingFirst();
        OrderDetailEntity order = repository.createCourseOrder("c2", "", prepare.getPrepareId(), 11, 0, false).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("arg_id", order.getId()).putExtra("arg_action", OrderDetailActivity.SHOW_UI_ACTION_DETAIL_ORDER_WAIT);
        // The controller is kept so the activity can be recreated; controller.get() returns the
        // current instance afterwards.
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        StudyActivityOrderDetailBinding b = (StudyActivityOrderDetailBinding) controller.get().getBinding();
        AppDriver.idleUntil("the order", () -> "45.5".equals(b.tvPayGoldSum.getText().toString()));
        b.tvPay.performClick();
        AppDriver.idleUntil("the recharge picker", () -> AppDriver.findFragment(controller.get(), PaymentPickerPopupFragmentV2.class) != null);

        // recreate destroys the activity and builds a new one as a configuration change does. The
        // picker found below is the one the fragment manager restored.
        controller.recreate();
        AppDriver.idle();
        View picker = AppDriver.findFragment(controller.get(), PaymentPickerPopupFragmentV2.class).requireView();
        // The coin amount shows as 45.5, while the recharge amount is formatted to two decimals as
        // 45.50.
        assertEquals("需支付 45.5 微语币", ((TextView) picker.findViewById(com.bralatec.lib_common.R.id.tvRequiredCoin)).getText().toString());
        assertEquals("需充值 ¥45.50", ((TextView) picker.findViewById(com.bralatec.lib_common.R.id.tvRechargeAmount)).getText().toString());
        picker.findViewById(com.bralatec.lib_common.R.id.tvPaymentCancel).performClick();
        AppDriver.idle();
        // Cancel must remove the picker, not just hide it, so the lookup finds nothing.
        assertNull(AppDriver.findFragment(controller.get(), PaymentPickerPopupFragmentV2.class));
    }

    /**
     * With coins in the wallet the order is paid from it; the result recommends other courses and the course group;
     * the order's detail shows the wallet as its pay way, and 继续学习 leads to the study tab counting the course among my courses.
     */
    @Test
    public void walletPaysOrderAndResultRecommendsCourses() throws Exception {
        // With 100 coins the wallet covers the 18-coin order, so the pay tap leads straight to the
        // result page with no recharge picker.
        AppDriver.putCoins(server, "10001", "100");
        OrderPrepareActivityV2 page = openPreparePage("c1", "18");
        StudyActivityOrderPrepareBinding b = (StudyActivityOrderPrepareBinding) page.getBinding();
        pause();
        b.cbAgree.performClick();
        pause();
        b.btnPay.performClick();

        Intent result = AppDriver.awaitStartedActivity();
        assertEquals(CoursesPayResultActivityV2.class.getName(), result.getComponent().getClassName());
        CoursesPayResultActivityV2 resultPage = AppDriver.launch(result);
        StudyActivityPayResultBinding r = (StudyActivityPayResultBinding) resultPage.getBinding();
        shown(r.tvSuccess);
        // Four recommended courses must load before row 0 is tapped.
        AppDriver.idleUntil("recommended courses", () -> r.recyclerView.getAdapter() != null && r.recyclerView.getAdapter().getItemCount() == 4);
        AppDriver.idleUntil("the course group", () -> r.layoutJoinGroup.getRoot().getVisibility() == View.VISIBLE);
        assertEquals("日常问候学习群", r.layoutJoinGroup.tvJoinGroupTitle.getText().toString());
        AppDriver.tap(AppDriver.item(r.recyclerView, 0));
        Intent course = AppDriver.awaitStartedActivity();
        assertEquals(CourseDetailActivityV2.class.getName(), course.getComponent().getClassName());
        // The course page opens with the id of the first recommended item.
        assertEquals(((StudyPayResultCourseAdapter) r.recyclerView.getAdapter()).getItem(0).getId(), course.getStringExtra("arg_id"));

        List<OrderDetailEntity> orders = repository.getCourseOrders().blockingFirst();
        // Index 0 is taken as this order, since the list puts the newest first.
        assertEquals(2, orders.get(0).getOrderStatus());
        // 100 coins minus the 18 paid leaves 82 in the wallet.
        assertEquals(82f, orders.get(0).getWallet().getCoin(), 0.001f);
        // Emptying the wallet means later tests that pay reach the recharge picker again.
        AppDriver.putCoins(server, "10001", "0");

        // the paid order's detail names the wallet as its pay way
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("arg_id", orders.get(0).getId()).putExtra("arg_action", OrderDetailActivity.SHOW_UI_ACTION_DETAIL_ORDER_PAYED);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, paid).setup().get();
        StudyActivityOrderDetailBinding d = (StudyActivityOrderDetailBinding) detail.getBinding();
        // The paid time only appears once the paid order's details have loaded, so it marks when
        // the pay way can be read.
        AppDriver.idleUntil("the paid order", () -> d.layoutStudyCourseOrderInfo.tvOrderPayedTimeContent.isShown());
        assertEquals("语贝支付", d.layoutStudyCourseOrderInfo.tvOrderPayWayContent.getText().toString());

        // the study tab counts the bought course among my courses
        AppDriver.settle(); // 继续学习 waits for the study figures
        r.tvOther.performClick();
        MainActivity main = AppDriver.launch(AppDriver.awaitStartedActivity());
        // The study tab's first row is the header that shows how many courses the user has.
        View header = AppDriver.item(StudyHomeTest.studyTab(main).requireView().findViewById(R.id.rvComment), 0);
        AppDriver.idleUntil("my courses", () -> "1".equals(((TextView) header.findViewById(R.id.tvCourseNumber)).getText().toString()));
    }

    /** My orders from the Me tab, newest first; tapping one opens its detail as waiting. */
    @Test
    public void myOrdersFromMeTabOpenDetail() throws Exception {
        // Creates unpaid orders for "c2" and then "c3", so with newest first, "c3" is expected in
        // row 0.
        for (String id : new String[]{"c2", "c3"}) {
            OrderPrepareEntity prepare = repository.prepareCourseOrder(Collections.singletonList(id)).blockingFirst();
            repository.createCourseOrder(id, "", prepare.getPrepareId(), 11, 0, false).blockingFirst();
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The Me fragment comes from the router and is hosted in a plain activity. commitNow
        // attaches it at once, so its binding exists before the next lines.
        MeFragment me = (MeFragment) RouteCenter.navigate("/user/me");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        AppDriver.idle();
        shown(me.getBinding().tvOrders);
        me.getBinding().tvOrders.performClick();

        MyCourseOrdersActivity orders = AppDriver.launch(AppDriver.awaitStartedActivity());
        RecyclerView list = orders.findViewById(R.id.rvOrders);
        AppDriver.idleUntil("the orders", () -> list.getAdapter().getItemCount() >= 2);
        // Measuring with 0 for both specs means unspecified sizes; laying out at 1080 by 1920 then
        // creates the top rows, and getChildAt(0) is the first.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        // Row 0 must be the "c3" order created last, still waiting for payment.
        assertTrue(((android.widget.TextView) first.findViewById(R.id.tvOrderName)).getText().toString().contains("电话沟通"));
        assertEquals("待支付", ((android.widget.TextView) first.findViewById(R.id.tvOrderState)).getText().toString());
        first.performClick();
        Intent detail = AppDriver.awaitStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping a waiting order opens its detail in waiting mode.
        assertEquals(OrderDetailActivity.SHOW_UI_ACTION_DETAIL_ORDER_WAIT, detail.getIntExtra("arg_action", 0));
    }
}
