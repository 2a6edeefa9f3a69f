/*
 * Signs in, goes to the study tab (tab index 3), and enters word study. From the word home it
 * opens the study calendar and checks the month and recent-record pages. openCalendar grants the
 * location and storage permissions and then calls openCalendarAsked. locationRefusedRanksAmongAll
 * calls openCalendarAsked directly with location denied, so the month page asks for it. All tests
 * share one backend, started before the class and stopped after it. Each test ends with a
 * one-second idle.
 */
package com.bralatec.module_study.activity.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.flo_app.AppDriver;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_study.R;
import com.bralatec.module_study.fragment.MonthRecordFragment;
import com.bralatec.module_study.fragment.RecentRecordFragment;
import com.bralatec.module_study.fragment.StudyMeFragmentV3;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import standin.backend.BackendServer;

/** The study calendar (month record and recent records) from the study tab's word study. */
@RunWith(RobolectricTestRunner.class)
public class StudyCalendarTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /**
     * Used to grant and to deny location, and as the permissions passed with the refused result.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private static StudyCalendarActivity openCalendar(String phone) throws Exception {
        // Granting location before the calendar opens means the month page's permission request is
        // not expected to stop the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return openCalendarAsked(phone);
    }

    private static StudyCalendarActivity openCalendarAsked(String phone) throws Exception {
        MainActivity main = AppDriver.signedInMain(server, phone);
        AppDriver.openTab(main, 3);
        AppDriver.idleUntil("the study tab", () -> AppDriver.findFragment(main, StudyMeFragmentV3.class) != null);
        RecyclerView list = AppDriver.findFragment(main, StudyMeFragmentV3.class).requireView().findViewById(R.id.rvComment);
        // taps within 600 ms of the last are ignored (the tab's and the header's debouncing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppDriver.tap(AppDriver.item(list, 0).findViewById(R.id.clWordStudy));
        WordStudyHomeActivityV3 words = AppDriver.launch(AppDriver.awaitStartedActivity());
        // The calendar entry must be shown before it is tapped.
        AppDriver.idleUntil("the word home", () -> words.findViewById(R.id.tvStudyCalendar).isShown());
        AppDriver.tap(words.findViewById(R.id.tvStudyCalendar));
        StudyCalendarActivity calendar = AppDriver.launch(AppDriver.awaitStartedActivity());
        // One second of main-looper time lets the calendar's pages load before the caller reads
        // them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return calendar;
    }

    private static String text(View root, int id) {
        // The cast throws if the view with this id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void monthAndRecentRecordsOfTheUser() throws Exception {
        StudyCalendarActivity calendar = openCalendar("13800000005");
        View month = AppDriver.findFragment(calendar, MonthRecordFragment.class).requireView();
        AppDriver.idleUntil("the month's figures", () -> !text(month, R.id.tvWordsNum).isEmpty());
        // Sara learned 2 words 3 days ago, 1 yesterday and 2 today; Kate, ranked in the same city, learned 6 today
        LocalDate today = LocalDate.now();
        // Only days that fall in the current month count towards the month's figure. For example,
        // if today is the 2nd, three days ago is last month, so the sum is 1 + 2 = 3, not 5.
        int[] learned = {2, 1, 2};
        int[] daysAgo = {3, 1, 0};
        int inMonth = 0;
        for (int i = 0; i < 3; i++) {
            inMonth += today.minusDays(daysAgo[i]).getMonth() == today.getMonth() ? learned[i] : 0;
        }
        assertEquals(String.valueOf(inMonth), text(month, R.id.tvWordsNum));
        // The rank is 2 within the user's city, with one user ranked above.
        assertEquals("2", text(month, R.id.tvRank));
        assertEquals("北京市排名", text(month, R.id.tvRankTitle));
        assertEquals("北京市北京市", text(month, R.id.tvLocation));

        AppDriver.tap(AppDriver.findText(calendar, "最近记录"));
        AppDriver.idleUntil("the recent page", () -> AppDriver.findFragment(calendar, RecentRecordFragment.class) != null);
        View recent = AppDriver.findFragment(calendar, RecentRecordFragment.class).requireView();
        RecyclerView records = recent.findViewById(R.id.rvRecord);
        AppDriver.idleUntil("the records", () -> records.getAdapter().getItemCount() == 3);
        // Records are listed newest first: row 0 is today and row 2 is three days ago.
        View todayRow = AppDriver.item(records, 0);
        assertEquals(today.toString(), text(todayRow, R.id.tv_record_date));
        assertEquals("新学 2", text(todayRow, R.id.tv_record_learned));
        assertEquals("复习 2", text(todayRow, R.id.tv_record_review));
        assertEquals(today.minusDays(3).toString(), text(AppDriver.item(records, 2), R.id.tv_record_date));

        AppDriver.tap(recent.findViewById(R.id.btnShare));
        RecentRecordFragment page = AppDriver.findFragment(calendar, RecentRecordFragment.class);
        // The share sheet is looked up by its tag in the page's child fragment manager.
        AppDriver.idleUntil("the share sheet", () -> page.getChildFragmentManager().findFragmentByTag("ShareDialogFragment") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void locationRefusedRanksAmongAll() throws Exception {
        // Location is denied before the calendar opens, so the month page launches a permission
        // request activity instead.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        StudyCalendarActivity calendar = openCalendarAsked("13800000005");
        // the month page asks for the location; the user refuses
        Activity ask = AppDriver.launch(AppDriver.awaitStartedActivity());
        // Both location permissions are refused through request code 1, so the month page falls
        // back to ranking among all users with no location.
        ask.onRequestPermissionsResult(1, LOCATION, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        View month = AppDriver.findFragment(calendar, MonthRecordFragment.class).requireView();
        AppDriver.idleUntil("the month's figures", () -> !text(month, R.id.tvWordsNum).isEmpty());
        // Ben (8 words) and Kate (6) learned more this month than Sara
        assertEquals("3", text(month, R.id.tvRank));
        assertEquals("全网排名", text(month, R.id.tvRankTitle));
        assertEquals("", text(month, R.id.tvLocation));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void noRecordsNothingToShare() throws Exception {
        StudyCalendarActivity calendar = openCalendar("13800000002");
        View month = AppDriver.findFragment(calendar, MonthRecordFragment.class).requireView();
        AppDriver.idleUntil("the month's figures", () -> !text(month, R.id.tvWordsNum).isEmpty());
        assertEquals("0", text(month, R.id.tvWordsNum));
        // With no words learned, the rank shows as 999+.
        assertEquals("999+", text(month, R.id.tvRank));

        AppDriver.tap(AppDriver.findText(calendar, "最近记录"));
        AppDriver.idleUntil("the recent page", () -> AppDriver.findFragment(calendar, RecentRecordFragment.class) != null);
        RecentRecordFragment page = AppDriver.findFragment(calendar, RecentRecordFragment.class);
        AppDriver.idleUntil("the placeholder", () -> page.requireView().findViewById(R.id.llPlaceholder).isShown());
        // With no records, saving shows a toast and no share sheet is added.
        AppDriver.tap(page.requireView().findViewById(R.id.btnSave));
        assertEquals("请先前往学习单词", ShadowToast.getTextOfLatestToast());
        assertNull(page.getChildFragmentManager().findFragmentByTag("ShareDialogFragment"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
