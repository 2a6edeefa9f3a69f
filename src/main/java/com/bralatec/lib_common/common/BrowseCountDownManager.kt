package com.bralatec.lib_common.common

import android.os.CountDownTimer

/**
 * Counts the seconds the user spends on the app without touching it; the listener runs once when
 * the time is up. A touch starts the count over, leaving the app stops it.
 */
object BrowseCountDownManager {

    private var mTimer: CountDownTimer? = null
    private var mSeconds = 0
    private var mCompleted = false
    private var mOnComplete: (() -> Unit)? = null

    @JvmStatic
    fun start(seconds: Int) {
        mSeconds = seconds
        schedule()
    }

    @JvmStatic
    fun restart() {
        if (mTimer != null) {
            schedule()
        }
    }

    @JvmStatic
    fun stop() {
        mTimer?.cancel()
        mTimer = null
    }

    @JvmStatic
    fun setOnCompleteListener(listener: () -> Unit) {
        mOnComplete = listener
    }

    private fun schedule() {
        mTimer?.cancel()
        mTimer = null
        if (mCompleted || mSeconds <= 0) {
            return
        }
        mTimer = object : CountDownTimer(mSeconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                mTimer = null
                mCompleted = true
                mOnComplete?.invoke()
            }
        }.start()
    }
}
