package com.bralatec.module_im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.net.TokenProvider;
import com.hyphenate.chat.HostSide;
import com.hyphenate.easeim.ImTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/** What the messages-tab screens' tests do as a user: sign in, wait while requests answer, read rows, tap. */
public final class ImScreenTestSupport {

    private ImScreenTestSupport() {
    }

    /** A fresh app state signed in as the user of the mobile number. */
    public static void signIn(BackendServer server, String mobile) throws InterruptedException {
        Utils.init(RuntimeEnvironment.getApplication());
        HostSide.reset();
        TokenProvider.getTokenProvider().clearAll();
        UserManager.getInstance().clearUser();
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        ImTestSupport.logInApp(server, mobile);
    }

    /** Runs the main thread, letting its clock go on, until done holds (requests answer on other threads). */
    public static void waitFor(BooleanSupplier done) {
        AppDriver.idleUntil("the condition", Duration.ofMillis(20), done);
    }

    /** Lets requests in flight answer when nothing on screen tells that they did. */
    public static void settle() {
        AppDriver.settle();
    }

    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The activity the app started last, by its class name. */
    public static Intent startedActivity(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Lays the screen out as a 1080x1920 phone would. */
    public static void layOut(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The index-th row the list shows on that screen. */
    public static View row(RecyclerView list, int index) {
        layOut(list);
        return index < list.getChildCount() ? list.getChildAt(index) : null;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the view as a user can, a while after the last tap: it must show and have a size. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue("not shown: " + view, view.isShown());
        layOut(view);
        assertTrue("no size: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
