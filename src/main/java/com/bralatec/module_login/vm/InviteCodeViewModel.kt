package com.bralatec.module_login.vm

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.rxjava.rxlife.RxLife

/**
 * The invite code step: posts the code the user entered ("000" skips) for the logged-in user.
 */
class InviteCodeViewModel : BaseLoginViewModel() {

    /** {posted, error} */
    @JvmField
    val inviteCodePostNotifier = MutableLiveData<Pair<Boolean, BusinessErrorException?>>()

    fun postInviteCode(code: String) {
        model.postInviteCode(code)
            .to(RxLife.toMain(this))
            .subscribe({
                inviteCodePostNotifier.value = Pair(true, null)
            }, {
                inviteCodePostNotifier.value = Pair(false, ExceptionHandel.handleException(it))
            })
    }
}
