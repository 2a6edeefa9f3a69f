/*
 * Fetches the share metadata of type INVITE_USER and passes its URL to the callback, or shows the
 * mapped error message when the request fails.
 */
package com.bralatec.lib_common.common

import com.bralatec.lib_base.data.DataRepository
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.net.error.ExceptionHandel

/**
 * 邀请码帮助类
 */
object ShareCodeHelper {

    /**
     * Created on first use in getCodeUrl, then reused for every later call.
     */
    private val model by lazy { createDataRepository() }

    interface OnCallback {
        fun onCallback(url: String)
    }

    fun getCodeUrl(callback: OnCallback) {
        model.getShareMeta("INVITE_USER", "")
            .subscribe({
                callback.onCallback(it.url!!)
            }, {
                ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it))
            })

    }
}
