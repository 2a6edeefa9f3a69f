/*
 * Tests the first-run path and its branches by driving real activities under Robolectric against
 * one local backend server shared by the whole class. Helpers chain into the main path:
 * launchFromLauncher starts the splash, agreeTerms taps agree and launches login, and requestCode
 * asks for a code and reads it back from the server. Each step takes the next activity from the
 * started-intent queue, checks its class, then launches it, so the checks on an intent come before
 * its launch. Tests that start from a kept session log in directly through the data repository and
 * store the flags first, so the splash skips the terms step.
 */
package com.bralatec.flo_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bralatec.lib_base.base.AppViewModelFactory;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.constant.PageArgsConstants;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.store.CommonSharedPrefs;
import com.bralatec.module_login.R;
import com.bralatec.module_login.dialog.InviteCodeDialog;
import com.bralatec.module_login.dialog.UserAgreeDialog;
import com.bralatec.module_login.ui.activity.LoginThreadInviteCodeActivity;
import com.bralatec.module_login.ui.activity.LoginThreadLoginActivity;
import com.bralatec.module_login.ui.activity.SplashActivity;
import com.bralatec.module_login.vm.LoginSharedPrefs;
import com.bralatec.module_login.vm.LoginViewModel;
import com.bralatec.module_login.vm.SplashViewModel;
import com.bralatec.module_main.ui.HomeFragmentV2;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_publish.ui.PublishActivityV2;
import com.bralatec.lib_common.dialog.ConfirmDialog;
import com.bralatec.module_my.activity.ArchivesActivity;
import com.bralatec.module_my.fragment.MeFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

import standin.backend.BackendServer;

/** The start: launcher -> terms -> phone login -> study archives -> main screen signed in, and the branches it rests on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The phone used by the main-path tests. Code requests and server lookups use this same key.
     */
    private static final String PHONE = "13800000001";
    /**
     * Static, so one server instance serves every test in the class between the class-level start
     * and stop.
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

    private static SplashActivity launchFromLauncher() {
        // Launcher intent, so the splash takes the same entry path as a tap on the app icon. The
        // returned splash has been set up and idled.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        AppDriver.idle();
        return splash;
    }

    private static LoginThreadLoginActivity agreeTerms(SplashActivity splash) throws Exception {
        UserAgreeDialog terms = AppDriver.findFragment(splash, UserAgreeDialog.class);
        // Fails here if the terms dialog is absent, as it is once the terms flag has been stored.
        assertNotNull("terms shown on first launch", terms);
        terms.requireView().findViewById(R.id.tv_agree).performClick();
        Intent login = AppDriver.awaitStartedActivity();
        // Agreeing must start the login activity next. Any other class fails before anything is
        // launched.
        assertEquals(LoginThreadLoginActivity.class.getName(), login.getComponent().getClassName());
        return AppDriver.launch(login);
    }

    private static String requestCode(LoginThreadLoginActivity login, String phone) {
        login.getBinding().etPhone.setText(phone);
        login.getBinding().tvGetCode.performClick();
        // ViewModelProvider returns the instance the screen already holds for this owner, so this
        // notifier is the one the click updates.
        LoginViewModel vm = new ViewModelProvider(login, AppViewModelFactory.Companion.getInstance()).get(LoginViewModel.class);
        AppDriver.idleUntil("the code to be sent", () -> vm.getCodeSentNotifier().getValue() != null);
        // The notifier holds a pair whose first element must be true. The code itself is then read
        // from the server, not from the app.
        assertTrue(vm.getCodeSentNotifier().getValue().first);
        return sServer.latestCode(phone);
    }

    /** Waits until UserManager holds the user the main screen loaded. */
    static void awaitSignedIn(String name) {
        AppDriver.idleUntil("the user to be signed in", () -> UserManager.getInstance().isUserLogged());
        // The stored profile's name must match the one the server returns for the phone that
        // logged in.
        assertEquals(name, UserManager.getInstance().getUserProfile().name);
    }

    @Test
    public void launchLogInAndTheArchivesStepReachMainSignedIn() throws Exception {
        LoginThreadLoginActivity login = agreeTerms(launchFromLauncher());
        login.getBinding().etCode.setText(requestCode(login, PHONE));
        login.getBinding().tvLogin.performClick();

        // The login activity finishing marks the point by which the terms flag and a non-empty
        // token must both be stored.
        AppDriver.idleUntil("login", login::isFinishing);
        assertTrue(LoginSharedPrefs.isTermsAgreed());
        assertFalse(TokenProvider.getTokenProvider().getToken().isEmpty());

        // The first activity after login must be the main screen. Launching it must in turn queue
        // ArchivesActivity with KEY_FORCIBLE set to true.
        Intent next = AppDriver.awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AppDriver.launch(next);
        Intent step = AppDriver.awaitStartedActivity();
        assertEquals(ArchivesActivity.class.getName(), step.getComponent().getClassName());
        assertTrue(step.getBooleanExtra(ArchivesActivity.KEY_FORCIBLE, false));
        ArchivesActivity archives = AppDriver.launch(step);
        // After fillArchives, the archives activity must be finishing, a fresh main screen must be
        // queued and the full-archives flag must be stored.
        AppDriver.fillArchives(archives, 2);

        Intent again = AppDriver.awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(archives.isFinishing());
        assertTrue(CommonSharedPrefs.isFullUserArchives());
        MainActivity main = AppDriver.launch(again);
        awaitSignedIn("Lily");
        // convertPageIndexToId maps the pager's current page back to a tab id. Id 1 is expected,
        // with a HomeFragmentV2 attached.
        assertEquals(1, PageArgsConstants.MainPageConstants.convertPageIndexToId(main.getBinding().vpMainMain.getCurrentItem()));
        assertNotNull("home tab shown", AppDriver.findFragment(main, HomeFragmentV2.class));

        ViewGroup tabs = (ViewGroup) main.getBinding().navMainBottom.getChildAt(0);
        // Tab id 4 converts to its position among the navigation item views. The wait holds until
        // the Me fragment is resumed and shows the expected name.
        AppDriver.tap(tabs.getChildAt(PageArgsConstants.MainPageConstants.convertTabIdToIndex(4)));
        AppDriver.idleUntil("the Me page with the user's name", () -> {
            MeFragment me = AppDriver.findFragment(main, MeFragment.class);
            return me != null && me.isResumed() && "Lily".equals(((TextView) me.requireView().findViewById(R.id.tvUserName)).getText().toString());
        });
    }

    @Test
    public void wrongCodeKeepsTheUserOnTheLoginScreen() throws Exception {
        LoginThreadLoginActivity login = agreeTerms(launchFromLauncher());
        String code = requestCode(login, PHONE);
        // The typed code always differs from the real one. If the server sent 000000, 000001 is
        // typed; for any other code, such as 123456, 000000 is typed.
        login.getBinding().etCode.setText(code.equals("000000") ? "000001" : "000000");
        login.getBinding().tvLogin.performClick();

        // The test waits until the latest toast shows the error text. Then nothing may have moved
        // on: the activity stays open, LoginViewModel requested no route and no token was stored.
        AppDriver.idleUntil("the error", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(AppDriver.requestedRoute(login, LoginViewModel.class));
        assertTrue(TokenProvider.getTokenProvider().getToken().isEmpty());
    }

    @Test
    public void newUserEntersAnInviteCode() throws Exception {
        // A separate phone, which this test expects to lead to the invite-code step rather than
        // the main screen.
        String phone = "13900000009";
        LoginThreadLoginActivity login = agreeTerms(launchFromLauncher());
        login.getBinding().etCode.setText(requestCode(login, phone));
        login.getBinding().tvLogin.performClick();

        Intent step = AppDriver.awaitStartedActivity();
        assertEquals(LoginThreadInviteCodeActivity.class.getName(), step.getComponent().getClassName());
        LoginThreadInviteCodeActivity invite = AppDriver.launch(step);
        // The invite entry lives in a dialog fragment of that activity, so its fields are found
        // through the dialog's view.
        InviteCodeDialog dialog = AppDriver.findFragment(invite, InviteCodeDialog.class);
        android.widget.EditText code = dialog.requireView().findViewById(R.id.edit_code);
        android.view.View send = dialog.requireView().findViewById(R.id.send_code);

        // An invalid code must show the error toast and leave the activity open, so the same
        // fields are reused for the second attempt.
        code.setText("NOPE");
        send.performClick();
        AppDriver.idleUntil("the error", () -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(invite.isFinishing());

        code.setText("L1LY");
        send.performClick();
        AppDriver.idleUntil("the code to be taken", () -> {
            // Each check moves the main looper clock forward by 600 ms. Main-thread work posted
            // with a delay only runs once the clock passes its time, so the activity can then
            // finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return invite.isFinishing();
        });
    }

    @Test
    public void refusingTheTermsEndsTheApp() {
        SplashActivity splash = launchFromLauncher();
        UserAgreeDialog terms = AppDriver.findFragment(splash, UserAgreeDialog.class);
        // The current manager is saved so the finally block can restore it for the tests that
        // follow.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // Turns System.exit into an exception carrying the status, so control returns to
                // the test instead of the JVM ending.
                throw new SecurityException("exit " + status);
            }

            // Allowing every permission check keeps the rest of the run, including restoring the
            // saved manager, from being refused.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            terms.requireView().findViewById(R.id.tv_disagree).performClick();
            // Reached only if tapping disagree returned without trying to exit.
            fail("the app should end");
        } catch (SecurityException expected) {
            // The exit must use status 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // After refusal, no agreed flag may be stored and no activity may have been started.
        assertFalse(LoginSharedPrefs.isTermsAgreed());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A returning user: the session and the archives step are kept from an earlier run. */
    /** A session kept from an earlier run: the launcher goes straight to the main screen, signed in. */
    private static MainActivity launchWithKeptSession(String phone, String name) throws Exception {
        // blockingFirst waits for the first emission, so the code exists on the server before it
        // is read. The login also completes before the splash starts.
        Injection.INSTANCE.getDataRepository().sendVerifyCode(phone).blockingFirst();
        Injection.INSTANCE.getDataRepository().loginByVerifyCode(phone, sServer.latestCode(phone)).blockingFirst();
        // Both flags are stored beforehand, so the splash shows no terms dialog and later steps
        // see the archives as already filled.
        CommonSharedPrefs.markFullUserArchives(true);
        LoginSharedPrefs.markTermsAgreed();

        SplashActivity splash = launchFromLauncher();
        assertNull(AppDriver.findFragment(splash, UserAgreeDialog.class));
        // The splash refreshes the session and finishes. The route its SplashViewModel was asked
        // for must be the main home path.
        AppDriver.idleUntil("the session refresh", splash::isFinishing);
        assertEquals("/main/home", AppDriver.requestedRoute(splash, SplashViewModel.class));
        Intent main = AppDriver.awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = AppDriver.launch(main);
        awaitSignedIn(name);
        return activity;
    }

    @Test
    public void keptSessionGoesStraightToMainSignedIn() throws Exception {
        // The archives flag was stored beforehand, so after the main screen nothing else may be
        // queued.
        launchWithKeptSession("13800000002", "Tom");
        assertNull("no archives step", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** With the camera and microphone granted, the centre tab opens the publish screen and asks nothing. */
    @Test
    public void centreTabOpensThePublishScreenWhenCameraAndMicAreGranted() throws Exception {
        MainActivity main = launchWithKeptSession("13800000002", "Tom");
        // Both permissions are granted before the tap, so the publish screen opens directly. A
        // ConfirmDialog tagged with its simple class name would mean the app asked anyway.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ViewGroup tabs = (ViewGroup) main.getBinding().navMainBottom.getChildAt(0);
        // Tab id 5 is converted to its position in the navigation bar in the same way as the Me
        // tab.
        AppDriver.tap(tabs.getChildAt(PageArgsConstants.MainPageConstants.convertTabIdToIndex(5)));
        Intent publish = AppDriver.awaitStartedActivity();
        assertEquals(PublishActivityV2.class.getName(), publish.getComponent().getClassName());
        assertNull(main.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getSimpleName()));
    }

    /** A push for a group chat tapped while the app was closed: past the kept session, that group's chat opens. */
    @Test
    public void groupChatPushTappedWhileClosedOpensThatGroupsChat() throws Exception {
        String phone = "13800000002";
        // Same kept-session setup as launchWithKeptSession, written inline because this launch
        // needs an extra on the intent.
        Injection.INSTANCE.getDataRepository().sendVerifyCode(phone).blockingFirst();
        Injection.INSTANCE.getDataRepository().loginByVerifyCode(phone, sServer.latestCode(phone)).blockingFirst();
        CommonSharedPrefs.markFullUserArchives(true);
        LoginSharedPrefs.markTermsAgreed();

        // The e extra carries the push payload as JSON: a jump path, a subject id and the
        // conversation id the chat should open.
        Intent push = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName())
                .putExtra("e", "{\"jumpPath\":\"MESSAGE_GROUP_CHAT\",\"subjectId\":\"501\",\"id\":\"im-group-501\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        AppDriver.idleUntil("the session refresh", splash::isFinishing);
        // The splash hands off to main, and main then starts the chat. The chat intent must carry
        // the payload's id and chat type 2.
        AppDriver.launch(AppDriver.awaitStartedActivity());
        Intent chat = AppDriver.awaitStartedActivity();
        assertEquals("im-group-501", chat.getStringExtra("key_conversation_id"));
        assertEquals(2, chat.getIntExtra("key_chat_type", 0));
    }
}
