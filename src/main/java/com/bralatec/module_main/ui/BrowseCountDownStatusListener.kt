package com.bralatec.module_main.ui

import android.app.Activity
import com.blankj.utilcode.util.Utils
import com.bralatec.lib_common.common.BrowseCountDownManager

/**
 * The idle countdown only runs while the app is in front.
 */
class BrowseCountDownStatusListener : Utils.OnAppStatusChangedListener {

    override fun onForeground(activity: Activity?) {
        BrowseCountDownManager.start(180)
    }

    override fun onBackground(activity: Activity?) {
        BrowseCountDownManager.stop()
    }
}
