/*
 * Two requests in order: sendCode asks the backend to send a code to the phone, and login trades
 * the phone and that code for a session. Each result goes out through its own LiveData for the
 * screen to observe. Login also loads the signed-in user before it reports, and the loading
 * indicator stays up until both steps end.
 */
package com.bralatec.module_login.vm

import androidx.lifecycle.MutableLiveData
import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.bean.common.Tuple3
import com.bralatec.lib_base.bean.user.TokenEntity
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.rxjava.rxlife.RxLife

/**
 * Phone login: the backend sends a code to the phone, and the phone with that code logs in.
 */
class LoginViewModel : BaseLoginViewModel() {

    /** {sent, error} */
    val codeSentNotifier = MutableLiveData<Tuple2<Boolean, BusinessErrorException?>>()

    /** {logged in, session, error} */
    val loginNotifier = MutableLiveData<Tuple3<Boolean, TokenEntity?, BusinessErrorException?>>()

    fun sendCode(mobile: String) {
        model.sendVerifyCode(mobile)
            .to(RxLife.toMain(this))
            .subscribe({
                codeSentNotifier.value = Tuple2(true, null)
            }, {
                codeSentNotifier.value = Tuple2(false, ExceptionHandel.handleException(it))
            })
    }

    fun login(mobile: String, code: String) {
        showLoading("登录中")
        model.loginByVerifyCode(mobile, code)
            .to(RxLife.toMain(this))
            .subscribe({ token ->
                loadSignedInUser { error ->
                    dismissLoading()
                    // Success needs both steps: a token from the backend and a user load with no
                    // error; when the user load fails, the token still goes out, but with false
                    // and the error.
                    loginNotifier.value = Tuple3(error == null, token, error)
                }
            }, {
                dismissLoading()
                loginNotifier.value = Tuple3(false, null, ExceptionHandel.handleException(it))
            })
    }
}
