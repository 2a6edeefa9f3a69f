@file:JvmName("LoginKt")

package com.bralatec.lib_base.extension

import androidx.appcompat.app.AppCompatActivity
import com.bralatec.lib_base.base.LoginManager
import com.bralatec.lib_base.base.UserManager

/**
 * Runs next when a user is logged in; otherwise, with navigateLogin, opens the login screen.
 */
fun checkLoginState(activity: AppCompatActivity?, navigateLogin: Boolean, next: () -> Unit): Boolean {
    if (UserManager.getInstance().isUserLogged) {
        next()
        return true
    }
    if (navigateLogin && activity != null) {
        LoginManager.loadLoginManager().checkOneKeyAndLoginV2(activity, true)
    }
    return false
}
