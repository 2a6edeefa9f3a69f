package com.bralatec.module_login.common

import android.app.Activity
import com.bralatec.lib_base.logger.LogUtils
import com.bralatec.module_login.ui.activity.LoginThreadLoginActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener

/**
 * Opens the carrier's one-key login page for the phone's own number. When the carrier answers
 * without a token and the verify-code login is open to the user, the phone login screen takes
 * over. The show* flags say which entries the one-key page offers (other login ways, close, home,
 * my page).
 */
class OneKeyLoginHelper(
    private val activity: Activity,
    val showLogin: Boolean,
    val showClose: Boolean,
    val showIconHome: Boolean,
    val showIconMePage: Boolean,
    private val openVerifyCode: Boolean
) {

    companion object {
        private const val TAG = "OneKeyLoginHelper"
        private const val TOKEN_TIMEOUT_MS = 5000
    }

    private var mAuthHelper: PhoneNumberAuthHelper? = null

    fun start() {
        mAuthHelper = PhoneNumberAuthHelper.getInstance(activity, object : TokenResultListener {
            override fun onTokenSuccess(ret: String?) {
                // The carrier token proves the number; no backend login takes carrier tokens in
                // this build, so the number is still confirmed with a code.
                LogUtils.d(TAG, "one-key token: $ret")
                fallbackToVerifyCode()
            }

            override fun onTokenFailed(ret: String?) {
                LogUtils.d(TAG, "one-key login unavailable: $ret")
                fallbackToVerifyCode()
            }
        })
        mAuthHelper!!.getLoginToken(activity, TOKEN_TIMEOUT_MS)
    }

    private fun fallbackToVerifyCode() {
        mAuthHelper?.quitLoginPage()
        if (openVerifyCode && !activity.isFinishing) {
            LoginThreadLoginActivity.navigate(activity)
        }
    }

    fun destroy() {
        mAuthHelper?.quitLoginPage()
        mAuthHelper?.setAuthListener(null)
        mAuthHelper = null
    }
}
