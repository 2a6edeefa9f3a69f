package com.hyphenate.easeim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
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
import java.util.concurrent.atomic.AtomicReference;

import standin.backend.BackendServer;

/** The IM client starts with the app and logs in with the user's IM account once the app asks. */
@RunWith(RobolectricTestRunner.class)
public class ImLoginOnStartTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        HostSide.reset();
        TokenProvider.getTokenProvider().clearAll();
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    private static void idle(AtomicReference<?> until) throws InterruptedException {
        for (int i = 0; i < 500 && (until == null || until.get() == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            if (until == null) {
                return;
            }
        }
    }

    private void logInApp(String mobile) throws InterruptedException {
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode(mobile).blockingFirst();
        repository.loginByVerifyCode(mobile, server.latestCode(mobile)).blockingFirst();
        AtomicReference<UserProfileWrapperEntity> loaded = new AtomicReference<>();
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
                loaded.set(data);
            }

            @Override
            public void onUserProfileLoadedOrUpdatedError(@Nullable BusinessErrorException error, @Nullable UserProfileWrapperEntity data, @Nullable Long count) {
                throw new AssertionError(error);
            }
        }, 0);
        idle(loaded);
    }

    @Test
    public void appStartInitsImAndLoginEventLogsTheUserIn() throws Exception {
        assertTrue(IMStarter.getInstance().isSDKInit());
        logInApp("13800000001");

        CommonImHelper.notifyShouldLoginImEvent();
        idle(null);

        assertEquals("im10001", EMClient.getInstance().getCurrentUser());
        assertTrue(IMStarter.getInstance().isLoggedInBefore());
        assertTrue(IMStarter.getInstance().canAutoLogin());

        CommonImHelper.notifyShouldLogoutImEvent();
        idle(null);

        assertNull(EMClient.getInstance().getCurrentUser());
        assertFalse(IMStarter.getInstance().canAutoLogin());
    }

    @Test
    public void noImAccountPostsNoLogin() throws Exception {
        UserManager.getInstance().clearUser();
        CommonImHelper.notifyShouldLoginImEvent();
        idle(null);

        assertNull(EMClient.getInstance().getCurrentUser());
        assertFalse(IMStarter.getInstance().canAutoLogin());
        assertEquals(null, EasePreferenceManager.getInstance().getLoginUser());
    }
}
