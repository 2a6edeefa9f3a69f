/*
 * Drives the app end to end in one Robolectric run against a local backend server, capturing and
 * printing each screen along the way. The single method walks the activities in the order the app
 * starts them. It takes each next activity from the started-intent queue and launches it, and
 * waits on view-model or user state before each step that depends on work finishing later. The
 * server is stopped in a finally block, so it shuts down even when a step throws.
 */
package com.bralatec.flo_app;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bralatec.lib_base.base.AppViewModelFactory;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.constant.PageArgsConstants;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.ActivityUserFavStudyTargetBinding;
import com.bralatec.module_login.dialog.UserAgreeDialog;
import com.bralatec.module_login.ui.activity.LoginThreadLoginActivity;
import com.bralatec.module_login.ui.activity.SplashActivity;
import com.bralatec.module_login.vm.LoginViewModel;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_my.activity.ArchivesActivity;
import com.bralatec.module_my.fragment.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BackendServer;

/**
 * The README's start command, not a test: runs the app from its launcher as a user would (agree
 * to the terms, log in with a phone and the code the backend stand-in sent, fill in the study
 * archives, open the Me tab signed in), writing a screenshot of each screen under
 * target/screenshots and printing what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    /**
     * The same phone is used to request a code and to read it back from the server, so the two
     * calls agree.
     */
    private static final String PHONE = "13800000001";

    /**
     * Writes the screenshot first, then prints a header with the screen name and the activity's
     * simple class name, followed by the text visible on screen.
     */
    private static void show(Activity activity, String name) throws Exception {
        AppDriver.screenshot(activity, name);
        System.out.println("=== " + name + " (" + activity.getClass().getSimpleName() + ")");
        System.out.println(AppDriver.visibleText(activity));
    }

    @Test
    public void run() throws Exception {
        BackendServer server = AppDriver.startBackend();
        System.out.println("backend stand-in on " + server.getBaseUrl());
        try {
            // An ACTION_MAIN intent in the LAUNCHER category, aimed at SplashActivity, enters the
            // app the way a tap on its icon does.
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
            // setup() takes the activity through create, start and resume, so it is on screen
            // before the capture.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            AppDriver.idle();
            show(splash, "1-splash-terms");

            // The terms dialog is a fragment of the splash. Tapping agree is what starts the login
            // activity taken from the queue next.
            UserAgreeDialog terms = AppDriver.findFragment(splash, UserAgreeDialog.class);
            terms.requireView().findViewById(R.id.tv_agree).performClick();

            LoginThreadLoginActivity login = AppDriver.launch(AppDriver.awaitStartedActivity());
            show(login, "2-login");
            // With the login activity as owner, ViewModelProvider returns the LoginViewModel
            // already stored for that owner, if one exists. That way the wait below watches the
            // notifier the screen itself updates.
            LoginViewModel vm = new ViewModelProvider(login, AppViewModelFactory.Companion.getInstance()).get(LoginViewModel.class);
            login.getBinding().etPhone.setText(PHONE);
            login.getBinding().tvGetCode.performClick();
            // The code is read from the server only after the notifier has a value, so the request
            // has completed before the lookup.
            AppDriver.idleUntil("the code to be sent", () -> vm.getCodeSentNotifier().getValue() != null);
            String code = server.latestCode(PHONE);
            System.out.println("code the backend sent to " + PHONE + ": " + code);
            login.getBinding().etCode.setText(code);
            show(login, "3-login-filled");
            login.getBinding().tvLogin.performClick();
            // Login ends by finishing this activity, and the next activity is taken from the queue
            // only after that.
            AppDriver.idleUntil("the login", login::isFinishing);

            // Launching the main screen is what queues the archives activity taken just below.
            show(AppDriver.launch(AppDriver.awaitStartedActivity()), "4-main");

            // a new device: the main screen asks for the study archives before it loads the profile
            ArchivesActivity archives = AppDriver.launch(AppDriver.awaitStartedActivity());
            ActivityUserFavStudyTargetBinding b = archives.getBinding();
            // The third item of the level list is tapped on its tvLevel view, and the first item
            // of the target list as a whole, before confirming.
            AppDriver.tap(AppDriver.item(b.rvLevel, 2).findViewById(R.id.tvLevel));
            AppDriver.tap(AppDriver.item(b.rvTarget, 0));
            show(archives, "5-archives");
            AppDriver.tap(b.btnConfirm);

            MainActivity main = AppDriver.launch(AppDriver.awaitStartedActivity());
            // The capture waits until UserManager reports a logged-in user, so the screenshot
            // shows the signed-in state.
            AppDriver.idleUntil("the user to be signed in", () -> UserManager.getInstance().isUserLogged());
            show(main, "6-main-signed-in");
            // The bottom navigation's first child holds the tab item views. convertTabIdToIndex
            // turns tab id 4 into that child's position.
            ViewGroup tabs = (ViewGroup) main.getBinding().navMainBottom.getChildAt(0);
            AppDriver.tap(tabs.getChildAt(PageArgsConstants.MainPageConstants.convertTabIdToIndex(4)));
            // The Me page counts as ready once its fragment exists and the user name field shows
            // some text.
            AppDriver.idleUntil("the Me page", () -> {
                MeFragment me = AppDriver.findFragment(main, MeFragment.class);
                return me != null && ((TextView) me.requireView().findViewById(R.id.tvUserName)).getText().length() > 0;
            });
            show(main, "7-me");
        } finally {
            server.stop();
        }
    }
}
