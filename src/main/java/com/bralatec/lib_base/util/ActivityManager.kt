package com.bralatec.lib_base.util

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

/**
 * The app's activity stack, as tracked by utilcode's ActivityUtils (newest first).
 */
object ActivityManager {

    val activityCount: Int
        get() = ActivityUtils.getActivityList().size

    fun isAppRunning(): Boolean {
        return ActivityUtils.getActivityList().any { !it.isFinishing }
    }

    /**
     * Finishes every activity above the newest one of the given class; nothing when none is open.
     */
    fun popUntilActivity(clazz: Class<out Activity>) {
        val list = ActivityUtils.getActivityList()
        val index = list.indexOfFirst { it.javaClass == clazz }
        if (index < 0) {
            return
        }
        for (i in 0 until index) {
            list[i].finish()
        }
    }
}
