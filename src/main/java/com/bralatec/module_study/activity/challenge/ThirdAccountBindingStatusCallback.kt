package com.bralatec.module_study.activity.challenge

import com.bralatec.lib_base.bean.common.RunnableEx
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity

/**
 * With a fresh profile: asks to bind the checked channel's account when it is not bound.
 */
class ThirdAccountBindingStatusCallback(
    private val channel: Int,
    private val page: ChallengeWithdrawActivityV2
) : RunnableEx<UserProfileWrapperEntity> {
    override fun run(v: UserProfileWrapperEntity): Boolean {
        if (!page.extractThirdBoundStatus(channel, v)) {
            page.showChannelBindingAlertDialogAndNext(channel, false)
        }
        return true
    }
}
