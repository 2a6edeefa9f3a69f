/*
 * Runs the data repository against a local stub backend that is started once per class from the
 * files under stubs/backend. Before each test the stored tokens are cleared and the base URL
 * system property is pointed at that server. Most tests log in by requesting a code and reading it
 * back from the server, then call repository methods with blockingFirst so each result or error
 * arrives on the test thread. Failures are turned into BusinessErrorException through
 * ExceptionHandel, and toasts or event-bus posts are checked after the main looper is idled. The
 * tests change the server's token state (expired tokens, a refused refresh token, a second login)
 * to drive the refresh, expiry and kick-out paths.
 */
package com.bralatec.lib_base.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.user.UserProfileEntity;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.data.adapter.DynamicTypeAdapter;
import com.bralatec.lib_base.data.pojo.DynamicType;
import com.bralatec.lib_base.event.SimpleSharedEventBus;
import com.bralatec.lib_base.event.business.DeviceKikoutEvent;
import com.bralatec.lib_base.event.business.TokenExpireEvent;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.BusinessExceptionCodes;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_base.vm.BaseUserViewModel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Every login in this class uses this number; the server keeps a code per number, which
     * latestCode reads back.
     */
    private static final String MOBILE = "13800000001";
    private static BackendServer server;
    private DataRepository repository;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @AfterClass
    public static void stopBackend() {
        // Cleared before the server stops, so no later code in this JVM reads the URL of a stopped
        // server.
        System.clearProperty(NetworkConstants.BASE_URL_PROPERTY);
        server.stop();
    }

    @Before
    public void setUp() {
        // Gives the utility library the Robolectric application as its context, which the toasts
        // and stores it backs need.
        Utils.init(RuntimeEnvironment.getApplication());
        // Each test starts with no stored tokens; wrongCodeIsABusinessErrorShownToTheUser relies
        // on the token still being "" after a failed login.
        TokenProvider.getTokenProvider().clearAll();
        // Set before getDataRepository is called, and again for every test because stopBackend
        // clears it.
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        repository = Injection.INSTANCE.getDataRepository();
    }

    private void login() {
        // The code has to be sent first, because latestCode returns the code the server issued for
        // this number.
        repository.sendVerifyCode(MOBILE).blockingFirst();
        repository.loginByVerifyCode(MOBILE, server.latestCode(MOBILE)).blockingFirst();
    }

    /**
     * blockingFirst rethrows a stream error as an unchecked exception, so catching
     * RuntimeException catches every failed request. The error is mapped through ExceptionHandel
     * as the app would map it. A request that succeeds ends in an AssertionError instead of
     * returning null.
     */
    private static BusinessErrorException errorOf(Runnable request) {
        try {
            request.run();
        } catch (RuntimeException e) {
            return ExceptionHandel.handleException(e);
        }
        throw new AssertionError("request did not fail");
    }

    @Test
    public void logsInWithCodeAndFetchesOwnProfile() throws Exception {
        login();
        AtomicReference<UserProfileWrapperEntity> loaded = new AtomicReference<>();
        // The profile loads asynchronously. On success the listener stores the wrapper, any error
        // callback fails the test, and idleUntil waits until the wrapper has been set.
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
        AppDriver.idleUntil("the user", () -> loaded.get() != null);
        assertEquals("Lily", loaded.get().getUserEntity().getUserName());
        assertTrue(UserManager.getInstance().isUserLogged());
        // 10001 is the seeded id of the user behind MOBILE; the same id is the owner of moment
        // 9001 in ShareDialogTest.
        assertEquals(10001L, UserManager.getInstance().getUserId());
    }

    @Test
    public void wrongCodeIsABusinessErrorShownToTheUser() {
        repository.sendVerifyCode(MOBILE).blockingFirst();
        // The code is sent but not used, so the request fails on the wrong code and not on a
        // missing one.
        BusinessErrorException e = errorOf(() -> repository.loginByVerifyCode(MOBILE, "wrong").blockingFirst());
        assertTrue(e.isBusinessCodeError());
        assertEquals(BackendServer.WRONG_CODE, e.getCode());
        // The failed login stores no token, so the token stays "", the value it had after clearAll
        // in setUp.
        assertEquals("", TokenProvider.getTokenProvider().getToken());
        ErrorHandler.showErrorMessage(e);
        // showErrorMessage shows a business error as a toast whose text is the error's msg.
        assertEquals(e.getMsg(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestSentAgain() {
        login();
        String expired = TokenProvider.getTokenProvider().getToken();
        // The server now rejects this token. getUserInf can only return Tom if a refresh ran and
        // the request was sent again, and the token held afterwards must be a new one.
        server.expireToken(expired);
        UserProfileEntity other = repository.getUserInf("10002").blockingFirst();
        assertEquals("Tom", other.getUserName());
        assertNotEquals(expired, TokenProvider.getTokenProvider().getToken());
    }

    @Test
    public void refusedRefreshIsTokenExpiryPostedOnceAndNotToasted() {
        login();
        String token = TokenProvider.getTokenProvider().getToken();
        server.expireToken(token);
        // Keeps the expired token and stores "refused" as its refresh token, so the refresh
        // attempt itself fails.
        TokenProvider.getTokenProvider().saveToken(token, "refused");
        AtomicReference<Object> posted = new AtomicReference<>();
        // observeEvent needs a lifecycle owner, and a set-up activity supplies one.
        ActivityController<ComponentActivity> screen = Robolectric.buildActivity(ComponentActivity.class).setup();
        SimpleSharedEventBus.getInstance().observeEvent(TokenExpireEvent.class, screen.get(), posted::set, true);
        BusinessErrorException e = errorOf(() -> repository.getUserRelation("10002").blockingFirst());
        assertTrue(BusinessExceptionCodes.isTokenExpiredException(e));
        ErrorHandler.showErrorMessage(e);
        // A token-expiry error reaches showErrorMessage but produces no toast, unlike the
        // wrong-code error above.
        assertNull(ShadowToast.getLatestToast());
        // Event-bus delivery goes through the main looper, so it has to be idled before posted is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(posted.get() instanceof TokenExpireEvent);
        // After the refused refresh the stored refresh token is emptied.
        assertEquals("", TokenProvider.getTokenProvider().getRefreshToken());
    }

    @Test
    public void refreshLostToANetworkErrorKeepsTheSession() {
        login();
        String token = TokenProvider.getTokenProvider().getToken();
        String refreshToken = TokenProvider.getTokenProvider().getRefreshToken();
        server.expireToken(token);
        AtomicReference<Object> posted = new AtomicReference<>();
        ActivityController<ComponentActivity> screen = Robolectric.buildActivity(ComponentActivity.class).setup();
        SimpleSharedEventBus.getInstance().observeEvent(TokenExpireEvent.class, screen.get(), posted::set, true);
        // Swaps in a client whose interceptor throws SocketTimeoutException on the refresh path
        // only. The original client is restored in finally, so a failed assertion cannot leave
        // later requests broken.
        OkHttpClient client = RxHttpPlugins.getOkHttpClient();
        RxHttpPlugins.init(client.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("api/auth/refresh")) {
                throw new SocketTimeoutException("timeout");
            }
            return chain.proceed(chain.request());
        }).build());
        try {
            BusinessErrorException e = errorOf(() -> repository.getUserRelation("10002").blockingFirst());
            assertTrue(BusinessExceptionCodes.isTokenExpiredException(e));
        } finally {
            RxHttpPlugins.init(client);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // A network failure during refresh posts no expiry event and keeps the refresh token,
        // unlike the refused refresh above.
        assertNull(posted.get());
        assertEquals(refreshToken, TokenProvider.getTokenProvider().getRefreshToken());
        // once the network is back the kept refresh token renews the session
        assertEquals("Tom", repository.getUserInf("10002").blockingFirst().getUserName());
    }

    @Test
    public void followShowsInTheRelationAndAsUnreadForTheFollowed() {
        login();
        assertTrue(repository.followUser(10002L).blockingFirst().isFollow());
        assertTrue(repository.getUserRelation("10002").blockingFirst().isFollow());
        // Following and then cancelling each show up in the relation fetched right after.
        assertFalse(repository.cancelFollowUser(10002L).blockingFirst().isFollow());
        assertFalse(repository.getUserRelation("10002").blockingFirst().isFollow());

        // Logs in as the followed user (id 10002), replacing the session, to read that user's own
        // message summary.
        String tom = "13800000002";
        repository.sendVerifyCode(tom).blockingFirst();
        repository.loginByVerifyCode(tom, server.latestCode(tom)).blockingFirst();
        // The follow is still counted as one unread follow message after it was cancelled.
        assertEquals(1, repository.getChatMessageSummary().blockingFirst().unread.follow);
        // Marking FOLLOW messages read for 10002 brings the unread follow count from 1 to 0.
        repository.markMessageRead("FOLLOW", 10002L).blockingFirst();
        assertEquals(0, repository.getChatMessageSummary().blockingFirst().unread.follow);
    }

    @Test
    public void joiningAPrivateOrFullGroupFailsWithTheReason() {
        login();
        // Groups 501, 502 and 503 come from the stub data. The join on 502 fails with a message
        // containing "公开" and the join on 503 with one containing "人员已满"; both are checked by
        // substring because only the server's text differs.
        BusinessErrorException privateGroup = errorOf(() -> repository.joinOpenChatGroup("502").blockingFirst());
        assertTrue(privateGroup.isBusinessCodeError() && privateGroup.getMsg().contains("公开"));
        BusinessErrorException full = errorOf(() -> repository.joinOpenChatGroup("503").blockingFirst());
        assertTrue(full.getMsg().contains("人员已满"));
        repository.joinOpenChatGroup("501").blockingFirst();
        // Looks the group up by its IM id with a null group id, which is the reverse of the lookup
        // in ShareDialogTest.
        assertTrue(repository.getChatGroupInfo(null, "im-group-501").blockingFirst().isJoin());
    }

    @Test
    public void loginElsewhereKicksTheOldTokenOut() {
        login();
        String first = TokenProvider.getTokenProvider().getToken();
        // A second login issues a new token. Putting the first token back, with an empty refresh
        // token, makes the next request use a token that a later login replaced.
        login();
        TokenProvider.getTokenProvider().saveToken(first, "");
        AtomicReference<Object> posted = new AtomicReference<>();
        ActivityController<ComponentActivity> screen = Robolectric.buildActivity(ComponentActivity.class).setup();
        SimpleSharedEventBus.getInstance().observeEvent(DeviceKikoutEvent.class, screen.get(), posted::set, true);
        BusinessErrorException e = errorOf(() -> repository.getUserRelation("10002").blockingFirst());
        // The old token is answered with DEVICE_KICKOUT rather than an expiry, and after idling a
        // DeviceKikoutEvent has been posted.
        assertEquals(BusinessExceptionCodes.DEVICE_KICKOUT, e.getCode());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(posted.get() instanceof DeviceKikoutEvent);
    }

    @Test
    public void closedAccountLoadsAsPlaceholderOnlyWhenAsked() {
        login();
        // With true, the closed account 99999 comes back as a placeholder profile that keeps the
        // requested id. With false the same id fails as a user-unregister error.
        UserProfileEntity closed = BaseUserViewModel.loadUserInfo("99999", true).blockingFirst();
        assertTrue(closed.isUnregisterUser());
        assertEquals("99999", closed.getIdString());
        BusinessErrorException e = errorOf(() -> BaseUserViewModel.loadUserInfo("99999", false).blockingFirst());
        assertTrue(BusinessExceptionCodes.isUserUnregisterException(e));
    }

    @Test
    public void dynamicTypeAdapterReadsBackWhatItWrites() throws Exception {
        DynamicTypeAdapter adapter = new DynamicTypeAdapter();
        // Each enum constant must round-trip through toJson and fromJson, and null must read back
        // as null.
        for (DynamicType type : DynamicType.values()) {
            assertEquals(type, adapter.fromJson(adapter.toJson(type)));
        }
        assertNull(adapter.fromJson(adapter.toJson(null)));
    }
}
