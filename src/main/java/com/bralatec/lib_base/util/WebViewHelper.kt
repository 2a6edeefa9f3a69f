/*
 * Clears the WebView cache, cookies and old files under app_webview, at most once per five days. A
 * timestamp kept in SharedPrefs controls how often this happens. The public clearCache overloads
 * read and update that timestamp, then call the private clearCache. The private one clears the
 * WebView cache on the calling thread and passes cookie removal and file deletion to
 * RxJavas.executeTask.
 */
package com.bralatec.lib_base.util

import android.content.Context
import android.os.Build
import android.util.Log
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView

import com.bralatec.lib_base.logger.LoggerHelper
import com.bralatec.lib_base.net.RxJavas
import com.bralatec.lib_base.store.SharedPrefs

import java.io.File

class WebViewHelper {

    fun clearCache(context: Context) {
        try {
            val cacheKey: String = createCacheKey()
            val lastClearedAt: Long =
                SharedPrefs.deserializePref(cacheKey, Long::class.java, false, -1L)

            // 5 * 24 * 60 * 60 * 1000 = 432,000,000 ms, or five days. A missing entry reads as -1
            // and also leads to a clear. The new time is stored before clearing, so a failed clear
            // waits another five days.
            if (lastClearedAt < 0 || TimeSyncHelper.getAdjustCurrentTime() - lastClearedAt > 5 * 24 * 60 * 60 * 1000) {

                SharedPrefs.serializePref(
                    cacheKey,
                    TimeSyncHelper.getAdjustCurrentTime(),
                    Long::class.java,
                    false
                )
                // A temporary WebView is created only so its cache can be cleared, and finally
                // destroys it even if clearing throws.
                val webView = WebView(context)
                try {
                    // The cutoff is one hour before now by the device clock, while the throttle
                    // uses TimeSyncHelper's adjusted time.
                    clearCache(
                        context,
                        webView,
                        System.currentTimeMillis() - (60 * 60 * 1000)
                    )
                } finally {
                    webView.destroy()
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Same five-day throttle, but under the "last_clear_at" key, using the caller's WebView and
     * leaving it alive.
     */
    fun clearCache(context: Context, webView: WebView) {
        val lastClearedAt: Long = SharedPrefs.deserializePref(
            "last_clear_at",
            Long::class.java,
            false,
            -11
        )

        if (lastClearedAt < 0 || TimeSyncHelper.getAdjustCurrentTime() - lastClearedAt > 5 * 24 * 60 * 60 * 1000) {

            SharedPrefs.serializePref(
                "last_clear_at",
                TimeSyncHelper.getAdjustCurrentTime(),
                Long::class.java,
                false
            )

            clearCache(context, webView, System.currentTimeMillis() - (60 * 60 * 1000))
        }
    }

    /**
     * @param context context
     * @param webView webView
     * @param timePoint it has used when timePoint >= -1
     */
    private fun clearCache(context: Context, webView: WebView, timePoint: Long = -1) {
        webView.clearCache(true)

        // The method returns before this task finishes, and errors inside it are reported and
        // logged rather than thrown.
        RxJavas.executeTask {
            try {
                if (Build.VERSION.SDK_INT >= 21) {
                    // API 21 and above remove cookies directly, while older versions go through
                    // CookieSyncManager and sync.
                    CookieManager.getInstance().removeAllCookies(null);
                } else {
                    CookieSyncManager.createInstance(context);
                    CookieManager.getInstance().removeAllCookie();
                    CookieSyncManager.getInstance().sync();
                }

                // app_webview sits next to the cache directory, inside the app's data directory.
                val file = File(context.cacheDir.parent + "/app_webview")
                // A timePoint below -1 falls back to a cutoff five days ago, and any other value
                // is used as the cutoff.
                if (timePoint < -1) {
                    clearCacheFolder(file, System.currentTimeMillis() - (5 * 24 * 60 * 60 * 1000));
                } else {
                    clearCacheFolder(file, timePoint);
                }
            } catch (e: Exception) {
                LoggerHelper.reportCrash("BaseH5Activity clearCache error", e, true)
                Log.d("BaseH5Activity", "clearCache error", e)
            }
        }
    }

    /**
     * Walks dir depth first and deletes entries last modified before time. Subfolders are emptied
     * first so an old folder can then be deleted itself. It returns the number of successful
     * deletions, and 0 for a null dir or one that is not a directory.
     */
    private fun clearCacheFolder(dir: File?, time: Long): Int {
        var deletedFiles = 0
        if (dir != null && dir.isDirectory) {
            try {
                // Any exception here, including a null listing, ends this level and returns the
                // count so far.
                dir.listFiles().forEach {
                    if (it.isDirectory) {
                        deletedFiles += clearCacheFolder(it, time)
                    }

                    if (it.lastModified() < time) {
                        if (it.delete()) {
                            deletedFiles++
                        }
                    }
                }

                return deletedFiles
            } catch (e: Exception) {
                e.printStackTrace()
                return deletedFiles
            }
        }
        return deletedFiles
    }

    private fun createCacheKey(): String {
        return "last_clear_at_4.4.0"
    }
}
