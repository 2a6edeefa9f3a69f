/*
 * Exercises the real-name verification screen, covering its input filters, the local check on the
 * ID number made before any request, and the backend's refusal. The backend server is started once
 * for the class. Before each test the base URL system property is pointed at it and a user is
 * logged in again through the data repository.
 */
package com.bralatec.module_study.activity.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.module_study.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RealNameVerifyActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The base URL is read back from the server later rather than built from a fixed port.
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        TokenProvider.getTokenProvider().clearAll();
        // Set before the repository is fetched and used below, so the login requests go to this
        // server.
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode("13800000001").blockingFirst();
        repository.loginByVerifyCode("13800000001", server.latestCode("13800000001")).blockingFirst();
    }

    private static void waitFor(BooleanSupplier done) {
        AppDriver.idleUntil("the condition", Duration.ofMillis(100), done);
    }

    /**
     * Builds and sets up a fresh activity and fills both fields through setText, so the fields'
     * filters and text watchers run as they would on typing.
     */
    private static RealNameVerifyActivity fill(String name, String idNo) {
        RealNameVerifyActivity activity = Robolectric.buildActivity(RealNameVerifyActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etVerifyUsername)).setText(name);
        ((EditText) activity.findViewById(R.id.etVerifyIdCard)).setText(idNo);
        return activity;
    }

    @Test
    public void filtersKeepOnlyNameAndIdCharacters() {
        // Worked example: the name 张a三1 keeps only 张三, and the ID 11010519491231002x9 loses its
        // last 9 to the 18-character limit while x is upper-cased to X.
        RealNameVerifyActivity activity = fill("张a三1", "11010519491231002x9");
        assertEquals("张三", ((EditText) activity.findViewById(R.id.etVerifyUsername)).getText().toString());
        assertEquals("11010519491231002X", ((EditText) activity.findViewById(R.id.etVerifyIdCard)).getText().toString());
    }

    /** A wrong check character is caught before asking; without Alipay the verification is refused, each time it is asked. */
    @Test
    public void wrongIdIsCaughtAndVerificationWithoutAlipayIsRefused() {
        // This ID ends in 1 where the check character for its first 17 digits is X. The local
        // check therefore shows the ID error, leaves the name error hidden and sends no request,
        // so no toast appears.
        RealNameVerifyActivity activity = fill("张三", "110105194912310021");
        assertTrue(activity.findViewById(R.id.tvActionStartVerify).isEnabled());
        activity.findViewById(R.id.tvActionStartVerify).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvVerifyIdCardError).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvVerifyUsernameError).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.etVerifyIdCard)).setText("11010519491231002X");
        // Correcting the ID hides the error as soon as the text changes, before any click.
        assertEquals(View.GONE, activity.findViewById(R.id.tvVerifyIdCardError).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.tvActionStartVerify).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The backend refuses this user's verification. The activity stays open and starts no
        // other activity.
        assertEquals("实名认证失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // a second verification gets its answer too
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.tvActionStartVerify).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("实名认证失败", ShadowToast.getTextOfLatestToast());
    }
}
