/*
 * Opens a teacher's home page the way a shared link does, by routing with the teacher id under
 * "arg_id", and runs against a local backend started once for the class. Before each test the
 * stored token is cleared and the user signs in again by verify code. open routes through
 * RouteCenter, takes the recorded intent and launches the activity from it. One test waits for a
 * known teacher's details and course list and lays out the list to reach its second row. The other
 * only waits for the error toast an unknown id produces.
 */
package com.bralatec.module_study.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.module_study.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/** A teacher's home, opened as a shared teacher link opens it (arg_id). */
@RunWith(RobolectricTestRunner.class)
public class TeacherHomeTest {

    /**
     * Shared by both tests; started before the first and stopped after the last.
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

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Clearing the token first means each test's sign-in does not depend on the order the
        // tests run in.
        TokenProvider.getTokenProvider().clearAll();
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode("13800000001").blockingFirst();
        repository.loginByVerifyCode("13800000001", server.latestCode("13800000001")).blockingFirst();
    }

    private static TeacherHomeActivity open(String teacherId) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("arg_id", teacherId);
        // RouteCenter records the navigation as a started intent rather than showing it.
        // awaitStartedActivity returns that intent and launch builds the activity from it.
        RouteCenter.navigate("/study/teacher-home", bundle);
        return AppDriver.launch(AppDriver.awaitStartedActivity());
    }

    @Test
    public void teacherHomeListsTheTeachersCourses() throws Exception {
        TeacherHomeActivity home = open("t1");
        TextView name = home.findViewById(R.id.tvTeacherName);
        // The name is filled in after the backend answers, so the test polls for it before reading
        // the other fields.
        AppDriver.idleUntil("the teacher", () -> "Anna".equals(name.getText().toString()));
        assertEquals("TESOL  八年教龄", ((TextView) home.findViewById(R.id.tvTeacherQualifications)).getText().toString());
        RecyclerView courses = home.findViewById(R.id.rvTeacherCourses);
        AppDriver.idleUntil("the courses", () -> courses.getAdapter().getItemCount() == 2);
        // The list is measured 1080 px wide with unbounded height and laid out at that height, so
        // row 1 gets a view holder.
        courses.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        courses.layout(0, 0, 1080, courses.getMeasuredHeight());
        View second = courses.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("电话沟通", ((TextView) second.findViewById(R.id.tvName)).getText().toString());
        assertTrue(second.isShown());
    }

    @Test
    public void unknownTeacherShowsTheError() throws Exception {
        // "t9" is an id the backend has no teacher for; the returned page is not needed, because
        // only the toast is checked.
        open("t9");
        AppDriver.idleUntil("the error", () -> "老师不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
