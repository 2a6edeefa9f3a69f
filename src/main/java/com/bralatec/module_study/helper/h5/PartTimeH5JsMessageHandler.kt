/*
 * Sends the part-time page's actions to a callback that is set from outside. The two bind actions
 * hand the CompleteListener to the callback, which answers the page when it calls finishWork. The
 * page mode action answers at once with an empty result, even without a callback. Unknown actions
 * get no answer, and without a callback neither do the bind actions.
 */
package com.bralatec.module_study.helper.h5

import org.json.JSONObject

/**
 * The part-time H5 page's requests: binding Alipay or WeChat (for earnings) and switching the
 * page to full screen ({"fullscreen": true}).
 */
class PartTimeH5JsMessageHandler(h5Helper: H5Helper) : BaseH5JsMessageHandler(h5Helper) {

    interface Callback {
        fun onBindAlipay(completeListener: CompleteListener?)

        fun onBindWechat(completeListener: CompleteListener?)

        fun onRequestUpdatePageMode(isFullscreen: Boolean)
    }

    var callback: Callback? = null

    override fun onMessage(msg: JsMessage, completeListener: CompleteListener) {
        when (msg.action) {
            ACTION_BIND_ALIPAY -> callback?.onBindAlipay(completeListener)
            ACTION_BIND_WECHAT -> callback?.onBindWechat(completeListener)
            ACTION_PAGE_MODE -> {
                val fullscreen = try {
                    // Data that is not a JSON object, or that lacks the key, gives false, which
                    // asks for the normal mode with a title bar.
                    JSONObject(msg.data ?: "{}").optBoolean("fullscreen")
                } catch (e: Exception) {
                    false
                }
                callback?.onRequestUpdatePageMode(fullscreen)
                completeListener.finishWork(null)
            }
        }
    }

    companion object {
        const val ACTION_BIND_ALIPAY = "bindAlipay"
        const val ACTION_BIND_WECHAT = "bindWechat"
        const val ACTION_PAGE_MODE = "updatePageMode"
    }
}
