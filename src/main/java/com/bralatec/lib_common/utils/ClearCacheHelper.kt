/*
 * Clears the internal and external caches when the app's cache directory grows past 200 MB, or
 * when more than seven days have passed since the last recorded clear. Every clear stamps its time
 * in SPUtils, which restarts the seven-day count. The size check and the clears run inside tasks
 * given to RxJavas.executeTask.
 */
package com.bralatec.lib_common.utils

import android.content.Context
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.bralatec.lib_base.net.RxJavas

/**
 * Keeps the app's cache from growing without bound: it is cleared when it gets too big, and at
 * least once a week.
 */
object ClearCacheHelper {

    private const val KEY_LAST_CLEAR_AT = "cache_last_clear_at"
    /**
     * 200 × 1024 × 1024 = 209,715,200 bytes.
     */
    private const val MAX_CACHE_BYTES = 200L * 1024 * 1024
    private const val CLEAR_INTERVAL_MS = 7L * 24 * 60 * 60 * 1000

    @JvmStatic
    fun checkAndClearCache(context: Context) {
        val cacheDir = context.applicationContext.cacheDir
        RxJavas.executeTask {
            if (FileUtils.getLength(cacheDir) > MAX_CACHE_BYTES) {
                clear()
            }
        }
    }

    @JvmStatic
    fun checkLastClearTime() {
        val lastClearAt = SPUtils.getInstance().getLong(KEY_LAST_CLEAR_AT, 0L)
        // With no stamp yet, the week starts counting now instead of clearing at once.
        if (lastClearAt == 0L) {
            SPUtils.getInstance().put(KEY_LAST_CLEAR_AT, System.currentTimeMillis())
        } else if (System.currentTimeMillis() - lastClearAt > CLEAR_INTERVAL_MS) {
            RxJavas.executeTask { clear() }
        }
    }

    private fun clear() {
        CleanUtils.cleanInternalCache()
        CleanUtils.cleanExternalCache()
        SPUtils.getInstance().put(KEY_LAST_CLEAR_AT, System.currentTimeMillis())
    }
}
