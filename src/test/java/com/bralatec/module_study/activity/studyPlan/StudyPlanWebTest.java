/*
 * Drives the app from sign-in through the study tab's comment list into a target's studying
 * screen, then on to that plan's web page. It checks the page's URL, the HTML the backend serves
 * at that URL, and how the page reacts to messages posted through its H5 helper. One backend is
 * started before the class's tests and stopped after them, so every test shares it. Each step
 * waits on the UI with idleUntil before the next view is tapped.
 */
package com.bralatec.module_study.activity.studyPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.flo_app.AppDriver;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_study.R;
import com.bralatec.module_study.activity.course.StudyingActivity;
import com.bralatec.module_study.fragment.SimpleStudyTargetFragment;
import com.bralatec.module_study.fragment.StudyHomeTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import standin.backend.BackendServer;

/** The study plan H5 page, from a comment's study plan on the study tab, served by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StudyPlanWebTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void planPageBuysThePlanOfItsTarget() throws Exception {
        MainActivity main = AppDriver.signedInMain(server, "13800000002");
        RecyclerView comments = StudyHomeTest.studyTab(main).requireView().findViewById(R.id.rvComment);
        AppDriver.idleUntil("the comments", () -> comments.getAdapter().getItemCount() == 3);
        // Row 1 is scrolled into view before it is looked up and its comment text is tapped.
        comments.scrollToPosition(1);
        AppDriver.tap(AppDriver.item(comments, 1).findViewById(R.id.tv_study_target_comment_text));
        StudyingActivity studying = AppDriver.launch(AppDriver.awaitStartedActivity());
        AppDriver.idleUntil("the target's plan", () -> {
            // Each poll advances the main looper's clock by 20 ms, so delayed work can run. The
            // condition also needs btnPlan to have a width, so the button has been laid out before
            // it is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            TextView name = studying.findViewById(R.id.tvPlanName);
            return name != null && "日常口语三阶段计划".contentEquals(name.getText()) && studying.findViewById(R.id.btnPlan).getWidth() > 0;
        });
        assertTrue(AppDriver.findFragment(studying, SimpleStudyTargetFragment.class).isResumed());
        AppDriver.tap(studying.findViewById(R.id.btnPlan));
        StudyPlanWebActivity page = AppDriver.launch(AppDriver.awaitStartedActivity());

        String url = shadowOf(page.<android.webkit.WebView>findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(server.getBaseUrl() + "info/#/pages/studyPlan/studyPlan", url);
        // With the "\A" delimiter, next() returns the whole response body as one token.
        try (Scanner html = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(html.next().contains("buyStudyPlan"));
        }
        // A fullscreen updatePageMode message should hide the title bar. The idle lets the message
        // be handled before the visibility is read.
        page.getH5Helper().postMessage("{\"action\":\"updatePageMode\",\"data\":{\"fullscreen\":true}}");
        AppDriver.idle();
        assertEquals(View.GONE, page.findViewById(R.id.layoutH5Title).getVisibility());
        // The buy message should start MyStudyTargetActivityV4 for the same target, with id 11.
        page.getH5Helper().postMessage("{\"action\":\"buyStudyPlan\",\"data\":{}}");
        Intent target = AppDriver.awaitStartedActivity();
        assertEquals(MyStudyTargetActivityV4.class.getName(), target.getComponent().getClassName());
        assertEquals("11", target.getStringExtra("target_id"));
    }
}
