/*
 * Opens the study tab of the main screen as signed-in account 13800000002 and checks the figures
 * in the list's header row and the first comment row. One backend serves the whole class: it is
 * started before the first test and stopped after the last. studyTab switches to tab index 3 and
 * returns the study fragment only once it is found and resumed.
 */
package com.bralatec.module_study.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.flo_app.AppDriver;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_study.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

/** The study tab of the main screen with the user's study, targets, entries and comments. */
@RunWith(RobolectricTestRunner.class)
public class StudyHomeTest {

    /**
     * Shared by every test in the class, so tests here see one backend's state.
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

    public static StudyMeFragmentV3 studyTab(MainActivity main) {
        // Index 3 is the study tab.
        AppDriver.openTab(main, 3);
        // Polls because the tab switch and the fragment's resume finish on the looper, not within
        // openTab.
        AppDriver.idleUntil("the study tab", () -> {
            StudyMeFragmentV3 f = AppDriver.findFragment(main, StudyMeFragmentV3.class);
            return f != null && f.isResumed();
        });
        return AppDriver.findFragment(main, StudyMeFragmentV3.class);
    }

    private static String text(View root, int id) {
        // Assumes the view with this id is a TextView; any other view type throws a
        // ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void studyTabShowsStudyTargetsAndComments() throws Exception {
        MainActivity main = AppDriver.signedInMain(server, "13800000002");
        StudyMeFragmentV3 tab = studyTab(main);
        RecyclerView list = tab.requireView().findViewById(R.id.rvComment);
        // One header row plus two comment rows.
        AppDriver.idleUntil("the comments", () -> list.getAdapter().getItemCount() == 1 + 2);
        View header = AppDriver.item(list, 0);
        // Either course name ends the wait, because the header can show one course before the
        // study targets arrive.
        AppDriver.idleUntil("the figures", () -> text(header, R.id.tvCourseName).equals("点餐用语") || text(header, R.id.tvCourseName).equals("日常问候"));
        // The study targets are loaded by a separate request, so settle lets it finish before the
        // header's values are checked.
        AppDriver.settle(); // the study targets come in a request of their own
        assertEquals("日常问候", text(header, R.id.tvCourseName));
        assertEquals("50%", text(header, R.id.tvStudyProgress));
        assertEquals("2", text(header, R.id.tvCourseNumber));
        // One of four targets is expected.
        assertEquals("1/4", text(header, R.id.tv_target_number));
        assertEquals("0张优惠券", text(header, R.id.tvCouponNumber));
        assertEquals("5人已学习", text(header, R.id.tvStudyRoomNumber));
        // Scrolls so the first comment row is bound before it is read.
        list.scrollToPosition(1);
        View comment = AppDriver.item(list, 1);
        assertEquals("Lily", text(comment, R.id.iv_study_target_comment_user_name));
        assertEquals("日常口语三阶段计划", text(comment, R.id.tv_study_target_name));
        View studying = header.findViewById(R.id.clStudying);
        // The studying block must be shown and laid out with a height, not just marked visible.
        assertTrue(studying.isShown() && studying.getHeight() > 0);
    }
}
