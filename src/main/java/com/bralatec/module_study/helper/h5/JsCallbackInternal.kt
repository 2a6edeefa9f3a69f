package com.bralatec.module_study.helper.h5

/**
 * What the H5 page's bridge hands to its screen: every message, and the share request.
 */
interface JsCallbackInternal {
    fun onReceiveJsMessage(msg: JsMessage)

    fun onShareH5Click(shareObj: String)
}
