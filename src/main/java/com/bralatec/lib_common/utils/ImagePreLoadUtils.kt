/*
 * Warms Glide's disk cache with images so that later screens can load them from disk. Repository
 * streams for language levels and study targets go to dedicated observers, and preloadDelay posts
 * work to the main thread after a delay.
 */
package com.bralatec.lib_common.utils

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralatec.lib_base.data.DataRepository
import com.bralatec.lib_base.extension.MyImageGlideUrl
import com.bralatec.lib_base.util.UrlUtils
import android.os.Handler
import android.os.Looper

object ImagePreLoadUtils {

    private val model: DataRepository by lazy { DataRepository() }
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun preloadDelay(delay: Long = 3000L, run: Runnable) {
        // The default delay is 3000 ms, and the Runnable runs on the main looper.
        mHandler.postDelayed(run, delay)
    }

    fun preloadLanguageLevelImage() {
        model.languageLevel.subscribe(PreloadLanguageLevelImageObserver())
    }

    fun preloadStudyTargetImage() {
        model.studyTarget.subscribe(PreloadStudyTargetImageObserver())
    }

    internal fun preLoadImage(url: String) {
        // Glide is bound to the topmost activity, so nothing loads when no activity exists, when
        // it is finishing or destroyed, or when the URL is empty.
        val activity = ActivityUtils.getTopActivity()
        if (activity != null) {
            if (!activity.isFinishing && !activity.isDestroyed){
                if (!TextUtils.isEmpty(url)) {
                    val formatURL = UrlUtils.fixUrl(url,true)
                    // Skips the memory cache and stores both source and transformed data on disk.
                    Glide.with(activity).load(MyImageGlideUrl(formatURL))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .preload()
                }
            }
        }
    }
}
