package com.bralatec.lib_common.share

import android.app.Activity
import com.bralatec.lib_base.common.ShareLinkStorage
import com.bralatec.lib_common.share.utils.ShareH5EntryHelper

/**
 * A web link to shared content (…?type=course&id=…) that opened the app: what it points to is
 * kept for the main screen. Links of the app's own scheme are ShareH5EntryHelper's.
 */
class ShareLinkHelper {

    fun handleLinkStart(activity: Activity) {
        val intent = activity.intent
        val uri = intent?.data ?: return
        if (ShareH5EntryHelper.isForShare(intent) || uri.isOpaque) {
            return
        }
        val type = uri.getQueryParameter("type")
        val id = uri.getQueryParameter("id")
        if (type.isNullOrEmpty() || id.isNullOrEmpty()) {
            return
        }
        ShareLinkStorage.saveShareBusinessArgs(ShareLinkStorage.ShareBusinessArgs(type, id))
    }
}
