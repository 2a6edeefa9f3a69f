package com.bralatec.lib_common.share

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.bralatec.lib_common.share.utils.ShareH5EntryHelper

/**
 * The entry of links shared out of the app (scheme "bralatec"): the activity a link starts hands
 * it on, opened at once when the app already runs, else kept for the main screen.
 */
class ShareLinkHelper {

    fun handleLinkStart(activity: Activity) {
        val intent = activity.intent
        if (!ShareH5EntryHelper.isForShare(intent)) {
            return
        }
        ShareH5EntryHelper.handleIntentData(activity, intent, isAppRunning(activity))
    }

    private fun isAppRunning(activity: Activity): Boolean {
        return ActivityUtils.getActivityList().any { it !== activity && !it.isFinishing }
    }
}
