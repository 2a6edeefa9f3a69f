/*
 * Shows a centred toast when a connectivity broadcast reports that no network is left.
 */
package com.bralatec.lib_common.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.bralatec.lib_base.util.ToastUtil

/**
 * Tells the user when the network is lost.
 */
class ConnectionChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION != intent.action) {
            return
        }
        // If the extra is missing it reads as false, so no toast is shown.
        if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            ToastUtil.showCenter("网络已断开，请检查网络设置")
        }
    }
}
