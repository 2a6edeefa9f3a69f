/*
 * Checks the archives page that opens with key_forcible: incomplete choices are refused, an
 * account with full archives passes straight to the main screen, and the level-by-type path
 * through LanguageLevelActivity and StudyTargetActivity saves a level and a target. openForcibleAs
 * logs in a phone, routes to the archives path and launches the activity that was started.
 * profileOnServer reads the profile back through the repository, so the checks see what the server
 * stored rather than only what the screen shows. Each test uses a different phone, so one test's
 * choices cannot show up in another's profile.
 */
package com.bralatec.module_my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.user.UserProfileEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.store.CommonSharedPrefs;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.ActivityUserFavStudyTargetBinding;
import com.bralatec.module_login.databinding.MyActivityLanguageLevelBinding;
import com.bralatec.module_login.databinding.MyActivityStudyTargetBinding;
import com.bralatec.module_main.ui.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/** The study archives step the main screen opens (key_forcible) and the level-by-type path from it. */
@RunWith(RobolectricTestRunner.class)
public class ArchivesActivityTest {

    /**
     * One backend for the class, from AppDriver's stock seed.
     */
    private static BackendServer sServer;

    @BeforeClass
    public static void startBackend() throws Exception {
        sServer = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        sServer.stop();
    }

    /**
     * Logs the user in (a new phone registers a user without archives) and opens the archives page
     * as MainActivity does for archives not marked full.
     */
    private static ArchivesActivity openForcibleAs(String phone) throws Exception {
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode(phone).blockingFirst();
        repository.loginByVerifyCode(phone, sServer.latestCode(phone)).blockingFirst();
        Bundle args = new Bundle();
        // key_forcible is the flag the main screen sets when it sends an account whose archives
        // are not full to this page.
        args.putBoolean("key_forcible", true);
        RouteCenter.navigate("/user/profile/settings/archives", args);
        // Routing only starts the activity; the intent is taken from the started queue and checked
        // before the page is launched by hand.
        Intent intent = AppDriver.awaitStartedActivity();
        assertEquals(ArchivesActivity.class.getName(), intent.getComponent().getClassName());
        return AppDriver.launch(intent);
    }

    private static UserProfileEntity profileOnServer() {
        // Fetches the profile through the repository and blocks until the first result arrives.
        return Injection.INSTANCE.getDataRepository().getUserProfile(null, true, null).blockingFirst().getUserEntity();
    }

    /**
     * Going on means MainActivity is the next activity started and the archives are marked full.
     */
    private static void assertMainOpens() {
        Intent main = AppDriver.awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(CommonSharedPrefs.isFullUserArchives());
    }

    @Test
    public void archivesWithoutALevelOrATargetAreRefused() throws Exception {
        // A phone not in the seed registers a new user, who has no archives yet.
        ArchivesActivity archives = openForcibleAs("13900000011");
        ActivityUserFavStudyTargetBinding b = archives.getBinding();
        // A target alone, with no level, is refused with a toast asking for the English level.
        AppDriver.tap(AppDriver.item(b.rvTarget, 0));
        AppDriver.tap(b.btnConfirm);
        assertEquals("请选择你的英语水平", ShadowToast.getTextOfLatestToast());

        // With a level now chosen, tapping target 0 a second time leaves no target selected, as
        // the next toast shows.
        AppDriver.tap(AppDriver.item(b.rvLevel, 1).findViewById(R.id.tvLevel));
        AppDriver.tap(AppDriver.item(b.rvTarget, 0));
        AppDriver.tap(b.btnConfirm);
        assertEquals("请至少选择一个学习目标", ShadowToast.getTextOfLatestToast());

        // After both refusals the page stays open, nothing is marked full and the server still has
        // no level.
        assertFalse(archives.isFinishing());
        assertFalse(CommonSharedPrefs.isFullUserArchives());
        assertNull(profileOnServer().getLanguageLevel());
    }

    @Test
    public void completeArchivesPassStraightThrough() throws Exception {
        // This account's archives are already complete in the seed, so the page finishes without
        // any tap.
        ArchivesActivity archives = openForcibleAs("13800000002");
        AppDriver.idleUntil("the page to go on", archives::isFinishing);
        assertMainOpens();
    }

    @Test
    public void levelByTypeThenTargetsCompleteTheArchives() throws Exception {
        ArchivesActivity archives = openForcibleAs("13900000012");
        // The level-by-type link opens LanguageLevelActivity for its result.
        AppDriver.tap(archives.getBinding().tvLevelByType);
        Intent levelIntent = AppDriver.awaitStartedActivity();
        LanguageLevelActivity level = AppDriver.launch(levelIntent);
        MyActivityLanguageLevelBinding lb = level.getBinding();
        // headers group the levels by type: 基础 (入门, 初级), 进阶 (中级, 高级)
        assertEquals("基础", ((TextView) AppDriver.item(lb.rvLevel, 0).findViewById(R.id.tvTypeName)).getText().toString());
        // Rows go 0 基础, 1 入门, 2 初级, 3 进阶, 4 中级, so row 3 is the second header and row 4 the level
        // that is saved below.
        assertEquals("进阶", ((TextView) AppDriver.item(lb.rvLevel, 3).findViewById(R.id.tvTypeName)).getText().toString());
        // Next stays disabled until a level is picked.
        assertFalse(lb.btnNext.isEnabled());
        AppDriver.tap(AppDriver.item(lb.rvLevel, 4).findViewById(R.id.tvName));
        assertTrue(lb.btnNext.isEnabled());
        AppDriver.tap(lb.btnNext);

        Intent targetIntent = AppDriver.awaitStartedActivity();
        StudyTargetActivity targets = AppDriver.launch(targetIntent);
        MyActivityStudyTargetBinding tb = targets.getBinding();
        // Target row 1 is 出国旅游, the label asserted on the server at the end.
        AppDriver.tap(AppDriver.item(tb.rvTarget, 1));
        AppDriver.tap(tb.btnConfirm);
        AppDriver.idleUntil("the targets to be saved", targets::isFinishing);
        // The target page finishes with RESULT_OK once the targets are saved.
        assertEquals(Activity.RESULT_OK, shadowOf(targets).getResultCode());

        // Robolectric does not pass results between activities, so each result is delivered by
        // hand; RESULT_OK makes the level page finish.
        shadowOf(level).receiveResult(targetIntent, Activity.RESULT_OK, null);
        assertTrue(level.isFinishing());
        // The archives page goes on to the main screen even though the level page answered
        // RESULT_CANCELED.
        shadowOf(archives).receiveResult(levelIntent, Activity.RESULT_CANCELED, null);
        AppDriver.idleUntil("the archives page to go on", archives::isFinishing);
        assertMainOpens();
        UserProfileEntity saved = profileOnServer();
        assertEquals("中级", saved.getLanguageLevel().name);
        assertEquals("出国旅游", saved.getStudyTargetLabels().get(0).name);
    }
}
