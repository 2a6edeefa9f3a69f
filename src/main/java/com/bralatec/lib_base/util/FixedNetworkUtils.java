/*
 * Answers connectivity questions from the capabilities of the active network, without any request
 * of its own. isConnected checks that the network offers internet access, and isAvailable requires
 * the system to have validated it. isNetworkAvailable is the same as isConnected.
 */
package com.bralatec.lib_base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.blankj.utilcode.util.Utils;

/**
 * Network state from ConnectivityManager without pinging a host.
 */
public class FixedNetworkUtils {

    private static NetworkCapabilities capabilities() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no service or no active network this returns null, and both checks report false.
        if (cm == null) {
            return null;
        }
        Network network = cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }

    public static boolean isConnected() {
        NetworkCapabilities caps = capabilities();
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isAvailable() {
        NetworkCapabilities caps = capabilities();
        // VALIDATED is set only after the system's own connectivity check succeeds, so a network
        // behind a captive portal is connected but not available.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    public static boolean isNetworkAvailable() {
        return isConnected();
    }
}
