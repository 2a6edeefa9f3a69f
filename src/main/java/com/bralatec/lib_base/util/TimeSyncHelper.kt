package com.bralatec.lib_base.util

/**
 * The current time corrected by the offset of the server's clock, as last reported by a server
 * answer (onServerTime); the device time until then.
 */
object TimeSyncHelper {
    @Volatile
    private var offsetMillis = 0L

    fun onServerTime(serverTimeMillis: Long) {
        offsetMillis = serverTimeMillis - System.currentTimeMillis()
    }

    val adjustCurrentTime: Long
        @JvmName("adjustCurrentTimeValue")
        get() = System.currentTimeMillis() + offsetMillis

    @JvmStatic
    fun getAdjustCurrentTime(): Long = adjustCurrentTime
}
