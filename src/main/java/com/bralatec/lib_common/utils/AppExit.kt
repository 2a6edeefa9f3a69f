package com.bralatec.lib_common.utils

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

/**
 * Leaves the app from any screen: every activity is finished, the given one last.
 */
object AppExit {

    @JvmStatic
    fun exit(activity: Activity) {
        ActivityUtils.finishAllActivities()
        activity.finish()
    }
}
