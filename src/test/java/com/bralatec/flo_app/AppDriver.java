package com.bralatec.flo_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.base.AppViewModelFactory;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.constant.PageArgsConstants;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.ActivityUserFavStudyTargetBinding;
import com.bralatec.module_login.dialog.UserAgreeDialog;
import com.bralatec.module_login.ui.activity.LoginThreadLoginActivity;
import com.bralatec.module_login.ui.activity.SplashActivity;
import com.bralatec.module_login.vm.LoginViewModel;
import com.bralatec.module_my.activity.ArchivesActivity;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.lib_common.base.TestBaseApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/**
 * Does the host's part when the app runs under Robolectric: starts the backend stand-in, lets the
 * main thread and the network run until something happens, starts the activity the app asked for,
 * and reads what the screen shows.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** The backend stand-in on a free loopback port; the app's base URL setting points at it. */
    public static BackendServer startBackend() throws Exception {
        BackendServer server = new BackendServer(new File("stubs/backend"), 2 * 60 * 60 * 1000L).start(0);
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        System.setProperty(NetworkConstants.H5_BASE_URL_PROPERTY, server.getBaseUrl());
        return server;
    }

    /** What a paid recharge would do (only test code may): coins into the user's wallet on the backend stand-in. */
    @SuppressWarnings("unchecked")
    public static void putCoins(BackendServer server, String userId, String coins) throws Exception {
        java.lang.reflect.Field f = BackendServer.class.getDeclaredField("extensions");
        f.setAccessible(true);
        for (Object x : (List<Object>) f.get(server)) {
            if (x.getClass().getSimpleName().equals("CourseHandlers")) {
                java.lang.reflect.Field w = x.getClass().getDeclaredField("wallets");
                w.setAccessible(true);
                ((Map<String, java.math.BigDecimal>) w.get(x)).put(userId, new java.math.BigDecimal(coins));
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (requests answer on other threads). */
    public static void idleUntil(String what, BooleanSupplier condition) {
        idleUntil(what, Duration.ZERO, condition);
    }

    /**
     * As idleUntil, the clock moving on by step each round, for what the app does after a delay.
     * Gives up after 60 s of real time: a loaded machine may take long to answer.
     */
    public static void idleUntil(String what, Duration step, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + " (last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
    }

    /** Runs the main thread until the app's Rx work in flight has ended: nothing more is on its way. */
    public static void settle() {
        // idle once more after the work ended, for what it handed to the main thread
        idleUntil("the app's work in flight to end", () -> {
            if (!TestBaseApplication.isRxIdle()) {
                return false;
            }
            idle();
            return TestBaseApplication.isRxIdle();
        });
    }

    private static Intent sPending;

    /** Waits for the app to start an activity and returns its intent. */
    public static Intent awaitStartedActivity() {
        idleUntil("an activity to be started", () -> {
            if (sPending == null) {
                sPending = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return sPending != null;
        });
        Intent intent = sPending;
        sPending = null;
        return intent;
    }

    /** Starts the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> clazz = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(clazz, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * The main screen of a returning user of that phone, signed in as the program does it: from
     * the launcher through the terms and the phone login with the code the backend sent, then the
     * study archives step that a phone new to the app asks for (a level and the first study
     * target picked for a user who lacks them), which opens the main screen afresh. What the test
     * did as other users on the backend is on no phone: this one starts with no session.
     */
    public static MainActivity signedInMain(BackendServer server, String phone) throws Exception {
        TokenProvider.getTokenProvider().clearAll();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        idle();
        UserAgreeDialog terms = findFragment(splash, UserAgreeDialog.class);
        if (terms != null) {
            terms.requireView().findViewById(R.id.tv_agree).performClick();
        }
        LoginThreadLoginActivity login = launch(awaitStartedActivity());
        LoginViewModel vm = new ViewModelProvider(login, AppViewModelFactory.Companion.getInstance()).get(LoginViewModel.class);
        login.getBinding().etPhone.setText(phone);
        login.getBinding().tvGetCode.performClick();
        idleUntil("the code to be sent", () -> vm.getCodeSentNotifier().getValue() != null);
        login.getBinding().etCode.setText(server.latestCode(phone));
        login.getBinding().tvLogin.performClick();
        idleUntil("the login", login::isFinishing);

        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, awaitStartedActivity()).setup();
        idle();
        ArchivesActivity archives = launch(awaitStartedActivity());
        RecyclerView levels = archives.getBinding().rvLevel;
        idleUntil("the archives step", () -> archives.isFinishing() || levels.getAdapter().getItemCount() > 0);
        if (!archives.isFinishing()) {
            fillArchives(archives, 2);
        }
        Intent again = awaitStartedActivity();
        // the archives page opens the main screen in a cleared task
        first.pause().stop().destroy();
        return launch(again);
    }

    /** Picks the level at levelPosition and the first target on the archives page, and saves them. */
    public static void fillArchives(ArchivesActivity archives, int levelPosition) {
        ActivityUserFavStudyTargetBinding b = archives.getBinding();
        tap(item(b.rvLevel, levelPosition).findViewById(R.id.tvLevel));
        tap(item(b.rvTarget, 0));
        tap(b.btnConfirm);
    }

    /** Taps the main screen's bottom tab of a page id (1 home, 2 messages, 3 study, 4 me). */
    public static void openTab(MainActivity main, int pageId) {
        ViewGroup tabs = (ViewGroup) main.getBinding().navMainBottom.getChildAt(0);
        tap(tabs.getChildAt(PageArgsConstants.MainPageConstants.convertTabIdToIndex(pageId)));
    }

    /** The route the screen's view model last asked to open (BaseViewModel.startActivity). */
    public static String requestedRoute(FragmentActivity activity, Class<? extends BaseViewModel> type) {
        BaseViewModel vm = new ViewModelProvider(activity, AppViewModelFactory.Companion.getInstance()).get(type);
        Map<String, Object> params = vm.getUiChange().getStartActivityEvent().getValue();
        return params == null ? null : (String) params.get("ROUTE_PATH");
    }

    /** The item view at the position once the list has laid it out. */
    public static View item(RecyclerView list, int position) {
        idleUntil("item " + position + " to show", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder != null && holder.itemView.getWidth() > 0;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static <T extends Fragment> T findFragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The activity's window and the windows of its dialogs, bottom first. */
    public static List<View> windows(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment) {
                    Dialog dialog = ((DialogFragment) f).getDialog();
                    if (dialog != null && dialog.isShowing()) {
                        roots.add(dialog.getWindow().getDecorView());
                    }
                }
            }
        }
        return roots;
    }

    /** The shown view whose text is the given one, in the activity's windows (top first), or null. */
    public static View findText(Activity activity, String text) {
        List<View> roots = windows(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = findText(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, or its nearest ancestor that takes taps, after checking that it shows. */
    public static void tap(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not shown: " + view + " " + view.getWidth() + "x" + view.getHeight());
        }
        target.performClick();
        idle();
    }

    /** Waits for the caller to start an activity for a result and starts it, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launchForResult(Activity caller) throws ClassNotFoundException {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        idleUntil("an activity to be started for a result", () -> {
            // the list also holds the plain starts (request code -1)
            ShadowActivity.IntentForResult next;
            while (started[0] == null && (next = shadowOf(caller).getNextStartedActivityForResult()) != null) {
                started[0] = next.requestCode >= 0 ? next : null;
            }
            return started[0] != null;
        });
        Class<T> clazz = (Class<T>) Class.forName(started[0].intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(clazz, started[0].intent).setup().get();
        idle();
        return activity;
    }

    /** Hands the finished activity's result back to the activity that started it. */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /**
     * The device's camera app: answers the photo or video capture the activity asked for by
     * writing into EXTRA_OUTPUT a picture of one colour or the placeholder clip
     * stubs/camera/placeholder.mp4 (3 s), whose length and frames the device's decoder reports.
     */
    public static void answerCamera(Activity activity) throws IOException {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Uri uri = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File out = new File(new File(activity.getExternalFilesDir(null), "txrtmp"), uri.getLastPathSegment());
        if (MediaStore.ACTION_VIDEO_CAPTURE.equals(started.intent.getAction())) {
            Files.copy(new File("stubs/camera/placeholder.mp4").toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            ShadowMediaMetadataRetriever.addMetadata(out.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
            for (int s = 0; s < 3; s++) {
                Bitmap frame = Bitmap.createBitmap(180, 320, Bitmap.Config.ARGB_8888);
                frame.eraseColor(0xFF6989E8);
                ShadowMediaMetadataRetriever.addFrame(out.getPath(), s * 1_000_000L, frame);
            }
        } else {
            Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            photo.eraseColor(0xFFFFD240);
            try (OutputStream os = new FileOutputStream(out)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
        }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        idle();
    }

    public static String visibleText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        for (View root : windows(activity)) {
            collectText(root, sb);
        }
        return sb.toString().trim();
    }

    private static void collectText(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                sb.append(text).append('\n');
            } else if (hint != null && hint.length() > 0) {
                sb.append('[').append(hint).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), sb);
            }
        }
    }

    /** Draws each window of the activity into target/screenshots/<name>[-n].png. */
    public static void screenshot(Activity activity, String name) throws Exception {
        int n = 0;
        for (View root : windows(activity)) {
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                continue;
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screenshots/" + name + (n == 0 ? "" : "-" + n) + ".png");
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            n++;
        }
    }
}
