/*
 * Each call of log or reportCrash goes to logcat first and then to the synchronized write, which
 * prefixes a millisecond timestamp and appends the entry to the file chosen by start; a later
 * start replaces that file.
 */
package com.bralatec.lib_base.logger

import android.content.Context
import android.util.Log

/**
 * Keeps a crash/trace log: lines go to logcat and, once started, to a file in the app's files dir.
 */
object LoggerHelper {
    private const val TAG = "LoggerHelper"
    private var logFile: java.io.File? = null

    @JvmStatic
    fun start(context: Context, dir: String?) {
        // A null dir falls back to the app's files dir, and the logs subfolder is created if
        // absent.
        val folder = java.io.File(dir ?: context.filesDir.absolutePath, "logs")
        folder.mkdirs()
        logFile = java.io.File(folder, "app.log")
    }

    @JvmStatic
    @JvmOverloads
    fun log(tag: String, msg: String, e: Throwable? = null) {
        Log.i(tag, msg, e)
        write("$tag: $msg" + (e?.let { " " + Log.getStackTraceString(it) } ?: ""))
    }

    @JvmStatic
    @JvmOverloads
    fun reportCrash(msg: String, e: Throwable? = null, uploadNow: Boolean = false) {
        Log.e(TAG, msg, e)
        write("crash: $msg" + (e?.let { " " + Log.getStackTraceString(it) } ?: "") + if (uploadNow) " [now]" else "")
    }

    @JvmStatic
    fun reportCrash(e: Throwable) {
        reportCrash(e.toString(), e)
    }

    @Synchronized
    private fun write(line: String) {
        // Before start the file is null, so the entry stays in logcat only; I/O errors are
        // dropped.
        val file = logFile ?: return
        try {
            file.appendText("${System.currentTimeMillis()} $line\n")
        } catch (ignored: java.io.IOException) {
        }
    }
}
