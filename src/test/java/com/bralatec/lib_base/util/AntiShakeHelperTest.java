/*
 * Checks AntiShakeHelper's per-tag debounce against Robolectric's clock, which advanceBy moves
 * forward. Last tap times are kept per tag across newInstance calls, since each call gets a fresh
 * helper yet sees earlier taps. Trace: "a" accepted at 0 ms, "a" too fast at 400, "b" accepted at
 * 400, and "a" accepted at 1100 because 1100 − 0 ≥ 1000.
 */
package com.bralatec.lib_base.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AntiShakeHelperTest {

    @Test
    public void aSecondTapWithinTheIntervalIsTooFastPerTag() {
        assertFalse(AntiShakeHelper.newInstance().checkIfTooFast("a", 1000));
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        assertTrue(AntiShakeHelper.newInstance().checkIfTooFast("a", 1000));
        // Tag "b" has no earlier tap, so it is accepted even though "a" was rejected at this same
        // moment.
        assertFalse(AntiShakeHelper.newInstance().checkIfTooFast("b", 1000));
        ShadowSystemClock.advanceBy(Duration.ofMillis(700));
        // measured from the last accepted tap, not from the dropped one
        assertFalse(AntiShakeHelper.newInstance().checkIfTooFast("a", 1000));
    }
}
