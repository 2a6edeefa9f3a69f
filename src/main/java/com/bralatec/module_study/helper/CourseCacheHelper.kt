package com.bralatec.module_study.helper

import android.content.Context
import com.bralatec.lib_base.bean.media.VideoMediaEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import java.io.File
import java.net.URL
import java.util.concurrent.Executors

/**
 * Preloads the head of course videos into the cache folder, once per address, so a row's video
 * starts without waiting for its first bytes.
 */
object CourseCacheHelper {
    private const val PRELOAD_BYTES = 512 * 1024
    private var cacheDir: File? = null
    private val queued = java.util.Collections.synchronizedSet(HashSet<String>())
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun init(context: Context) {
        if (cacheDir == null) cacheDir = File(context.applicationContext.cacheDir, "course_video")
    }

    @JvmStatic
    fun cacheVideo(video: VideoMediaEntity?) {
        val url = video?.videoUrl
        val dir = cacheDir
        if (url.isNullOrEmpty() || dir == null || !queued.add(url)) return
        executor.execute {
            try {
                dir.mkdirs()
                URL(url).openStream().use { input ->
                    File(dir, Integer.toHexString(url.hashCode())).outputStream().use { out ->
                        val buffer = ByteArray(8192)
                        var total = 0
                        while (total < PRELOAD_BYTES) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            out.write(buffer, 0, read)
                            total += read
                        }
                    }
                }
            } catch (e: Exception) {
                queued.remove(url)
            }
        }
    }

    /** A course row plays the lesson last studied, so that lesson's video is preloaded. */
    @JvmStatic
    fun cacheCourseVideo(course: CourseEntity) {
        cacheVideo(course.lastStudyPeriod?.video)
    }
}
