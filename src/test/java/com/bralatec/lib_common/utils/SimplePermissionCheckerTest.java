/*
 * Checks the camera permission flow of SimplePermissionChecker under Robolectric. check makes one
 * checkPermission call and records which listener callbacks fired, and the test calls it three
 * times on the same application so that any state kept between calls shows up. The expected
 * sequence is ask on the first call, disabled on the second while nothing has been granted, and
 * granted once the shadow application grants the permission.
 */
package com.bralatec.lib_common.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.bralatec.lib_common.utils.permisson.SimplePermissionChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimplePermissionCheckerTest {

    /**
     * Returns the names of the callbacks that ran during this one call, joined together, so an
     * assert also fails if two callbacks fire or if a callback fires only after the call returns.
     */
    private static String check(Application app) {
        StringBuilder state = new StringBuilder();
        SimplePermissionChecker.checkPermission(app, Manifest.permission.CAMERA, new SimplePermissionChecker.PermissionAskListener() {
            @Override
            public void onPermissionAsk() {
                state.append("ask");
            }

            @Override
            public void onPermissionPreviouslyDenied() {
                state.append("denied");
            }

            @Override
            public void onPermissionDisabled() {
                state.append("disabled");
            }

            @Override
            public void onPermissionGranted() {
                state.append("granted");
            }
        });
        return state.toString();
    }

    @Test
    public void askedOnceThenDisabledUntilGranted() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("ask", check(app));
        // The second call expects disabled rather than ask while the permission is still not
        // granted, so the checker must remember the earlier ask for this application.
        assertEquals("disabled", check(app));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertEquals("granted", check(app));
    }
}
