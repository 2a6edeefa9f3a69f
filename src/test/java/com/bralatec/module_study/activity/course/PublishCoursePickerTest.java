/*
 * Drives the publish screen's course picker against a local backend that is started once for the
 * class. The test signs in by verify code. It routes to the picker from a plain host activity with
 * a request code, so Robolectric records the intent instead of opening it, and then builds the
 * picker from that intent. It waits for the category tabs and for the first category's page, and
 * lays out that page's list by hand. It then checks that the already-linked course is marked, and
 * that tapping another course finishes the picker with that course as its result. shownList is how
 * the test reaches the page, because each page is a fragment found by its "cate_id" argument.
 */
package com.bralatec.module_study.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.module_study.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/** Picking the course a moment links to, as the publish screen opens the picker. */
@RunWith(RobolectricTestRunner.class)
public class PublishCoursePickerTest {

    /**
     * Shared by every test in the class, so backend state left by one test is still there for the
     * next.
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

    /** The list of the category's page. */
    private static RecyclerView shownList(StudyPickerPublishCourseActivity picker) {
        // Looks through every fragment the picker holds and accepts only one whose view exists and
        // whose "cate_id" is "k1". It returns null until that page is created, which is why
        // callers poll it inside idleUntil.
        for (androidx.fragment.app.Fragment f : picker.getSupportFragmentManager().getFragments()) {
            // requireArguments throws for a fragment without arguments, so every fragment here
            // that has a view must carry arguments.
            if (f.getView() != null && "k1".equals(f.requireArguments().getString("cate_id"))) {
                return f.getView().findViewById(R.id.rvList);
            }
        }
        return null;
    }

    @Test
    public void linkedCourseIsMarkedAndPickingAnotherReturnsIt() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // Drops any token a previous test left, so the two calls below sign in from scratch,
        // reading the code the backend recorded for the number.
        TokenProvider.getTokenProvider().clearAll();
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode("13800000001").blockingFirst();
        repository.loginByVerifyCode("13800000001", server.latestCode("13800000001")).blockingFirst();

        // The plain activity gives the navigation a caller. Request code 7 makes ARouter start the
        // picker for a result, which the next line reads back from the shadow.
        AppCompatActivity publish = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("courseId", "c3");
        bundle.putString("courseName", "电话沟通");
        ARouter.getInstance().build("/study/publish-course-picker").with(bundle).navigation(publish, 7);
        Intent intent = shadowOf(publish).getNextStartedActivityForResult().intent;
        // The picker is built from the recorded intent, so it receives "c3" and its name as the
        // course already linked.
        StudyPickerPublishCourseActivity picker = Robolectric.buildActivity(StudyPickerPublishCourseActivity.class, intent).setup().get();

        TabLayout tabs = picker.findViewById(R.id.tlCategories);
        // idleUntil keeps running the looper until the condition holds, because categories and
        // courses arrive asynchronously.
        AppDriver.idleUntil("the categories", () -> tabs.getTabCount() == 2);
        assertEquals("口语", tabs.getTabAt(0).getText().toString());
        AppDriver.idleUntil("the first category's courses", () -> shownList(picker) != null
                && shownList(picker).getAdapter() != null && shownList(picker).getAdapter().getItemCount() == 2);
        RecyclerView list = shownList(picker);
        // The list is measured 1080 px wide with unbounded height and then laid out at that
        // height, so every row is bound and findViewHolderForAdapterPosition returns a holder for
        // positions 0 and 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Position 1 holds the linked course "c3", whose price slot shows the marked label instead
        // of a price.
        View linked = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("电话沟通", ((TextView) linked.findViewById(R.id.tvName)).getText().toString());
        assertEquals("已选", ((TextView) linked.findViewById(R.id.tvPrice)).getText().toString());

        View other = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(other.isShown());
        // Tapping position 0 must finish the picker with RESULT_OK and course "c1" with its name
        // in the result intent.
        other.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("c1", shadowOf(picker).getResultIntent().getStringExtra("courseId"));
        assertEquals("日常问候", shadowOf(picker).getResultIntent().getStringExtra("courseName"));
    }
}
