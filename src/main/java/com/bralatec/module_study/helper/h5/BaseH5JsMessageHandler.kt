package com.bralatec.module_study.helper.h5

/**
 * Handles the H5 page's requests of one screen: each action is worked out by the subclass, and a
 * request it finishes is answered to the page.
 */
abstract class BaseH5JsMessageHandler(protected val h5Helper: H5Helper) {

    fun interface CompleteListener {
        fun finishWork(result: Any?)
    }

    fun handleMessageReceived(msg: JsMessage) {
        onMessage(msg, CompleteListener { result -> h5Helper.callbackToJs(msg.callbackId, result) })
    }

    protected abstract fun onMessage(msg: JsMessage, completeListener: CompleteListener)
}
