/*
 * Robolectric tests of ImUserOnlineHelper and of related DataRepository calls against
 * BackendServer. setUp logs in to the app only, with no IM login, so online status comes from the
 * backend. online() runs the remote status lookup with a callback and waits until the callback
 * fills an AtomicReference. The second test calls repository methods directly with blockingFirst.
 * It checks a message allowance, a 404 for an unknown film room, and the nickname of a chat group
 * member.
 */
package com.hyphenate.easeui.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.net.DisposableNetCallback;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.hyphenate.chat.HostSide;
import com.hyphenate.easeim.ImTestSupport;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import standin.backend.BackendServer;

/** The chat title's online line and the peer's message allowance come from the backend. */
@RunWith(RobolectricTestRunner.class)
public class ImUserOnlineHelperTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty(NetworkConstants.BASE_URL_PROPERTY);
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        HostSide.reset();
        TokenProvider.getTokenProvider().clearAll();
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        ImTestSupport.logInApp(server, "13800000001");
    }

    private Boolean online(AppCompatActivity activity, String imId) throws Exception {
        AtomicReference<Boolean> online = new AtomicReference<>();
        ImUserOnlineHelper.loadUserOnlineStatusFromRemote(imId, activity, new DisposableNetCallback<Tuple2<String, Boolean>>() {
            @Override
            public void onSuccess(Tuple2<String, Boolean> data) {
                // The tuple's second element is the online flag; the string in the first element
                // is not used here.
                online.set(data.second);
            }
        });
        // onSuccess may run after the call returns, so the test idles until the reference is set.
        ImTestSupport.idleUntil(() -> online.get() != null);
        return online.get();
    }

    @Test
    public void onlineWhileLoggedInAndShownInTheTitle() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The first id is the logged-in user's IM id, which the backend reports online; the second
        // user has not logged in.
        assertEquals(true, online(activity, "im10001"));
        assertEquals(false, online(activity, "im10002"));

        WidgetTopBar topBar = new WidgetTopBar(activity);
        // Passing false renders the offline text in the title's lower line, which is compared
        // exactly.
        ImUserOnlineHelper.updateUserOnlineStatusUI(false, topBar.getIvMidDownTitle(), topBar.getTvMidDownTitle());
        assertEquals("离线", topBar.getTvMidDownTitle().getText().toString());
    }

    @Test
    public void allowanceIsThreeUntilThePeerFollowsBack() {
        // The allowance between these two user ids is 3, the number of messages allowed before the
        // peer follows back.
        assertEquals(3, (int) Injection.INSTANCE.getDataRepository().getMaxImMessageCount("10001", "10002").blockingFirst());
        try {
            Injection.INSTANCE.getDataRepository().getFilmRoomsMembers("999").blockingFirst();
            // Reaching this line means the unknown room returned data, so the test fails.
            throw new AssertionError("unknown room answered");
        } catch (RuntimeException e) {
            // blockingFirst rethrows the failure as a RuntimeException. ExceptionHandel maps it to
            // a BusinessErrorException whose code is the backend's 404.
            BusinessErrorException error = ExceptionHandel.handleException(e);
            assertNotNull(error);
            assertEquals(404, error.getCode());
        }
        // Reads the first member of the group as returned by the backend.
        assertEquals("Tom", Injection.INSTANCE.getDataRepository().getChatGroupMembers("im-group-501").blockingFirst().get(0).getBaseNickname());
    }
}
