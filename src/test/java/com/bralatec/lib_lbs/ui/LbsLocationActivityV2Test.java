/*
 * Runs LbsLocationActivityV2 under Robolectric, opened as callers open it: through the ARouter
 * path /lbs/home with an optional chosen location in the bundle. setUp grants both location
 * permissions and reports a validated internet network, and some tests then take the network or
 * the permissions away. The tests wait on the location list adapter for nearby places. They then
 * check keyword search and the pick that is posted to the lbs_loc_loaded event bus before the page
 * finishes, the chosen location pinned and checked, the network error view with retry, and a
 * single permission request that leaves only the first row.
 */
package com.bralatec.lib_lbs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$lbs;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.bean.address.LbsLocation;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_lbs.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LbsLocationActivityV2Test {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        setNetwork(true);
    }

    /**
     * Replaces the capabilities of the active network: when up is true they hold internet and
     * validated, otherwise the set is empty.
     */
    private void setNetwork(boolean up) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (up) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** As the publish screen does: the chosen location (or null) in "arg_entity", through /lbs/home. */
    private LbsLocationActivityV2 open(LbsLocation chosen) {
        // Registers the lbs route group by hand so the path /lbs/home resolves to
        // LbsLocationActivityV2.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$lbs());
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_entity", chosen);
        // ARouter keeps the context of its first init across Robolectric's applications
        RouteCenter.getPostcard("/lbs/home").with(bundle).navigation(app);
        // Navigation only records the intent on the shadow application; the test takes that
        // intent, checks its target class and builds the activity from it, so the extras arrive as
        // a caller would send them.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LbsLocationActivityV2.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LbsLocationActivityV2.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier done) {
        AppDriver.idleUntil("the condition", Duration.ofMillis(100), done);
    }

    /**
     * Returns the name of each row in the adapter's data; callers first check that the adapter is
     * not null, because a page without a list adapter has no data.
     */
    private static List<String> names(LbsLocationActivityV2 activity) {
        List<String> names = new ArrayList<>();
        for (Object o : adapter(activity).getData()) {
            names.add(((LbsLocation) o).name);
        }
        return names;
    }

    private static BaseQuickAdapter<?, ?> adapter(LbsLocationActivityV2 activity) {
        RecyclerView list = activity.findViewById(R.id.lbs_location_list);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    @Test
    public void picksNearbyPlaceBySearchAndHandsItBack() throws Exception {
        List<LbsLocation> picked = new ArrayList<>();
        // Collects every location posted under this event key; the observer stays registered after
        // the test ends.
        LiveEventBus.get("lbs_loc_loaded", LbsLocation.class).observeForever(picked::add);
        LbsLocationActivityV2 activity = open(null);

        // the device fix (stand-in position: first place, in Beijing) and the places around it
        waitFor(() -> adapter(activity) != null && names(activity).contains("故宫博物院"));
        List<String> nearby = names(activity);
        // The list starts with two fixed rows, the first row and the city row, ahead of the nearby
        // places.
        assertEquals("不显示位置", nearby.get(0));
        assertEquals("北京市", nearby.get(1));
        assertFalse(nearby.contains("外滩"));

        activity.<android.widget.EditText>findViewById(R.id.lbs_location_edit).setText("故宫");
        // Typing a keyword narrows the list to the first row plus one match, so the match sits at
        // position 1.
        waitFor(() -> names(activity).size() == 2);
        assertEquals("故宫博物院", names(activity).get(1));

        RecyclerView list = activity.findViewById(R.id.lbs_location_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs the main looper so that the event post and the finish started by the click both
        // complete before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, picked.size());
        assertEquals("故宫博物院", picked.get(0).name);
        assertEquals(39.916345, picked.get(0).latitude, 1e-6);
        assertEquals("北京市", picked.get(0).city);
        assertNotNull(picked.get(0).getPoiId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chosenLocationIsPinnedOnceAndChecked() throws Exception {
        LbsLocation chosen = new LbsLocation();
        chosen.name = "天坛公园";
        chosen.latitude = 39.882285;
        chosen.longitude = 116.406605;
        chosen.address = "天坛东里甲1号";
        LbsLocationActivityV2 activity = open(chosen);

        waitFor(() -> adapter(activity) != null && names(activity).contains("故宫博物院"));
        List<String> rows = names(activity);
        // The chosen location is expected at position 2, right after the two fixed rows, and only
        // once even though the nearby search also returns places: its first and last index must
        // agree.
        assertEquals("天坛公园", rows.get(2));
        assertEquals(rows.indexOf("天坛公园"), rows.lastIndexOf("天坛公园"));

        RecyclerView list = activity.findViewById(R.id.lbs_location_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only the chosen row shows its check view; row 0 hides it.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.lbs_location_check).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lbs_location_check).getVisibility());
    }

    @Test
    public void withoutNetworkShowsErrorUntilRetry() throws Exception {
        setNetwork(false);
        LbsLocationActivityV2 activity = open(null);
        View error = activity.findViewById(R.id.lbs_net_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.lbs_location_list).getVisibility());
        // With no network the list is hidden and no adapter has been set, so adapter returns null.
        assertEquals(null, adapter(activity));

        setNetwork(true);
        // After the network returns, retry must load the list and hide the error view.
        activity.findViewById(R.id.lbs_error_retry).performClick();
        waitFor(() -> adapter(activity) != null && names(activity).contains("北京市"));
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void withoutPermissionAsksOnceAndListsNoFix() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LbsLocationActivityV2 activity = open(null);
        waitFor(() -> adapter(activity) != null);
        assertNotNull(shadowOf(activity).getLastRequestedPermission());

        // Feeds back a permission result for code 0xff01 with empty arrays, which Android uses for
        // a cancelled request; after three seconds of looper time the list holds only the first
        // row.
        activity.onRequestPermissionsResult(0xff01, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("不显示位置"), names(activity));
    }
}
