package com.bralatec.module_main.service

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Youth mode notice: once a day, a while after the main screen is up, the user is reminded that
 * a youth mode exists. The callback shows the notice.
 */
class YouthModeServiceManager(activity: Activity) {

    interface Callback {
        fun onShowYouthModePrompt()
    }

    companion object {
        private const val PREFS = "youth_mode"
        private const val KEY_PROMPTED_DAY = "prompted_day"
        private const val PROMPT_DELAY_MS = 1500L
    }

    private val mContext: Context = activity.applicationContext
    private val mHandler = Handler(Looper.getMainLooper())
    private var mCallback: Callback? = null

    fun setCallback(callback: Callback?) {
        mCallback = callback
    }

    fun start() {
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        val prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (today == prefs.getString(KEY_PROMPTED_DAY, null)) {
            return
        }
        mHandler.postDelayed({
            prefs.edit().putString(KEY_PROMPTED_DAY, today).apply()
            mCallback?.onShowYouthModePrompt()
        }, PROMPT_DELAY_MS)
    }

    fun stop() {
        mHandler.removeCallbacksAndMessages(null)
        mCallback = null
    }
}
