/*
 * Covers the study module's course browsing and buying screens against one backend per class. Each
 * test logs in a chosen user through the repository before it opens a page. Pages are reached
 * through launch intents or routes, or by adding a fragment to a bare FragmentActivity. The
 * helpers poll the main looper until the expected lists or texts appear. The saraBought flag
 * carries state between tests: the first call to logInSara pays for two courses and later calls
 * only log in, so any test that needs that purchase sees it no matter which test runs first.
 */
package com.bralatec.module_study.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_common.ui.PaymentPickerPopupFragmentV2;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_study.R;
import com.bralatec.module_study.activity.camp.OralCampActivity3;
import com.bralatec.module_study.activity.camp.OralCampWebActivity;
import com.bralatec.module_study.activity.majorQuick.MajorQuickCategoryActivityV2;
import com.bralatec.module_study.activity.quick.QuickCustomizationActivity;
import com.bralatec.module_study.activity.quick.QuickStudyPreOrderActivity;
import com.bralatec.module_study.activity.test.EnglishTestReportActivity;
import com.bralatec.module_study.helper.FamousTeacherHelper;
import com.bralatec.module_study.fragment.FamousTeacherFragment;
import com.bralatec.module_study.fragment.MajorQuickFragment;
import com.bralatec.module_study.fragment.SimpleStudyTargetFragment;
import com.kunminx.linkage.LinkageRecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.backend.BackendServer;

/**
 * Course categories, major/quick courses, the famous teachers' recommended courses, my studying
 * courses, the oral training camp, daily welfare courses, the quick-study customization and order. Sara
 * (13800000005) buys c1 and c2 and studies for target 11; Tom (13800000002) studies c1 and c2
 * and looked at c3; Lily (13800000001) bought nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseCatalogTest {

    private static BackendServer server;
    /**
     * Static and never reset, so the purchase happens at most once for the whole class run, which
     * matches a backend that lives for the whole class.
     */
    private static boolean saraBought;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    private static void logIn(String mobile) {
        Utils.init(RuntimeEnvironment.getApplication());
        // Clearing the stored tokens first makes each login start a fresh session instead of
        // reusing the previous test's user.
        TokenProvider.getTokenProvider().clearAll();
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode(mobile).blockingFirst();
        repository.loginByVerifyCode(mobile, server.latestCode(mobile)).blockingFirst();
    }

    /** Sara, who bought c1 and c2 once a backend, paid from coins the test puts into her wallet. */
    private static void logInSara() throws Exception {
        logIn("13800000005");
        // Only the first call pays. Later calls rely on the backend still holding the bought
        // courses, because the server is not restarted between tests.
        if (!saraBought) {
            DataRepository repository = Injection.INSTANCE.getDataRepository();
            // Puts 100 coins into account 10005 before paying, so the coin payment below has
            // funds.
            AppDriver.putCoins(server, "10005", "100");
            List<String> ids = Arrays.asList("c1", "c2");
            // The order flow runs in a fixed order: prepare returns a prepare id, create turns
            // that id into an order, and pay settles the order. Each blockingFirst waits for the
            // backend's reply before the next step starts.
            String prepareId = repository.prepareCourseOrder(ids).blockingFirst().getPrepareId();
            repository.payCourseOrder(repository.createCourseOrder("", "", prepareId, 11, 0, false).blockingFirst().getId(), ids, 0).blockingFirst();
            // Set only after the payment call returns. If a step throws, the flag stays false and
            // the next call tries the purchase again.
            saraBought = true;
        }
    }

    /** Waits, a frame at a time, for a view showing the text. */
    private static void awaitText(Activity page, String text) {
        AppDriver.idleUntil(text, () -> {
            // Each poll first advances the main looper by 20 ms so that delayed UI work can run
            // before the view tree is searched for the text.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return AppDriver.findText(page, text) != null;
        });
    }

    private static String text(View row, int id) {
        // The cast is unchecked, so the id must name a TextView inside the given row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void awaitItems(RecyclerView list, int count) {
        // The null check lets polling start before the list has been given an adapter.
        AppDriver.idleUntil(count + " items", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** The grouped course list's group titles and rows (headers included). */
    private static void awaitLinkage(FragmentActivity page, int groups, int rows) {
        LinkageRecyclerView<?> linkage = page.findViewById(R.id.linkageRecyclerView);
        // The primary list's count is the number of groups, and the secondary count includes the
        // group headers. So (2, 4) means two groups whose headers and course rows add up to four
        // rows.
        AppDriver.idleUntil("the grouped courses", () -> linkage.getRvSecondary().getAdapter() != null
                && linkage.getRvPrimary().getAdapter().getItemCount() == groups
                && linkage.getRvSecondary().getAdapter().getItemCount() == rows);
    }

    @Test
    public void categoriesShowTheChosenCategorysCoursesBySubCategory() throws Exception {
        logIn("13800000001");
        // The companion's launch intent must open CourseClassifyActivityV4, or the assignment to
        // that type fails.
        CourseClassifyActivityV4 page = AppDriver.launch(CourseClassifyActivity.Companion.getLaunchIntent(
                RuntimeEnvironment.getApplication(), null, 0, -1));
        awaitLinkage(page, 2, 4);
        LinkageRecyclerView<?> linkage = page.findViewById(R.id.linkageRecyclerView);
        // Row 3 of the secondary list, headers included, holds the first category's expected
        // course.
        assertEquals("电话沟通", text(AppDriver.item(linkage.getRvSecondary(), 3), R.id.tvName));
        View lifeTab = AppDriver.findText(page, "生活英语");
        // Tapping the other category's tab loads that category's courses. awaitText then waits for
        // the new first group title to appear.
        AppDriver.tap(lifeTab);
        awaitText(page, "餐饮");
        assertEquals("餐饮", text(AppDriver.item(linkage.getRvPrimary(), 0), R.id.tv_group));
        // The same row position now shows the second category's course, which shows the grouped
        // list was replaced and not appended to.
        assertEquals("机场英语", text(AppDriver.item(linkage.getRvSecondary(), 3), R.id.tvName));
    }

    /** Going back to a category already shown before the other one's courses arrive keeps its courses. */
    @Test
    public void categoryChosenAgainFromItsCacheIsNotOverdrawnByTheLateOne() throws Exception {
        logIn("13800000001");
        CourseClassifyActivityV2 page = AppDriver.launch(CourseClassifyActivityV2.Companion.getLaunchIntent(
                RuntimeEnvironment.getApplication(), null, 0, -1));
        awaitLinkage(page, 2, 4);
        // The two taps come with no idle between them, so the request for the second category is
        // still pending when the first category is chosen again from its cache.
        AppDriver.findText(page, "生活英语").performClick();
        AppDriver.findText(page, "口语").performClick();
        // Lets that late reply arrive. The assertion below then shows it did not overwrite the
        // cached category's rows.
        AppDriver.settle();
        LinkageRecyclerView<?> linkage = page.findViewById(R.id.linkageRecyclerView);
        assertEquals("电话沟通", text(AppDriver.item(linkage.getRvSecondary(), 3), R.id.tvName));
    }

    @Test
    public void majorCoursesOpenTheirCategoryPage() throws Exception {
        // Logs in as the buyer so that the first course row carries study progress.
        logInSara();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MajorQuickFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.rvClassify);
        awaitItems(list, 2);
        RecyclerView courses = AppDriver.item(list, 0).findViewById(R.id.rvCourse);
        assertEquals("日常问候", text(AppDriver.item(courses, 0), R.id.tvName));
        assertTrue(AppDriver.item(courses, 0).findViewById(R.id.studyProgress).isShown());
        // Scrolling first makes the second group's view holder exist before AppDriver.item looks
        // it up.
        list.scrollToPosition(1);
        AppDriver.tap(AppDriver.item(list, 1).findViewById(R.id.btnMore));
        MajorQuickCategoryActivityV2 page = AppDriver.launch(AppDriver.awaitStartedActivity());
        // The category page opened for the second group shows two groups and six rows, headers
        // included.
        awaitLinkage(page, 2, 6);
        LinkageRecyclerView<?> linkage = page.findViewById(R.id.linkageRecyclerView);
        assertEquals("旅行英语", text(AppDriver.item(linkage.getRvPrimary(), 1), R.id.tv_group));
        AppDriver.tap(page.findViewById(R.id.ivNavBack));
        // The back arrow finishes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void recommendedCoursesLatestCommentsOpenTheCoursesComments() throws Exception {
        logIn("13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FamousTeacherFragment()).commitNow();
        RecyclerView rows = host.findViewById(R.id.recyclerView);
        // findPosition(80) stays negative until that section is in the list. Its position is then
        // used to scroll to the section and read its nested list.
        AppDriver.idleUntil("the recommended courses", () -> FamousTeacherHelper.INSTANCE.findPosition(80) >= 0);
        int recommended = FamousTeacherHelper.INSTANCE.findPosition(80);
        rows.scrollToPosition(recommended);
        // The section row holds its own nested course list; its first card is the one tapped
        // below.
        View first = AppDriver.item((RecyclerView) AppDriver.item(rows, recommended).findViewById(R.id.rvCourse), 0);
        assertEquals("日常问候", text(first, R.id.tvName));
        AppDriver.tap(first.findViewById(R.id.flFlipView));
        Intent detail = AppDriver.awaitStartedActivity();
        assertEquals("c1", detail.getStringExtra("arg_id"));
        // The detail intent must carry course c1 and a child index of 2, not the default of -1.
        assertEquals(2, detail.getIntExtra("arg_child_index", -1));
    }

    @Test
    public void studyingPageShowsBoughtCoursesTheTargetPlanAndHistory() throws Exception {
        MainActivity main = AppDriver.signedInMain(server, "13800000002");
        // Opens tab 3, which is the study tab.
        AppDriver.openTab(main, 3);
        AppDriver.idleUntil("the study tab", () -> main.findViewById(R.id.clStudying) != null && main.findViewById(R.id.clStudying).isShown());
        View studying = main.findViewById(R.id.clStudying);
        // A positive height shows the studying card is actually laid out, not just attached to the
        // tree.
        assertTrue(studying.getHeight() > 0);
        AppDriver.tap(studying);
        StudyingActivity page = AppDriver.launch(AppDriver.awaitStartedActivity());
        ViewPager pager = page.findViewById(R.id.viewPager);
        awaitText(page, "点餐用语");
        // Switches pages without animation so each page's text can be awaited in turn.
        pager.setCurrentItem(1, false);
        awaitText(page, "日常口语三阶段计划");
        pager.setCurrentItem(2, false);
        awaitText(page, "电话沟通");
    }

    @Test
    public void campCoursesWithCommentsAreBoughtThroughAnOrder() throws Exception {
        logIn("13800000001");
        OralCampActivity3 camp = AppDriver.launch(OralCampActivity3.getLaunchIntent(RuntimeEnvironment.getApplication(), 0));
        // A comment text is awaited first, so the course list and the comments have both loaded
        // before the buy button is tapped.
        awaitText(camp, "老师讲得很清楚");
        assertNotNull(AppDriver.findText(camp, "电话沟通"));
        AppDriver.tap(camp.findViewById(R.id.tvActionBuyCourse));
        Intent prepare = AppDriver.awaitStartedActivity();
        assertEquals("com.bralatec.module_study.activity.order.OrderPrepareActivityV2", prepare.getComponent().getClassName());

        // The web variant of the camp page is checked only by the address its WebView last loaded.
        OralCampWebActivity web = AppDriver.launch(OralCampWebActivity.getLaunchIntent(RuntimeEnvironment.getApplication()));
        WebView webView = web.findViewById(R.id.webView);
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("oralCamp"));
    }

    @Test
    public void welfareCoursesAreFreeWithTheWelfareCoupon() throws Exception {
        logIn("13800000001");
        // Route navigation only starts an intent, so the test captures it and launches the
        // activity itself.
        RouteCenter.navigate("/study/daily-welfare");
        DailyWelfareActivity page = AppDriver.launch(AppDriver.awaitStartedActivity());
        RecyclerView list = page.findViewById(R.id.rvCourse);
        awaitItems(list, 2);
        // The second welfare course shows the free-claim label in place of a price.
        assertEquals("免费领取", text(AppDriver.item(list, 1), R.id.tvPrice));
        assertTrue(page.findViewById(R.id.flCoupon).isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured for real, so a squeezed price shows
    public void quickStudyOrdersTheTargetsCoursesNotBought() throws Exception {
        logInSara();
        RouteCenter.navigate("/study/quick-study");
        QuickStudyPreOrderActivity page = AppDriver.launch(AppDriver.awaitStartedActivity());
        // The order entity is set once the prepare request returns; until then the page has no
        // course list to check.
        AppDriver.idleUntil("the order", () -> page.getMOrderPrepareEntity() != null);
        assertEquals(1, page.getMCourseEntityList().size());
        // Only c3 remains because logInSara has already bought c1 and c2.
        assertEquals("c3", page.getMCourseEntityList().get(0).getId());
        assertNotNull(AppDriver.findText(page, "已报名"));
        View cash = page.findViewById(R.id.llCash);
        TextView preferential = cash.findViewById(R.id.tvPreferential);
        AppDriver.idleUntil("the price row", () -> preferential.length() > 0);
        // After the last price text arrives, 100 ms more lets the layout pass run before widths
        // and line counts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int id : new int[]{R.id.tvPrice, R.id.tvCoinNumber, R.id.tvOriginalPrice, R.id.tvPreferential}) {
            TextView price = cash.findViewById(id); // each shows whole, on one line
            // The message is the price text, so a failure shows which label was squeezed.
            assertTrue(price.getText() + "", price.isShown() && price.getWidth() > 0 && price.getLineCount() == 1);
        }
        View pay = page.findViewById(R.id.btnPay);
        AppDriver.tap(pay);
        // Tapping pay before the agreement box is ticked must not open the payment picker.
        assertEquals(null, AppDriver.findFragment(page, PaymentPickerPopupFragmentV2.class));
        AppDriver.tap(page.findViewById(R.id.cbAgree));
        // Advances time 1.6 s so delayed work from the agreement tap and the first pay tap has run
        // before pay is tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        AppDriver.tap(pay);
        // With the terms agreed, tapping pay opens the picker. The wait names the case where no
        // coins are used.
        AppDriver.idleUntil("the payment picker (no coins)", () -> AppDriver.findFragment(page, PaymentPickerPopupFragmentV2.class) != null);
    }

    @Test
    public void customizationOpensTheReportOfTheChosenLevel() throws Exception {
        logIn("13800000005");
        QuickCustomizationActivity page = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), QuickCustomizationActivity.class));
        AppDriver.tap(page.findViewById(R.id.btnEvaluation));
        RecyclerView levels = page.findViewById(R.id.rvLevel);
        // Waits for at least two levels because the item at index 1 is tapped next.
        AppDriver.idleUntil("the levels", () -> levels.getAdapter() != null && levels.getAdapter().getItemCount() >= 2);
        AppDriver.tap(AppDriver.item(levels, 1));
        // Gives the level selection 700 ms to take effect before OK is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        AppDriver.tap(page.findViewById(R.id.btnOk));
        assertEquals(EnglishTestReportActivity.class.getName(), AppDriver.awaitStartedActivity().getComponent().getClassName());
        // The customization page finishes itself once it has opened the report.
        assertTrue(page.isFinishing());
    }
}
