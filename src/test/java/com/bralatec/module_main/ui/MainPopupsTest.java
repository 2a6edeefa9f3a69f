/*
 * Runs the main screen against a backend whose seed is edited so that three offers are on: a
 * VIP-card promotion, a zero-price course coupon and a gift package. startBackend copies the stub
 * JSON seed into a temp directory, adds the offers to app.json and starts one server for the whole
 * class. setUp signs in TOM and waits for the profile before each test. The test closes each popup
 * in turn and checks that the gift's button opens the coupons page. It then opens the main screen
 * again to check that only the promotion comes back. Every controller that start records is
 * destroyed in tearDown.
 */
package com.bralatec.module_main.ui;

import static com.bralatec.flo_app.AppDriver.awaitStartedActivity;
import static com.bralatec.flo_app.AppDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.NetworkRequestConfig;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.store.CommonSharedPrefs;
import com.bralatec.module_login.R;
import com.bralatec.module_my.activity.CouponsActivity;
import com.bralatec.module_my.dialog.coupon.CouponNewerDialog;
import com.bralatec.module_my.dialog.coupon.CouponZeroCourseDialog;
import com.bralatec.module_my.dialog.promotion.VipCardPromotionDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.backend.BackendServer;

/**
 * From the main screen: with a VIP-card promotion, a zero-price course coupon and a
 * gift package on offer (a seed of their own), they pop up one after the other, each offer once.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPopupsTest {

    /**
     * Phone number the test signs in with; the verification code for it is read back from the
     * server through latestCode.
     */
    private static final String TOM = "13800000002";
    /**
     * Shared by every test in the class, started once in startBackend and stopped in stopBackend.
     */
    private static BackendServer server;
    private DataRepository repository;

    @BeforeClass
    public static void startBackend() throws Exception {
        // A fresh temp directory receives the copies, so the edits below leave the files under
        // stubs/backend unchanged.
        File seed = Files.createTempDirectory("popups-seed").toFile();
        // The path is relative to the process's working directory, and only files ending in .json
        // are copied.
        for (File f : new File("stubs/backend").listFiles((dir, name) -> name.endsWith(".json"))) {
            Files.copy(f.toPath(), new File(seed, f.getName()).toPath());
        }
        File gift = new File(seed, "gift.png");
        Files.write(gift.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII="));
        File appJson = new File(seed, "app.json");
        // The seed's app.json must already hold the settings and promotions objects that the next
        // lines add to, or getAsJsonObject yields null.
        JsonObject app = JsonParser.parseString(new String(Files.readAllBytes(appJson.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        app.getAsJsonObject("settings").add("vipCardPromotionSetting",
                JsonParser.parseString("{\"open\": true, \"timeLimit\": 0, \"cover\": \"promotion/vip.png\"}"));
        // The showInfo title here is the text that the test later asserts in the coupon dialog's
        // tvTitle.
        app.getAsJsonObject("promotions").add("zeroCourseCoupon", JsonParser.parseString(
                "{\"name\": \"0元体验课\", \"fixAmount\": 99, \"showInfo\": {\"style\": \"zero_course\", \"title\": \"0元学口语\", \"btnTitle\": \"去领取\"}}"));
        app.getAsJsonObject("promotions").add("giftPackage", JsonParser.parseString(
                "{\"name\": \"新人礼包\", \"image\": \"file://" + gift.getAbsolutePath() + "\"}"));
        // The edited JSON must be written back before the server is built on the seed directory
        // below.
        Files.write(appJson.toPath(), app.toString().getBytes(StandardCharsets.UTF_8));
        // 2 * 60 * 60 * 1000L is 7,200,000 ms, or two hours; the base URL is read back from the
        // server rather than built from a fixed port.
        server = new BackendServer(seed, 2 * 60 * 60 * 1000L).start(0);
        // Publishes the server's URL under the app's base-URL system property, so code that reads
        // that property reaches this server.
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }


    /**
     * Controllers started by start during the current test, kept so that tearDown can close them.
     */
    private final List<ActivityController<? extends Activity>> mLaunched = new ArrayList<>();

    /** Starts the activity the intent names; it is destroyed after the test, so nothing of it outlives the test. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component, because its class name is loaded by
        // reflection; setup runs create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        mLaunched.add(controller);
        // Lets work posted during start-up run before the activity is handed back.
        AppDriver.idle();
        return controller.get();
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : mLaunched) {
            // Activities already destroyed during the test are skipped, so none goes through the
            // lifecycle a second time.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Runs whatever the destroyed activities posted, so none of it leaks into the next test.
        AppDriver.idle();
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Dropping every token means the previous test's login cannot carry over into this one.
        TokenProvider.getTokenProvider().clearAll();
        NetworkRequestConfig.INSTANCE.init(server.getBaseUrl());
        repository = Injection.INSTANCE.getDataRepository();
        // sendVerifyCode makes the server issue a code, which latestCode then reads back;
        // blockingFirst waits for each call to complete before going on.
        repository.sendVerifyCode(TOM).blockingFirst();
        repository.loginByVerifyCode(TOM, server.latestCode(TOM)).blockingFirst();
        AtomicBoolean loaded = new AtomicBoolean();
        // The listener is one-shot, and a load error throws AssertionError, which fails the test
        // instead of leaving idleUntil to wait in vain.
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
        idleUntil("the user", loaded::get);
        // Marks the archives as full so that the main screen goes to its popups instead of the
        // forcible archives page.
        CommonSharedPrefs.markFullUserArchives(true);
    }

    /**
     * Waits until a fragment under the tag has the given type and its dialog exists, so the view
     * is ready to tap; the fragment must be a DialogFragment for the cast to hold.
     */
    private static <T extends Fragment> T shown(MainActivity main, String tag, Class<T> type) {
        idleUntil(type.getSimpleName(), () -> type.isInstance(main.getSupportFragmentManager().findFragmentByTag(tag))
                && ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return type.cast(main.getSupportFragmentManager().findFragmentByTag(tag));
    }

    private static void tap(View view) {
        // Advances the main looper clock by 1100 ms before every tap, so work due within that
        // delay runs first and taps are at least that far apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        AppDriver.tap(view);
    }

    @Test
    public void promotionThenZeroCourseCouponThenGiftEachOnce() throws Exception {
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        VipCardPromotionDialog vip = shown(main, "PromotionDialog", VipCardPromotionDialog.class);
        // Closing the promotion is what lets the next offer appear, so the coupon is only awaited
        // after this tap.
        tap(vip.requireView().findViewById(R.id.btnCancel));

        // The coupon dialog is found by its type, since the test does not rely on it having a tag.
        idleUntil("the zero-price course coupon", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CouponZeroCourseDialog));
        CouponZeroCourseDialog zero = (CouponZeroCourseDialog) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CouponZeroCourseDialog).findFirst().get();
        assertEquals("0元学口语", ((TextView) zero.requireView().findViewById(R.id.tvTitle)).getText().toString());
        tap(zero.requireView().findViewById(R.id.btnCancel));

        CouponNewerDialog gift = shown(main, "GiftDialog", CouponNewerDialog.class);
        tap(gift.requireView().findViewById(R.id.btnGet));
        // The gift's get button must start CouponsActivity.
        assertEquals(CouponsActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());

        // the offers were taken: a later start shows the promotion, and no coupon or gift after it
        main.finish();
        MainActivity again = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(shown(again, "PromotionDialog", VipCardPromotionDialog.class).requireView().findViewById(R.id.btnCancel));
        // Gives three seconds of main looper time for any further popup to appear, so that the
        // absence checks below mean something.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(again.getSupportFragmentManager().findFragmentByTag("GiftDialog"));
        assertEquals(0, again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CouponZeroCourseDialog).count());
    }
}
