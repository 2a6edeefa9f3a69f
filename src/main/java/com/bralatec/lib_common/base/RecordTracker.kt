package com.bralatec.lib_common.base

import android.os.SystemClock
import android.util.Log

/**
 * Startup tracing: each mark is logged with the time since the process was created, until the
 * first screen gets focus and stopMethodTracing ends the trace.
 */
object RecordTracker {

    private const val TAG = "RecordTracker"

    private val startedAt = SystemClock.uptimeMillis()
    private var tracing = true
    private val marks = mutableListOf<Pair<String, Long>>()

    @JvmStatic
    @Synchronized
    fun trackTime(label: String) {
        if (!tracing) {
            return
        }
        val elapsed = SystemClock.uptimeMillis() - startedAt
        marks.add(label to elapsed)
        Log.d(TAG, "$label +${elapsed}ms")
    }

    @JvmStatic
    @Synchronized
    fun stopMethodTracing() {
        if (!tracing) {
            return
        }
        tracing = false
        Log.d(TAG, "startup trace: " + marks.joinToString { "${it.first}=${it.second}ms" })
        marks.clear()
    }
}
