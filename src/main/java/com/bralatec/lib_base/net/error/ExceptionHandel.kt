package com.bralatec.lib_base.net.error

import com.google.gson.JsonParseException
import io.reactivex.rxjava3.exceptions.CompositeException
import java.io.IOException

/**
 * Turns any failure of a request into a BusinessErrorException.
 */
object ExceptionHandel {

    const val CODE_NETWORK = -1
    const val CODE_UNPARSABLE = -2
    const val CODE_UNKNOWN = -3

    @JvmStatic
    fun handleException(e: Throwable): BusinessErrorException {
        return when (e) {
            is BusinessErrorException -> e
            // A handler that rethrows inside onErrorReturn/onErrorResumeNext leaves the original
            // failure first in a CompositeException.
            is CompositeException -> handleException(e.exceptions.first())
            is IOException -> BusinessErrorException(CODE_NETWORK, "网络连接失败，请稍后再试", BusinessErrorException.TYPE_NETWORK, e)
            is JsonParseException, is IllegalStateException, is ClassCastException ->
                BusinessErrorException(CODE_UNPARSABLE, "数据解析失败", BusinessErrorException.TYPE_DATA_UNPARSABLE, e)
            else -> BusinessErrorException(CODE_UNKNOWN, e.message ?: "未知错误", BusinessErrorException.TYPE_UNKNOWN, e)
        }
    }
}
