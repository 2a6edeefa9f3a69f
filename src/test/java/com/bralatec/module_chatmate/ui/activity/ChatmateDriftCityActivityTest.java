/*
 * Drives the drift-city picker activity under Robolectric against one backend server, started for
 * the class from the stubs/backend directory. Before each test, setUp grants the location
 * permissions, clears any stored token, points the base-URL system property at the server and
 * signs a user in through the verify-code calls, so the activity's requests carry a session. Each
 * test then builds the activity and uses waitFor to poll until its hot-city list or current-city
 * label fills. The three tests cover search filtering and picking the current city, the
 * error-and-retry path of the hot-city load, and going from a denied location permission to a
 * granted one.
 */
package com.bralatec.module_chatmate.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeim.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChatmateDriftCityActivityTest {

    /**
     * Shared by every test in the class: startBackend starts it before the first test and
     * stopBackend stops it after the last.
     */
    private static BackendServer server;
    /**
     * The Robolectric application of the current test, kept so a test can revoke or grant
     * permissions on it after setUp.
     */
    private Application app;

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
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // Granted before any activity is built, so the activity can locate at once; the
        // denied-location test revokes them again for its own case.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Clearing the token first makes the login below start with no session, whatever an
        // earlier test left behind.
        TokenProvider.getTokenProvider().clearAll();
        // Set before any request is made here, so the code request and the login go to this
        // server; the failure test overrides it again inside its own body.
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        // blockingFirst waits for each call, and the login reads back the code the server last
        // issued for the same number, so sendVerifyCode must finish before it.
        repository.sendVerifyCode("13800000001").blockingFirst();
        repository.loginByVerifyCode("13800000001", server.latestCode("13800000001")).blockingFirst();
    }

    private static void waitFor(BooleanSupplier done) {
        // Every wait in this class goes through AppDriver.idleUntil with a 100 ms step and the
        // same label.
        AppDriver.idleUntil("the condition", Duration.ofMillis(100), done);
    }

    private static List<?> rows(ChatmateDriftCityActivity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // The adapter data is copied into a new list, so later changes to the adapter do not alter
        // what the caller compares; the cast assumes a BaseQuickAdapter and throws
        // ClassCastException otherwise.
        return new ArrayList<>(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
    }

    /** The list shows, with a height, down to its last row. */
    private static void assertShows(RecyclerView list, int last) {
        // AppDriver.item is called for position last before the visibility and height check; the
        // view it returns is not used here.
        AppDriver.item(list, last);
        assertTrue(list.isShown() && list.getHeight() > 0);
    }

    @Test
    public void picksCityBySearchAfterHotCitiesAndLocationLoad() throws Exception {
        List<String> picked = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every city posted on the
        // chatmateSelectedCity key lands in picked, even after the activity finishes.
        LiveEventBus.get("chatmateSelectedCity", String.class).observeForever(picked::add);
        ChatmateDriftCityActivity activity = Robolectric.buildActivity(ChatmateDriftCityActivity.class).setup().get();

        // With ten hot-city rows in, position 9 is the last, which is what assertShows checks
        // below.
        waitFor(() -> rows(activity, R.id.chatmateRvHotCity).size() == 10);
        assertEquals("北京", rows(activity, R.id.chatmateRvHotCity).get(0));
        assertShows(activity.findViewById(R.id.chatmateRvHotCity), 9);
        TextView current = activity.findViewById(R.id.chatmateTvCurrentCity);
        // The current-city label fills from the location lookup, separately from the hot cities,
        // so it gets its own wait; endsWith allows text before the city name.
        waitFor(() -> current.getText().toString().endsWith("北京市"));

        EditText input = activity.findViewById(R.id.chatmateEtCityName);
        // Each setText is asserted at once with no wait, so the search list must update
        // synchronously on the text change.
        input.setText("上");
        assertEquals(List.of("上海", "上饶"), rows(activity, R.id.chatmateRvSearchResult));
        // Two matches here, so position 1 is the last row checked.
        assertShows(activity.findViewById(R.id.chatmateRvSearchResult), 1);
        input.setText("广");
        assertEquals(List.of("广州", "广元"), rows(activity, R.id.chatmateRvSearchResult));
        input.setText("Z");
        // A query with no match shows the empty view in place of rows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.chatmateDirftCityEmpty).getVisibility());
        input.setText("");
        // Clearing the query hides the result list altogether.
        assertEquals(View.GONE, activity.findViewById(R.id.chatmateRvSearchResult).getVisibility());

        current.performClick();
        // Idling the main looper lets LiveEventBus deliver the tap's post to the observer before
        // picked is read; the tap also finishes the activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("北京市"), picked);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hotCityFailureShowsErrorAndRetryReloads() throws Exception {
        // Set before the activity is built, so its first hot-city load goes to local port 1 and is
        // expected to fail.
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        ChatmateDriftCityActivity activity = Robolectric.buildActivity(ChatmateDriftCityActivity.class).setup().get();
        RecyclerView hot = activity.findViewById(R.id.chatmateRvHotCity);
        // The error message view is searched for under the list's parent, not the activity root.
        View frame = (View) hot.getParent();
        waitFor(() -> frame.findViewById(com.bralatec.lib_common.R.id.load_sir_message) != null
                && frame.findViewById(com.bralatec.lib_common.R.id.load_sir_message).isShown());

        // Restored before the retry tap, so the reload reaches the server and fills all ten rows.
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        // The click goes to the message's parent, the error layout as a whole.
        View error = (View) frame.findViewById(com.bralatec.lib_common.R.id.load_sir_message).getParent();
        error.performClick();
        waitFor(() -> rows(activity, R.id.chatmateRvHotCity).size() == 10);
    }

    @Test
    public void deniedLocationOffersPermissionAndLocatesAfterGrant() throws Exception {
        // Revokes what setUp granted, so building the activity leads to a permission request.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ChatmateDriftCityActivity activity = Robolectric.buildActivity(ChatmateDriftCityActivity.class).setup().get();
        // The activity's own request is read back, so the result is delivered with its request
        // code and permission names.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Robolectric records the request without answering it, so the denial is delivered by
        // hand; -1 is PackageManager.PERMISSION_DENIED, one entry for each of the two permissions
        // assumed to be asked.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, new int[]{-1, -1});
        View toPermission = activity.findViewById(R.id.studyLinToGetPermission);
        assertEquals(View.VISIBLE, toPermission.getVisibility());
        TextView current = activity.findViewById(R.id.chatmateTvCurrentCity);
        current.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no city located, tapping the label leaves the activity open.
        assertTrue(!activity.isFinishing());

        // Granted before the prompt is tapped, so that tap finds the permissions held and starts
        // locating.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        toPermission.performClick();
        // The prompt hides at once on the tap, before any location arrives.
        assertEquals(View.GONE, toPermission.getVisibility());
        waitFor(() -> current.getText().toString().endsWith("北京市"));
    }
}
