package com.bralatec.lib_base.base

import android.app.Activity
import android.content.Intent
import com.bralatec.lib_base.route.RouteCenter

/**
 * Sends the user to log in. One-key login needs the carrier SDK, which this build lacks, so the
 * phone login screen is opened.
 */
class LoginManager private constructor() {

    fun checkOneKeyAndLoginV2(activity: Activity, showLoading: Boolean) {
        RouteCenter.navigate(LOGIN_PATH, null, -1, activity)
    }

    /**
     * Opens the login screen as the only screen of the task.
     */
    fun restartAndNavigateLoginScreen(activity: Activity) {
        RouteCenter.navigate(LOGIN_PATH, null, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    companion object {
        const val LOGIN_PATH = "/login/login"

        private val sInstance by lazy { LoginManager() }

        fun loadLoginManager(): LoginManager = sInstance
    }
}
