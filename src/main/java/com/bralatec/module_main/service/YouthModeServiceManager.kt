package com.bralatec.module_main.service

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Youth mode on the main screen. While it is off, the user is reminded once a day, a while after
 * the main screen is up, that it exists. While it is on (a guardian's password is kept on this
 * device), the app may be used DAILY_ALLOWANCE_MS a day; when that is spent the callback locks
 * the screen until the password is entered (unlock), which grants another allowance.
 */
class YouthModeServiceManager(activity: Activity) {

    interface Callback {
        fun onShowYouthModePrompt()

        /** Today's time is used up: the screen waits for the password. */
        fun onYouthModeTimeUp()

        /** Youth mode was turned off meanwhile (the password recovered): any lock goes. */
        fun onYouthModeClosed()
    }

    companion object {
        private const val PREFS = "youth_mode"
        private const val KEY_PROMPTED_DAY = "prompted_day"
        private const val KEY_PASSWORD = "password"
        private const val KEY_USED_DAY = "used_day"
        private const val KEY_USED_MS = "used_ms"
        private const val PROMPT_DELAY_MS = 1500L
        const val DAILY_ALLOWANCE_MS = 40 * 60 * 1000L

        private val sRunning = mutableListOf<WeakReference<YouthModeServiceManager>>()

        private fun prefs(context: Context) =
            context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        private fun today() = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

        @JvmStatic
        fun isOpen(context: Context): Boolean = prefs(context).getString(KEY_PASSWORD, null) != null

        /** Turns youth mode on with the guardian's password; today's allowance starts now. */
        @JvmStatic
        fun open(context: Context, password: String) {
            prefs(context).edit().putString(KEY_PASSWORD, password)
                .putString(KEY_USED_DAY, today()).putLong(KEY_USED_MS, 0).apply()
            for (ref in sRunning.toList()) {
                ref.get()?.scheduleTimeUp()
            }
        }

        @JvmStatic
        fun checkPassword(context: Context, password: String?): Boolean =
            password != null && password == prefs(context).getString(KEY_PASSWORD, null)

        /** Turns youth mode off; running managers drop their lock. */
        @JvmStatic
        fun close(context: Context) {
            prefs(context).edit().remove(KEY_PASSWORD).remove(KEY_USED_MS).apply()
            for (ref in sRunning.toList()) {
                ref.get()?.onClosed()
            }
        }
    }

    private val mContext: Context = activity.applicationContext
    private val mHandler = Handler(Looper.getMainLooper())
    private var mCallback: Callback? = null
    private var mSessionStart = 0L
    private var mSessionDay: String? = null
    private var mLocked = false
    private val mSelf = WeakReference(this)

    fun setCallback(callback: Callback?) {
        mCallback = callback
    }

    fun start() {
        sRunning.add(mSelf)
        if (isOpen(mContext)) {
            scheduleTimeUp()
            return
        }
        val today = today()
        val prefs = prefs(mContext)
        if (today == prefs.getString(KEY_PROMPTED_DAY, null)) {
            return
        }
        mHandler.postDelayed({
            prefs.edit().putString(KEY_PROMPTED_DAY, today).apply()
            mCallback?.onShowYouthModePrompt()
        }, PROMPT_DELAY_MS)
    }

    /**
     * The password the lock asked for: when right, today's allowance starts again.
     */
    fun unlock(password: String?): Boolean {
        if (!checkPassword(mContext, password)) {
            return false
        }
        prefs(mContext).edit().putString(KEY_USED_DAY, today()).putLong(KEY_USED_MS, 0).apply()
        mLocked = false
        scheduleTimeUp()
        return true
    }

    fun stop() {
        saveUsedTime()
        mHandler.removeCallbacksAndMessages(null)
        sRunning.remove(mSelf)
        mCallback = null
    }

    private fun usedToday(): Long {
        val prefs = prefs(mContext)
        return if (today() == prefs.getString(KEY_USED_DAY, null)) prefs.getLong(KEY_USED_MS, 0) else 0
    }

    private fun saveUsedTime() {
        if (mSessionStart == 0L || !isOpen(mContext)) {
            return
        }
        val session = SystemClock.elapsedRealtime() - mSessionStart
        val used = usedToday() + if (today() == mSessionDay) session else minOf(session, sinceMidnight())
        prefs(mContext).edit().putString(KEY_USED_DAY, today()).putLong(KEY_USED_MS, used).apply()
        mSessionStart = 0L
    }

    private fun sinceMidnight(): Long {
        val c = Calendar.getInstance()
        return ((c.get(Calendar.HOUR_OF_DAY) * 60L + c.get(Calendar.MINUTE)) * 60L +
                c.get(Calendar.SECOND)) * 1000L + c.get(Calendar.MILLISECOND)
    }

    private fun scheduleTimeUp() {
        mHandler.removeCallbacksAndMessages(null)
        mSessionStart = SystemClock.elapsedRealtime()
        mSessionDay = today()
        val left = DAILY_ALLOWANCE_MS - usedToday()
        mHandler.postDelayed({
            saveUsedTime()
            if (usedToday() < DAILY_ALLOWANCE_MS) {
                scheduleTimeUp()
            } else {
                mLocked = true
                mCallback?.onYouthModeTimeUp()
            }
        }, left.coerceAtLeast(0))
    }

    private fun onClosed() {
        mHandler.removeCallbacksAndMessages(null)
        mSessionStart = 0L
        if (mLocked) {
            mLocked = false
            mCallback?.onYouthModeClosed()
        }
    }
}
