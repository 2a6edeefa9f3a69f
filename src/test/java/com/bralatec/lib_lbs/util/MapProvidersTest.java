/*
 * Exercises LocationHelperV2 and PoiSearchHelper under Robolectric for both providers chosen
 * through MapConfig.init, and restores "GAODE" after every test. locate starts a fix, lets the
 * main looper run for 100 ms, then stops, leaving the callback results in the fixes and errors
 * lists. The tests expect error code 12 when no permission is granted, and a fix with city, area
 * and name once a permission is granted. They also expect search answers to reach the search
 * callback on the main looper, with nearby results paged from index zero.
 */
package com.bralatec.lib_lbs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.bralatec.lib_base.bean.address.LbsLocation;
import com.bralatec.lib_lbs.interfacee.LocationCallBack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapProvidersTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<LbsLocation> fixes = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();

    @After
    public void resetProvider() {
        // The provider choice is global, so the default is put back before the next test runs.
        MapConfig.init("GAODE");
    }

    private LocationHelperV2 locate() {
        LocationHelperV2 helper = new LocationHelperV2();
        helper.setLocationCallBack(new LocationCallBack() {
            @Override
            public void onLocationUpdated(LbsLocation loc) {
                fixes.add(loc);
            }

            @Override
            public void onLocationError(int code, String msg) {
                errors.add(code);
            }
        });
        helper.startLocation(app);
        // Only 100 ms of looper time is given, so a fix or an error is recorded only if it is
        // delivered within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        helper.stopLocation();
        return helper;
    }

    private static LbsLocation at(double lat, double lng) {
        LbsLocation loc = new LbsLocation();
        loc.latitude = lat;
        loc.longitude = lng;
        return loc;
    }

    @Test
    public void locationWithoutPermissionReportsAnError() {
        locate();
        assertTrue(fixes.isEmpty());
        assertEquals(List.of(12), errors);
    }

    @Test
    public void gaodeFixCarriesAmapCoordinatesAndAddress() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        locate();
        assertEquals(1, fixes.size());
        LbsLocation fix = fixes.get(0);
        assertEquals(39.914585, fix.latitude, 1e-6);
        assertEquals("北京市", fix.city);
        assertEquals("东城区", fix.area);
        assertEquals("王府井步行街", fix.name);
    }

    @Test
    public void baiduProviderLocatesAndSuggestsByKeywordOnly() {
        MapConfig.init("BAIDU");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locate();
        assertEquals(1, fixes.size());
        assertEquals(116.411124, fixes.get(0).longitude, 1e-6);

        List<List<LbsLocation>> answers = new ArrayList<>();
        PoiSearchHelper search = new PoiSearchHelper(app);
        search.setSearchCallBack(answers::add);
        // Runs two searches from the same fix, one with a keyword and one with an empty keyword;
        // only the empty keyword is expected to return nothing.
        search.search("北京市", "大学", 0, 100, fixes.get(0));
        search.search("北京市", "", 0, 100, fixes.get(0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, answers.size());
        // The answers may arrive in either order, so the non-empty one is taken as the keyword
        // result.
        List<LbsLocation> found = answers.get(0).isEmpty() ? answers.get(1) : answers.get(0);
        List<LbsLocation> empty = answers.get(0).isEmpty() ? answers.get(0) : answers.get(1);
        assertTrue(empty.isEmpty());
        assertEquals(3, found.size());
        assertTrue(found.stream().anyMatch(l -> "北京大学".equals(l.name)));
        assertFalse(found.get(0).getPoiId().isEmpty());
    }

    @Test
    public void gaodeNearbySearchIsPagedFromZero() {
        List<List<LbsLocation>> answers = new ArrayList<>();
        PoiSearchHelper search = new PoiSearchHelper(app);
        search.setSearchCallBack(answers::add);
        LbsLocation centre = at(39.914585, 116.411124);
        // Asks for pages 0 and 1 of size 2, idling after each so the answers are stored in request
        // order; the first item of page 1 must not appear on page 0.
        search.search("北京市", "", 0, 2, centre);
        shadowOf(Looper.getMainLooper()).idle();
        search.search("北京市", "", 1, 2, centre);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, answers.size());
        assertEquals("王府井步行街", answers.get(0).get(0).name);
        assertEquals(2, answers.get(1).size());
        assertFalse(answers.get(0).contains(answers.get(1).get(0)));
        assertEquals("王府井大街", answers.get(0).get(0).address);
    }
}
