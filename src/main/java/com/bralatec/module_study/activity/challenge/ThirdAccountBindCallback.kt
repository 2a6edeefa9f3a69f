package com.bralatec.module_study.activity.challenge

import com.bralatec.lib_base.bean.common.RunnableEx
import com.bralatec.lib_common.utils.StandaloneSocialBinder

/**
 * Goes on with the withdraw page's next step once an account is bound.
 */
class ThirdAccountBindCallback(private val next: RunnableEx<Any?>) : StandaloneSocialBinder.SocialBinderCallback {
    override fun onBindSocialAccountSuccess(thirdAccount: Int) {
        next.run(thirdAccount)
    }
}
