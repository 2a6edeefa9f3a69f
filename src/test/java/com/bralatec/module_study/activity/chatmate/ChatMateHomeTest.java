/*
 * Drives the 1v1 chat-mate home the way the study tab reaches it: a route navigation whose started
 * intent is launched as an activity. The test waits for the popular and recommended lists and
 * opens a chat-mate's home from the recommended list. It plays her intro video, books her, and
 * checks the booking on her home, in the recommended row and in the bookings tab. setUp logs the
 * app and IM side in as one user, and openHome is package-visible so the other chat-mate tests
 * reuse it.
 */
package com.bralatec.module_study.activity.chatmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.module_study.R;
import com.bralatec.module_study.activity.UrlVideoPlayerActivity;
import com.bralatec.module_study.fragment.MyChatMateReservationFragment;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeim.ImTestSupport;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/** The 1v1 chat-mate home (popular and recommended chat-mates, my bookings) and a chat-mate's home. */
@RunWith(RobolectricTestRunner.class)
public class ChatMateHomeTest {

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
        ImTestSupport.logInApp(server, "13800000001");
    }

    /** The home as the study tab's chat-mate entry opens it. */
    static ChatMateHomeActivityV3 openHome() throws Exception {
        // navigate starts the activity instead of returning it; awaitStartedActivity picks up that
        // intent and launch creates the activity from it.
        RouteCenter.navigate("/study/chat-mate/home-v3");
        return AppDriver.launch(AppDriver.awaitStartedActivity());
    }

    private static String name(RecyclerView list, int position) {
        // Reads the name text of the row at the given adapter position through AppDriver.item.
        return ((TextView) AppDriver.item(list, position).findViewById(R.id.studyTvName)).getText().toString();
    }

    private static String status(RecyclerView list, int position) {
        return ((TextView) AppDriver.item(list, position).findViewById(R.id.studyTvStatus)).getText().toString();
    }

    @Test
    public void popularRecommendedAndBookingAChatMateFromHerHome() throws Exception {
        ChatMateHomeActivityV3 home = openHome();
        RecyclerView hot = home.findViewById(R.id.rvHotChat);
        RecyclerView recommended = home.findViewById(R.id.recyclerView);
        AppDriver.idleUntil("the chat-mates", () -> hot.getAdapter().getItemCount() == 2 && recommended.getAdapter().getItemCount() == 3);
        // The popular total label shows a slash followed by the count of popular chat-mates, here
        // 2.
        assertEquals("/2", ((TextView) home.findViewById(R.id.studyTvHotTotal)).getText().toString());
        assertEquals("Anna", name(hot, 0));
        assertEquals("Mike", name(recommended, 1));
        assertEquals("已预约", status(recommended, 1));

        AppDriver.tap(AppDriver.item(recommended, 0));
        ChatPartnerTeacherHomePageActivity anna = AppDriver.launch(AppDriver.awaitStartedActivity());
        assertEquals("浙江大学", ((TextView) anna.findViewById(R.id.studyTvSchool)).getText().toString());
        // The edit icon stays hidden on another chat-mate's home.
        assertEquals(View.GONE, anna.findViewById(R.id.studyIvEdit).getVisibility());
        TextView introduce = anna.findViewById(R.id.studyTvIntroduce);
        // The introduction becomes visible only after its own load, so it is read after it is
        // shown.
        AppDriver.idleUntil("her summary", () -> introduce.isShown());
        assertEquals("Let's talk about travel and food.", introduce.getText().toString());
        AppDriver.tap(anna.findViewById(R.id.video));
        UrlVideoPlayerActivity player = AppDriver.launch(AppDriver.awaitStartedActivity());
        String video = player.getIntent().getStringExtra("url");
        // The player receives a URL made of the server's base URL and the video path; opening that
        // URL from the test shows the server answers it as video/mp4.
        assertEquals(server.getBaseUrl() + "video/901-1.mp4", video);
        assertEquals("video/mp4", new java.net.URL(video).openConnection().getContentType());

        TextView book = anna.findViewById(R.id.tvApply);
        AppDriver.tap(book);
        // Booking turns the button into a disabled pending label, and the recommended row for the
        // same chat-mate switches to the pending status without reopening the home.
        AppDriver.idleUntil("the booking", () -> "已预约，等待确认".equals(book.getText().toString()));
        assertFalse(book.isEnabled());
        assertEquals("待确认", status(recommended, 0));

        ViewPager2 pager = home.findViewById(R.id.studyPager);
        // Tapping the second tab moves the pager to page 1. Its bookings fragment lists the
        // earlier booking first and the new one second.
        AppDriver.tap(((TabLayout) home.findViewById(R.id.studyTab)).getTabAt(1).view);
        MyChatMateReservationFragment bookings = AppDriver.findFragment(home, MyChatMateReservationFragment.class);
        RecyclerView booked = bookings.requireView().findViewById(R.id.rv);
        AppDriver.idleUntil("my bookings", () -> booked.getAdapter().getItemCount() == 2);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Mike", name(booked, 0));
        assertEquals("Anna", name(booked, 1));
        assertEquals("待确认", status(booked, 1));
    }
}
