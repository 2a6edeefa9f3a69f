/*
 * Hosts chat-mate moment pages, made from their routes, as fragments inside a bare
 * AppCompatActivity, with the first number logged in through ImTestSupport and location granted
 * before each test. The test opens the drift-city page from the city moments page, picks the first
 * hot city and checks the two moments listed for it. It then follows a user through the repository
 * and checks the three rows of the timeline page. count reads a list's adapter data and text reads
 * a view of a laid-out row.
 */
package com.bralatec.module_chatmate.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.module_chatmate.ui.activity.ChatmateDriftCityActivity;
import com.hyphenate.easeim.ImTestSupport;
import com.hyphenate.easeim.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/** Chat-mate moments of a city picked on the drift city page, and the timeline. */
@RunWith(RobolectricTestRunner.class)
public class ChatmateMomentsTest {

    /**
     * Shared by every test in the class: started before the first and stopped after the last.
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
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        TokenProvider.getTokenProvider().clearAll();
        // Logged in before location is granted, and both before any page is built.
        ImTestSupport.logInApp(server, "13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The page its route gives, in a page of its own. */
    private static AppCompatActivity host(String route) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment to the content frame synchronously, so its views exist when
        // host returns; the cast throws if the route does not give a Fragment.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) RouteCenter.navigate(route)).commitNow();
        AppDriver.idle();
        return host;
    }

    private static int count(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) AppDriver.item(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void momentsOfAPickedCityThenTheTimelineOfMeAndWhomIFollow() throws Exception {
        AppCompatActivity host = host("/chatmate/moment_city");
        AppDriver.tap(host.findViewById(R.id.chatmateTvCity));
        ChatmateDriftCityActivity city = AppDriver.launch(AppDriver.awaitStartedActivity());
        RecyclerView hot = city.findViewById(R.id.chatmateRvHotCity);
        AppDriver.idleUntil("hot cities", () -> hot.getAdapter().getItemCount() == 10);
        // Position 0 is Beijing; picking it hands the city back to the host page, which then lists
        // that city's moments.
        AppDriver.tap(AppDriver.item(hot, 0));
        RecyclerView moments = host.findViewById(R.id.chatmateRvMoment);
        AppDriver.idleUntil("Beijing's moments", () -> count(moments) == 2);
        assertEquals("今天的口语打卡完成了", text(moments, 0, R.id.chatmateTvMomentSummary));
        assertEquals("Tom", text(moments, 1, R.id.chatmateTvMomentUser));
        assertEquals("北京", text(moments, 1, R.id.chatmateTvMomentCity));

        // The follow is made before the timeline page is built, so that page's first load comes
        // after it.
        Injection.INSTANCE.getDataRepository().followUser(10003L).blockingFirst();
        // A second host activity is built for the timeline; the first one stays as it was.
        RecyclerView timeline = host("/chatmate/time_line").findViewById(R.id.chatmateRvMoment);
        AppDriver.idleUntil("the timeline", () -> count(timeline) == 3);
        assertEquals("老友记经典台词跟读", text(timeline, 0, R.id.chatmateTvMomentSummary));
        assertEquals("Lily", text(timeline, 1, R.id.chatmateTvMomentUser));
        assertEquals("英语角的周末聚会", text(timeline, 2, R.id.chatmateTvMomentSummary));
    }
}
