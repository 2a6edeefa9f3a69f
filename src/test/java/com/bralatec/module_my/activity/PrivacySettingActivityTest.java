/*
 * Drives the privacy settings screen end to end against a local backend that is started once for
 * the whole class. Before each test, setUp logs in with a verification code and waits for the user
 * profile to load. Each test then reaches the privacy page by clicking its row on the app settings
 * screen. The helpers find views by exact text or by type, and readiness is judged by idling the
 * main looper until a condition holds. Both tests turn on the contacts friends switch, once with
 * the permission granted and once with a denied result, and read the saved value back from the
 * repository.
 */
package com.bralatec.module_my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.NetworkRequestConfig;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.module_login.databinding.MyActivityPrivacySettingBinding;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {

    /**
     * Created before the first test and stopped after the last, so every test in the class talks
     * to the same server.
     */
    private static BackendServer server;
    private DataRepository repository;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = com.bralatec.flo_app.AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        TokenProvider.getTokenProvider().clearAll();
        // Points the network layer at this class's backend, which must happen before any
        // repository call below.
        NetworkRequestConfig.INSTANCE.init(server.getBaseUrl());
        repository = Injection.INSTANCE.getDataRepository();
        // The code is read back with latestCode, so the send must finish (blockingFirst) before
        // that lookup runs.
        repository.sendVerifyCode("13800000002").blockingFirst();
        repository.loginByVerifyCode("13800000002", server.latestCode("13800000002")).blockingFirst();
        AtomicBoolean loaded = new AtomicBoolean();
        // Loads the profile once: both one-shot flags return true, and the success callback only
        // sets a flag that the wait below polls.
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
                // Turns any load error into an assertion failure instead of leaving the flag
                // unset.
                throw new AssertionError(error);
            }
        }, 0);
        // Keeps setUp from finishing until the success callback has set the flag.
        waitFor(loaded::get);
    }

    /**
     * Routes every wait in this class through AppDriver.idleUntil with one shared description.
     */
    private static void waitFor(BooleanSupplier done) {
        AppDriver.idleUntil("the condition", done);
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly. It returns
     * null when nothing matches, which callers check with assertNotNull.
     */
    private static View find(View root, String text) {
        // contentEquals compares characters against any CharSequence, so styled text with the same
        // characters still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched in index order and the first hit in any subtree wins, so an
            // earlier duplicate label shadows later ones.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Only direct children of the row are checked, not deeper descendants, and the first
     * SwitchCompat wins.
     */
    private static SwitchCompat switchOf(ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof SwitchCompat) {
                return (SwitchCompat) row.getChildAt(i);
            }
        }
        throw new AssertionError("no switch");
    }

    /** From the Me page's settings: open the privacy page. */
    private PrivacySettingActivity openPrivacySettings() {
        // setup() takes the settings activity through create, start and resume, so its views exist
        // for the search below.
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        // find returns the matching TextView itself, so the click below goes to that view.
        View row = find(settings.getWindow().getDecorView(), "隐私设置");
        assertNotNull(row);
        row.performClick();
        // Robolectric records the started intent rather than following it, so the privacy activity
        // is built here from that same intent.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrivacySettingActivity.class.getName(), intent.getComponent().getClassName());
        PrivacySettingActivity privacy = Robolectric.buildActivity(PrivacySettingActivity.class, intent).setup().get();
        // Reads the private field mSettingPrivacyModel by reflection and waits until it is
        // non-null. If the field is missing, the test fails with an AssertionError.
        waitFor(() -> {
            try {
                java.lang.reflect.Field model = PrivacySettingActivity.class.getDeclaredField("mSettingPrivacyModel");
                model.setAccessible(true);
                return model.get(privacy) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        return privacy;
    }

    /** Turning on address-book friends with the permission granted saves the setting. */
    @Test
    public void turningOnContactsFriendsSavesIt() {
        // Granted before the page is built, so the activity finds the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        PrivacySettingActivity privacy = openPrivacySettings();
        MyActivityPrivacySettingBinding b = (MyActivityPrivacySettingBinding) privacy.getBinding();
        SwitchCompat sw = switchOf(b.contactsFriends);
        // Waits until the switch is shown before reading its state.
        waitFor(() -> sw.getVisibility() == View.VISIBLE);
        // The switch starts off for this user, so the change below is a real off-to-on transition.
        assertFalse(sw.isChecked());

        sw.setChecked(true);
        // Polls the server's stored settings rather than the UI, so the test passes only once the
        // change has been saved.
        waitFor(() -> repository.getPrivacySettings().blockingFirst().isBookFriends());
        assertTrue(sw.isChecked());
    }

    /** A refused contacts prompt turns the switch back off and saves off. */
    @Test
    public void refusedPermissionTurnsTheSwitchBackOff() {
        // Unlike the test above, this one grants no contacts permission.
        PrivacySettingActivity privacy = openPrivacySettings();
        MyActivityPrivacySettingBinding b = (MyActivityPrivacySettingBinding) privacy.getBinding();
        SwitchCompat sw = switchOf(b.contactsFriends);
        waitFor(() -> sw.getVisibility() == View.VISIBLE);

        sw.setChecked(true);
        // Runs the tasks queued by the switch change before the permission result is delivered.
        shadowOf(Looper.getMainLooper()).idle();
        // Hands the activity a denied result for READ_CONTACTS with request code 201, as the
        // system would after a refused prompt.
        privacy.onRequestPermissionsResult(201, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sw.isChecked());
        // The saved value is polled until it reads off.
        waitFor(() -> !repository.getPrivacySettings().blockingFirst().isBookFriends());
    }
}
