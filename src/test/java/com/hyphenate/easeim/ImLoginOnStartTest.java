/*
 * Robolectric tests of the IM login that follows app events. A BackendServer is started once per
 * class from the stubs/backend directory and serves the app's HTTP calls. setUp points the base
 * URL system property at it and resets IM host state and stored tokens, so each test starts logged
 * out. Tests log in to the app through ImTestSupport and raise the login or logout event through
 * CommonImHelper. They then call AppDriver.settle, so the asynchronous work finishes before
 * EMClient's current user and IMStarter's flags are checked.
 */
package com.hyphenate.easeim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;



import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_common.im.CommonImHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.HostSide;
import com.hyphenate.easeim.common.utils.EasePreferenceManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.backend.BackendServer;

/** The IM client starts with the app and logs in with the user's IM account once the app asks. */
@RunWith(RobolectricTestRunner.class)
public class ImLoginOnStartTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the server take any free port, which getBaseUrl later reports.
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @AfterClass
    public static void stopBackend() {
        // Clearing the property stops later code in the same JVM from calling a server that is
        // about to stop.
        System.clearProperty(NetworkConstants.BASE_URL_PROPERTY);
        server.stop();
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        HostSide.reset();
        TokenProvider.getTokenProvider().clearAll();
        // The base URL is read from this property, so it must be set before any repository call in
        // a test.
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @Test
    public void appStartInitsImAndLoginEventLogsTheUserIn() throws Exception {
        // The SDK is already initialized before the test logs anyone in, which shows app startup
        // did it.
        assertTrue(IMStarter.getInstance().isSDKInit());
        ImTestSupport.logInApp(server, "13800000001");

        CommonImHelper.notifyShouldLoginImEvent();
        AppDriver.settle();

        // The IM id is the one the backend returns for this mobile number, so it shows the login
        // used the app user's IM account.
        assertEquals("im10001", EMClient.getInstance().getCurrentUser());
        assertTrue(IMStarter.getInstance().isLoggedInBefore());
        assertTrue(IMStarter.getInstance().canAutoLogin());

        CommonImHelper.notifyShouldLogoutImEvent();
        AppDriver.settle();

        assertNull(EMClient.getInstance().getCurrentUser());
        // After logout, auto login is off, so a restart would not sign the old user back in.
        assertFalse(IMStarter.getInstance().canAutoLogin());

        // signed in again, with a new token: IM takes it as a token, not as the first one's password
        ImTestSupport.logInApp(server, "13800000001");
        CommonImHelper.notifyShouldLoginImEvent();
        AppDriver.settle();

        // The same IM id after a second login with a fresh token shows the new credentials were
        // accepted.
        assertEquals("im10001", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void noImAccountPostsNoLogin() throws Exception {
        // With the user cleared there is no IM account, so the login event must do nothing: no
        // current IM user, no auto login and no stored login user.
        UserManager.getInstance().clearUser();
        CommonImHelper.notifyShouldLoginImEvent();
        AppDriver.settle();

        assertNull(EMClient.getInstance().getCurrentUser());
        assertFalse(IMStarter.getInstance().canAutoLogin());
        assertEquals(null, EasePreferenceManager.getInstance().getLoginUser());
    }
}
