package com.bralatec.module_login.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.common.Tuple3
import com.bralatec.lib_base.bean.common.Tuple5
import com.bralatec.lib_base.bean.user.TokenEntity
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.lib_base.logger.LogUtils
import com.bralatec.lib_base.net.TokenProvider
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.bralatec.lib_base.util.ChannelConfigHelper
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.rxjava.rxlife.RxLife

/**
 * The launch decisions: terms first, then a kept session is refreshed and leads to the main
 * screen, and without one the one-key login is tried before the phone login screen.
 */
class SplashViewModel : BaseLoginViewModel() {

    companion object {
        const val DEBUG_SPLASH = false
    }

    interface OneKeyCallback {
        /** True when the screen took over the one-key login. */
        fun onTokenSuccess(content: String?): Boolean

        /** True when the screen handled the failure itself. */
        fun onTokenFailed(content: String?): Boolean
    }

    val userTermsNotifier = MutableLiveData<Boolean>()

    /** {success, profile, error} */
    val userRefreshNotifier = MutableLiveData<Tuple3<Boolean, UserProfileWrapperEntity?, BusinessErrorException>>()

    /** {success, token, refresh token, error, profile} */
    val userTokenRefreshNotifier = MutableLiveData<Tuple5<Boolean, String?, String?, BusinessErrorException, UserProfileWrapperEntity?>>()

    private var mOneKeyCallback: OneKeyCallback? = null
    private var mAppStartAt = 0L

    fun setOneKeyCallback(callback: OneKeyCallback?) {
        mOneKeyCallback = callback
    }

    fun setAppStartAt(startAt: Long) {
        mAppStartAt = startAt
    }

    fun checkUserTermsStatus() {
        userTermsNotifier.value = LoginSharedPrefs.isTermsAgreed()
    }

    fun markTermsAgreed() {
        LoginSharedPrefs.markTermsAgreed()
    }

    fun checkUserAndNext() {
        val refreshToken = TokenProvider.getTokenProvider().refreshToken
        if (refreshToken.isNullOrEmpty()) {
            if (ChannelConfigHelper.shouldDisableOneKey()) {
                checkAndNavigateLoginScreen(false)
            } else {
                checkOneKeyLogin()
            }
        } else {
            refreshTokenAndUser(refreshToken)
        }
    }

    private fun refreshTokenAndUser(refreshToken: String) {
        model.refreshToken(refreshToken)
            .to(RxLife.toMain(this))
            .subscribe({ token: TokenEntity ->
                loadUser()
            }, {
                userTokenRefreshNotifier.value = Tuple5(false, null, null, ExceptionHandel.handleException(it), null)
            })
    }

    private fun loadUser() {
        loadSignedInUser { error ->
            if (error == null) {
                LogUtils.d("SplashViewModel", "launch to main screen: ${System.currentTimeMillis() - mAppStartAt}ms")
                navigateMainScreenDefault()
            } else {
                userRefreshNotifier.value = Tuple3(false, null, error)
            }
        }
    }

    /**
     * Asks the carrier gateway whether a one-key login is possible here. The screen decides what
     * a token means; a failure it doesn't handle leads to the phone login screen.
     */
    private fun checkOneKeyLogin() {
        val app: Application = Utils.getApp()
        val helper = PhoneNumberAuthHelper.getInstance(app, object : TokenResultListener {
            override fun onTokenSuccess(ret: String?) {
                if (mOneKeyCallback?.onTokenSuccess(ret) != true) {
                    checkAndNavigateLoginScreen(false)
                }
            }

            override fun onTokenFailed(ret: String?) {
                if (mOneKeyCallback?.onTokenFailed(ret) != true) {
                    checkAndNavigateLoginScreen(false)
                }
            }
        })
        helper.checkEnvAvailable()
    }

    fun checkAndNavigateLoginScreen(clearUser: Boolean) {
        if (clearUser) {
            TokenProvider.getTokenProvider().clearAll()
            UserManager.getInstance().clearAll()
        }
        startActivity("/login/login", null)
        finish()
    }

    override fun onCleared() {
        mOneKeyCallback = null
        PhoneNumberAuthHelper.getInstance(Utils.getApp(), null).setAuthListener(null)
        super.onCleared()
    }
}
