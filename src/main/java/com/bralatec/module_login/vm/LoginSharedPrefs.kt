package com.bralatec.module_login.vm

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * What the login module keeps across launches: whether the app was launched before and whether
 * the user agreed to the terms.
 */
object LoginSharedPrefs {

    private const val KEY_APP_LAUNCHED = "app_launched"
    private const val KEY_TERMS_AGREED = "terms_agreed"

    private fun prefs(): SharedPreferences =
        Utils.getApp().getSharedPreferences("login_shared_prefs", Context.MODE_PRIVATE)

    @JvmStatic
    fun isAppFirstLaunch(): Boolean = !prefs().getBoolean(KEY_APP_LAUNCHED, false)

    @JvmStatic
    fun markAppLaunched() {
        prefs().edit().putBoolean(KEY_APP_LAUNCHED, true).apply()
    }

    @JvmStatic
    fun isTermsAgreed(): Boolean = prefs().getBoolean(KEY_TERMS_AGREED, false)

    @JvmStatic
    fun markTermsAgreed() {
        prefs().edit().putBoolean(KEY_TERMS_AGREED, true).apply()
    }
}
