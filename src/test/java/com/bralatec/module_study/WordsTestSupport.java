package com.bralatec.module_study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$study;
import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.route.RouteCenter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/**
 * The host's part for the word pages' tests: the backend stand-in, a signed-in user, routes and
 * started activities, taps on what the user sees, and a microphone that hears a voice or silence.
 */
public final class WordsTestSupport {

    private WordsTestSupport() {
    }

    /** The backend stand-in on a free port, the app pointed at it and the user signed in. */
    public static BackendServer signIn(String mobile) throws Exception {
        BackendServer server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
        Utils.init(RuntimeEnvironment.getApplication());
        TokenProvider.getTokenProvider().clearAll();
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode(mobile).blockingFirst();
        repository.loginByVerifyCode(mobile, server.latestCode(mobile)).blockingFirst();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$study());
        return server;
    }

    /** Opens the route as a tap elsewhere in the app would, and returns the started screen. */
    public static <T extends Activity> T openRoute(String path, Bundle args, Class<T> expected) {
        Application app = RuntimeEnvironment.getApplication();
        RouteCenter.getPostcard(path).with(args == null ? new Bundle() : args).navigation(app);
        return next(expected);
    }

    /** The screen the app started last, created and shown. */
    public static <T extends Activity> T next(Class<T> expected) {
        idle(100);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle(100);
        return activity;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread until the condition holds (requests answer on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        AppDriver.idleUntil(what, Duration.ofMillis(50), condition);
    }

    /** A tap as the user makes it: on a view that shows, with room on the screen. */
    public static void tap(View view) {
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        idle(500);
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The first shown text view under root whose text is the given one. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The microphone hears a 440 Hz voice for the given seconds at the given loudness, then
     * silence (a loudness of 0 is silence throughout).
     */
    public static void microphoneHears(double voiceSeconds, int amplitude) {
        final long[] sample = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                ByteBuffer out = ByteBuffer.wrap(audioData, offsetInBytes, sizeInBytes).order(ByteOrder.LITTLE_ENDIAN);
                for (int i = 0; i < sizeInBytes / 2; i++, sample[0]++) {
                    boolean voice = sample[0] < voiceSeconds * 16000;
                    out.putShort((short) (voice ? amplitude * Math.sin(2 * Math.PI * 440 * sample[0] / 16000.0) : 0));
                }
                return sizeInBytes;
            }
        });
    }
}
