/*
 * Tests the Me tab and the pages it leads to, against a local backend started once for the class.
 * setUp points the network layer at that backend and builds a bare AppCompatActivity to host the
 * fragment. Each test then logs in its own phone number, so names, balances and check-in state
 * differ from test to test. openMeTab resolves the fragment through the /user/me route.
 * openTaskHome taps the task entry and builds the started activity from the recorded intent. The
 * tests cover a member's expiry dates and claims, a first check-in and its record, an avatar
 * replaced from a picked image, and the server refusing a repeated check-in and an unearned claim.
 */
package com.bralatec.module_my.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$user;
import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.study.OrderDetailEntity;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.NetworkRequestConfig;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_common.utils.AppAuditStatusHelper;
import com.bralatec.module_login.databinding.MyActivityAvatarBinding;
import com.bralatec.module_login.databinding.MyActivityTaskHomeSimpleBinding;
import com.bralatec.module_login.databinding.MyFragmentMeBinding;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_my.activity.AvatarActivity;
import com.bralatec.module_my.activity.points.PointsFlowActivity;
import com.bralatec.module_my.activity.points.PointsTaskActivity;
import com.bralatec.module_my.activity.points.PointsTaskHomeSimpleActivityV2;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    private static BackendServer server;
    private DataRepository repository;
    /**
     * The bare activity the Me fragment is added to; it is rebuilt before every test.
     */
    private AppCompatActivity host;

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
        TokenProvider.getTokenProvider().clearAll();
        NetworkRequestConfig.INSTANCE.init(server.getBaseUrl());
        repository = Injection.INSTANCE.getDataRepository();
        // Registers the user route group so that /user/me resolves without the app's normal
        // start-up.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$user());
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Lets the click debouncing (a static switch re-enabled by a posted task) recover before the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Requests a code, logs in with the latest code the server issued for that number, then blocks
     * until the profile callback has fired. Any load error fails the test.
     */
    private void logIn(String mobile) {
        repository.sendVerifyCode(mobile).blockingFirst();
        repository.loginByVerifyCode(mobile, server.latestCode(mobile)).blockingFirst();
        AtomicBoolean loaded = new AtomicBoolean();
        UserManager.getInstance().fetchUser(new UserManager.UserProfileLoaderListener() {
            @Override
            public boolean isOneShot(boolean fromDataObserve) {
                return true;
            }

            @Override
            public boolean isOneShotOnDisposed() {
                return true;
            }

            @Override
            public void onUserProfileLoadedOrUpdated(@Nullable UserProfileWrapperEntity data, boolean tokenChanged, @Nullable Long count) {
                loaded.set(true);
            }

            @Override
            public void onUserProfileLoadedOrUpdatedError(@Nullable BusinessErrorException error, @Nullable UserProfileWrapperEntity data, @Nullable Long count) {
                throw new AssertionError(error);
            }
        }, 0);
        waitFor(loaded::get);
    }

    private static void waitFor(BooleanSupplier done) {
        AppDriver.idleUntil("the condition", done);
    }

    /** The Me tab as the main screen's page 4 gets it: through /user/me. */
    private MeFragment openMeTab() {
        // The route returns an untyped result; the instanceof check makes a wrong fragment fail
        // with a clear assertion.
        Fragment fragment = (Fragment) RouteCenter.navigate("/user/me");
        assertTrue(fragment instanceof MeFragment);
        // Committed synchronously into the host's content view, then the looper is idled so work
        // posted during creation runs before the test reads the views.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return (MeFragment) fragment;
    }

    private PointsTaskHomeSimpleActivityV2 openTaskHome(MyFragmentMeBinding me) {
        AppDriver.tap(me.tvTask);
        // The tap is recorded rather than followed, so the activity is built here from the
        // recorded intent.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PointsTaskHomeSimpleActivityV2.class.getName(), intent.getComponent().getClassName());
        PointsTaskHomeSimpleActivityV2 taskHome = Robolectric.buildActivity(PointsTaskHomeSimpleActivityV2.class, intent).setup().get();
        MyActivityTaskHomeSimpleBinding b = binding(taskHome);
        // Three signs that the task home has loaded: the check-in label, the balance, and a tag
        // set on the newer-task button.
        waitFor(() -> b.buttonActionCheckIn.getText().length() > 0 && b.tvMyPointsTop.getText().length() > 0
                && b.btnTaskNewer.getTag() != null);
        // the tap that opened it keeps clicks off for a moment (global debouncing)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        return taskHome;
    }

    private static MyActivityTaskHomeSimpleBinding binding(PointsTaskHomeSimpleActivityV2 activity) {
        return (MyActivityTaskHomeSimpleBinding) activity.getBinding();
    }

    /** A gold member's Me tab, then the task home: check in and claim a category's points. */
    @Test
    public void meTabShowsMemberAndChecksInFromTaskHome() throws Exception {
        logIn("13800000001");
        // her gold card and the assistant's card, paid from coins the test puts into her wallet
        AppDriver.putCoins(server, "10001", "226");
        // Creates the regular card order and the assistant card order, and pays each one in the
        // same loop pass.
        for (OrderDetailEntity order : new OrderDetailEntity[]{repository.createVipCardOrder("v1", 0, Collections.emptyList()).blockingFirst(),
                repository.createGptVipCardOrder("g1").blockingFirst()}) {
            repository.payCourseOrder(order.getId(), Collections.emptyList(), 0).blockingFirst();
        }
        // Refetches the profile so UserManager sees the new card, then waits until isVip reports
        // true.
        UserManager.getInstance().fetchUser(0L);
        waitFor(() -> UserManager.getInstance().isVip());
        // The expected dates use the yyyy.MM.dd pattern and are later compared with the 到期 suffix
        // appended.
        SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd");
        String memberUntil = day.format(UserManager.getInstance().getUserProfile().rawData.getUserEntity().getVipCard().getExpireDate());
        String gptUntil = day.format(repository.getChatgpt().blockingFirst().getVipCard().getExpireDate());
        // Runs before the tab opens, so the tab is built after the status has been updated from
        // the server's app version.
        AppAuditStatusHelper.updateAuditStatus(repository.getAppVersion().blockingFirst());
        MeFragment me = openMeTab();
        MyFragmentMeBinding b = me.getBinding();
        assertEquals("Lily", b.tvUserName.getText().toString());
        assertEquals(memberUntil + "到期", b.tvMemberExpireTime.getText().toString());
        // The assistant card's expiry is filled in separately, so it is waited on before its text
        // is checked.
        waitFor(() -> b.tvGptExpireTime.getText().length() > 0);
        assertEquals(View.VISIBLE, b.tvGptExpireTime.getVisibility());
        assertEquals(gptUntil + "到期", b.tvGptExpireTime.getText().toString());

        PointsTaskHomeSimpleActivityV2 taskHome = openTaskHome(b);
        MyActivityTaskHomeSimpleBinding t = binding(taskHome);
        // This user starts at 120 points, with the newer category claimable and the growth
        // category already done.
        assertEquals("120", t.tvMyPointsTop.getText().toString());
        assertEquals("立即签到", t.buttonActionCheckIn.getText().toString());
        assertEquals("可领取", t.btnTaskNewer.getText().toString());
        assertEquals("已完成", t.btnTaskGrowth.getText().toString());

        // yesterday ended a two-day streak: today is day 3, worth 10 points
        AppDriver.tap(t.buttonActionCheckIn);
        waitFor(() -> "今日已签到".equals(t.buttonActionCheckIn.getText().toString()));
        // 120 plus the 10 points for day three gives 130.
        assertEquals("130", t.tvMyPointsTop.getText().toString());
        assertFalse(t.buttonActionCheckIn.isEnabled());
        // Check-in disables the button and shows a dialog under the PointsTaskSuccessDialog
        // fragment tag.
        assertNotNull(taskHome.getSupportFragmentManager().findFragmentByTag("PointsTaskSuccessDialog"));

        // Advances 200 ms of looper time, running tasks delayed in that span, before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        AppDriver.tap(t.btnTaskNewer);
        // Claiming the newer category raises the balance from 130 to 150, so that claim pays 20.
        waitFor(() -> "150".equals(t.tvMyPointsTop.getText().toString()));
        assertEquals("已完成", t.btnTaskNewer.getText().toString());

        // a category still to do opens its task list instead of claiming
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        AppDriver.tap(t.btnTaskDaily);
        // The daily category is not finished, so the tap starts PointsTaskActivity instead of
        // claiming. The balance on the server stays at 150.
        Intent list = shadowOf(taskHome).getNextStartedActivity();
        assertEquals(PointsTaskActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("150", repository.getMyPoints().blockingFirst().getPoints() + "");
    }

    /** A user without a card: no expiry, and a first check-in starts the week at day one. */
    @Test
    public void nonMemberSeesNoCardAndFirstCheckInStartsTheWeek() {
        logIn("13800000002");
        MeFragment me = openMeTab();
        MyFragmentMeBinding b = me.getBinding();
        assertEquals("Tom", b.tvUserName.getText().toString());
        // This user has no card, so the expiry line shows the no-membership text.
        assertEquals("暂未开通会员", b.tvMemberExpireTime.getText().toString());

        PointsTaskHomeSimpleActivityV2 taskHome = openTaskHome(b);
        MyActivityTaskHomeSimpleBinding t = binding(taskHome);
        // Day one's cell is unselected before check-in; afterwards it is selected and day two
        // stays unselected.
        assertFalse(t.layoutCheckIn1.layoutCheckInContainer.isSelected());
        AppDriver.tap(t.buttonActionCheckIn);
        waitFor(() -> "今日已签到".equals(t.buttonActionCheckIn.getText().toString()));
        // The record below shows +5.0 points, so 305 implies this user held 300 before checking
        // in.
        assertEquals("305", t.tvMyPointsTop.getText().toString());
        assertTrue(t.layoutCheckIn1.layoutCheckInContainer.isSelected());
        assertFalse(t.layoutCheckIn2.layoutCheckInContainer.isSelected());

        // the points records list the check-in
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        AppDriver.tap(t.btnNavPointsFlow);
        Intent records = shadowOf(taskHome).getNextStartedActivity();
        assertEquals(PointsFlowActivity.class.getName(), records.getComponent().getClassName());
        // Built from the recorded intent, just as the task home was.
        PointsFlowActivity flow = Robolectric.buildActivity(PointsFlowActivity.class, records).setup().get();
        // Waits for a record labelled 签到 before looking for its amount.
        waitFor(() -> AppDriver.findText(flow, "签到") != null);
        assertNotNull(AppDriver.findText(flow, "+5.0积分"));
    }

    /** The Me tab's avatar opens it large; a picture from the gallery becomes the avatar the tab shows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded and drawn for real
    public void avatarFromMeTabIsChangedFromTheGallery() throws Exception {
        // Uses the full main screen this time: AppDriver signs in user 13800000002 and opens tab
        // index 4 to reach the Me fragment.
        MainActivity main = AppDriver.signedInMain(server, "13800000002");
        AppDriver.openTab(main, 4);
        MeFragment me = AppDriver.findFragment(main, MeFragment.class);
        AppDriver.tap(me.getBinding().ivUserAvatar);
        Intent intent = AppDriver.awaitStartedActivity();
        assertEquals(AvatarActivity.class.getName(), intent.getComponent().getClassName());
        AvatarActivity page = AppDriver.launch(intent);
        // Tapping the change-avatar text starts a content picker for a result.
        AppDriver.tap(((MyActivityAvatarBinding) page.getBinding()).tvChangeAvatar);

        // Writes a solid blue 40 by 40 PNG into the cache directory to serve as the picked
        // picture.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap blue = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            blue.eraseColor(Color.BLUE);
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Checks that the picker request is a GET_CONTENT intent, then answers it with RESULT_OK
        // and the file's URI as the picked data.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Waits until the profile's avatar URL contains the upload path, which shows the picked
        // picture went through upload.
        waitFor(() -> UserManager.getInstance().getUserProfile().rawData.getUserEntity().getAvatar().contains("/cos/image/upload/"));

        // The avatar view is a container; the picture is drawn by its first child.
        ImageView shown = (ImageView) me.getBinding().ivUserAvatar.getChildAt(0);
        // Polls until the centre pixel is blue, so the tab must be showing the new picture.
        waitFor(() -> centrePixel(shown) == Color.BLUE);
    }

    /** The colour drawn at the middle of the view's picture. */
    private static int centrePixel(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return Color.TRANSPARENT;
        }
        Bitmap drawn = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, drawn.getWidth(), drawn.getHeight());
        drawable.draw(new Canvas(drawn));
        // Integer division picks the centre; for a 40 by 40 drawable that is pixel (20, 20).
        return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
    }

    /** The server takes one check-in a day and pays only a category whose reward is waiting. */
    @Test
    public void secondCheckInAndUnearnedClaimAreRefused() {
        // This user has already checked in today, so the check-in below must be refused.
        logIn("13800000003");
        try {
            repository.checkIn().blockingFirst();
            // Reached only if the call succeeds. AssertionError is not a BusinessErrorException,
            // so it escapes the catch and fails the test.
            throw new AssertionError("checked in twice in a day");
        } catch (BusinessErrorException e) {
            // 2001 is the code the server gives for a repeated check-in.
            assertEquals(2001, e.getCode());
        }
        try {
            // Category 2 has no reward waiting for this user, so the claim is expected to be
            // refused with 2002.
            repository.takeTaskPoints(2).blockingFirst();
            throw new AssertionError("claimed a category not done");
        } catch (BusinessErrorException e) {
            assertEquals(2002, e.getCode());
        }
        // Neither refused call changes the balance, which stays at 45.
        assertEquals(45, repository.getMyPoints().blockingFirst().getPoints());
    }
}
