/*
 * Sets the status bar's transparency and whether its icons and text are dark or light.
 * setTransparentForWindow lets the content draw under a transparent bar. setStatusBarTextColor
 * picks the icon colour through WindowCompat. The remaining methods combine or forward to these
 * two.
 */
package com.bralatec.lib_base.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

public class StatusBarUtil {

    /**
     * dark true: dark status bar text and icons (for light pages); false: white ones.
     */
    public static void setStatusBarTextColor(Window window, boolean dark) {
        if (window == null) {
            return;
        }
        // setAppearanceLightStatusBars(true) selects dark icons, meant for a light background.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(dark);
    }

    /**
     * Draws the page under a transparent status bar.
     */
    public static void setTransparentForWindow(Activity activity) {
        Window window = activity.getWindow();
        // While the translucent flag is set, the colour set below is ignored, so it is cleared
        // first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Required for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lays the content out under the status bar, and LAYOUT_STABLE keeps the
        // insets stable; ORing keeps the flags already set.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarTransparentAndWhiteText(Activity activity) {
        setTransparentForWindow(activity);
        // false gives white icons, for pages whose top is dark.
        setStatusBarTextColor(activity.getWindow(), false);
    }

    public static void setStatusBarTransparentAndBlackText(Activity activity) {
        setTransparentForWindow(activity);
        setStatusBarTextColor(activity.getWindow(), true);
    }

    public static void setStatusBarTextDarkMode(Activity activity) {
        setStatusBarTextColor(activity.getWindow(), true);
    }

    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        setStatusBarTextColor(activity.getWindow(), dark);
    }
}
