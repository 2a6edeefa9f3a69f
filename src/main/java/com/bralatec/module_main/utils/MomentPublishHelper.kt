package com.bralatec.module_main.utils

import androidx.fragment.app.FragmentActivity
import com.bralatec.lib_base.constant.GlobalEventKeys
import com.bralatec.lib_base.constant.PublishConstants
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Follows a moment being published from the main screen: the publish pages post the publish type
 * ("VIDEO", "TEXT", "IMAGE") when the upload starts and when it is done, and the main screen
 * switches to where the moment will show.
 */
class MomentPublishHelper {

    abstract class Callback {
        open fun onPublishNotificationShown() {}

        open fun onStartPublish(publishType: String) {}

        open fun onPublishFinished(publishType: String) {}
    }

    private var mCallback: Callback? = null
    private var publishType = ""

    fun init(activity: FragmentActivity) {
        LiveEventBus.get<String>(GlobalEventKeys.EVENT_PUBLISH_IN_PROGRESS).observe(activity) { publishType ->
            this.publishType = publishType
            PublishConstants.isPublishing = true
            mCallback?.onPublishNotificationShown()
            mCallback?.onStartPublish(publishType)
        }
        // The finished event carries the backend's answer; the type is the one the upload started with.
        LiveEventBus.get<Any>(GlobalEventKeys.EVENT_PUBLISH_FINISHED).observe(activity) {
            PublishConstants.isPublishing = false
            mCallback?.onPublishFinished(publishType)
        }
    }

    fun setCallback(callback: Callback?) {
        mCallback = callback
    }

    /**
     * An upload of the user who left no longer counts as running.
     */
    fun notifyUserLogout() {
        PublishConstants.isPublishing = false
    }
}
