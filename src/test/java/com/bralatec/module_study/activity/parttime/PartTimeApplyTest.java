/*
 * Tests the Me tab's part-time entry against one backend server that the whole class shares. A
 * test signs in with its own mobile number, opens tab 4, taps the part-time entry and receives the
 * started intent. It launches that intent itself, which may open the apply form or the result page
 * depending on that number's state on the server. Each test checks the page text, then reads the
 * repository's part-time summary to see what the server recorded. setUp clears tokens and the
 * cached user so that every sign-in starts from a signed-out app.
 */
package com.bralatec.module_study.activity.parttime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.parttime.PartTimeSummaryEntity;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_my.fragment.MeFragment;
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

/** The Me tab's 兼职: applying for part-time, the application's result (waiting, passed, refused). */
@RunWith(RobolectricTestRunner.class)
public class PartTimeApplyTest {

    /**
     * Set once before the first test and stopped after the last, so the server is not reset
     * between tests.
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
        // Without these two clears, the previous test's sign-in would still be active when
        // signedInMain runs.
        TokenProvider.getTokenProvider().clearAll();
        UserManager.getInstance().clearUser();
    }

    /** Taps 兼职 on the Me tab of the user's main screen and returns the page it opens. */
    private static Intent tapPartTime(String mobile) throws Exception {
        MainActivity main = AppDriver.signedInMain(server, mobile);
        // Tab index 4 is where MeFragment is looked up on the next line.
        AppDriver.openTab(main, 4);
        AppDriver.tap(AppDriver.findFragment(main, MeFragment.class).getBinding().tvPartTime);
        // Returns the intent without launching it, so a caller can inspect its extras first, as
        // aNewApplicationWaitsForReview does.
        return AppDriver.awaitStartedActivity();
    }

    private static String text(android.app.Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static PartTimeSummaryEntity summary() {
        // blockingFirst waits for the first emission, so the summary reflects the server's state
        // for the signed-in user at this moment.
        return Injection.INSTANCE.getDataRepository().getPartTimeSummary().blockingFirst();
    }

    @Test
    public void aNewApplicationWaitsForReview() throws Exception {
        Intent intent = tapPartTime("13800000004");
        // The default is true, so this passes only when the extra is present and set to false.
        assertFalse(intent.getBooleanExtra("arg_ext_bool", true));
        PartTimeApplyActivity apply = AppDriver.launch(intent);
        assertEquals("申请兼职", text(apply, R.id.tvPartTimeApplyTitle));
        ((EditText) apply.findViewById(R.id.etPartTimeName)).setText("Mike");
        ((EditText) apply.findViewById(R.id.etPartTimeMobile)).setText("13800000004");
        AppDriver.tap(apply.findViewById(R.id.tvPartTimeApplySubmit));

        // The submit tap starts the result page, and the form finishing means the result replaces
        // it rather than stacking on top.
        PartTimeApplyResultActivity result = AppDriver.launch(AppDriver.awaitStartedActivity());
        assertTrue(apply.isFinishing());
        assertEquals("审核中", text(result, R.id.tvPartTimeResult));
        PartTimeSummaryEntity summary = summary();
        assertTrue(summary.getHasApplyPartTime());
        // A new application is recorded with audit status 0, matching the waiting text shown
        // above.
        assertEquals(0, summary.getAuditStatus());
        AppDriver.tap(result.findViewById(R.id.tvPartTimeResultAction));
        assertTrue(result.isFinishing());
    }

    @Test
    public void anApplicationWithoutAMobileIsRefused() throws Exception {
        PartTimeApplyActivity apply = AppDriver.launch(tapPartTime("13800000006"));
        ((EditText) apply.findViewById(R.id.etPartTimeName)).setText("Kate");
        AppDriver.tap(apply.findViewById(R.id.tvPartTimeApplySubmit));
        // Only the name was filled in, so the loop idles until the latest toast equals the
        // missing-mobile prompt.
        AppDriver.idleUntil("the refusal", () -> "请填写手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apply.isFinishing());
        // The refused submit leaves no application on the server.
        assertFalse(summary().getHasApplyPartTime());
    }

    @Test
    public void aPassedApplicationIsSeenThenOpensThePartTimeHome() throws Exception {
        // For this number the tap opens the result page directly, with no form in between.
        PartTimeApplyResultActivity result = AppDriver.launch(tapPartTime("13800000001"));
        assertEquals("审核通过", text(result, R.id.tvPartTimeResult));
        // Seeing the result is recorded on the server asynchronously, so the test waits for the
        // viewed flag.
        AppDriver.idleUntil("the result seen", () -> summary().isPartTimeViewed());
        AppDriver.tap(result.findViewById(R.id.tvPartTimeResultAction));
        // Only the started class is checked; the part-time home is not launched.
        assertEquals(PartTimeActivityV2.class.getName(), AppDriver.awaitStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedApplicationOffersToApplyAgain() throws Exception {
        PartTimeApplyResultActivity result = AppDriver.launch(tapPartTime("13800000005"));
        assertEquals("审核未通过", text(result, R.id.tvPartTimeResult));
        AppDriver.idleUntil("the result seen", () -> summary().isPartTimeViewed());
        // For a refused application the same action button reopens the form, and its title differs
        // from a first application's.
        AppDriver.tap(result.findViewById(R.id.tvPartTimeResultAction));
        PartTimeApplyActivity apply = AppDriver.launch(AppDriver.awaitStartedActivity());
        assertEquals("重新申请兼职", text(apply, R.id.tvPartTimeApplyTitle));
    }
}
