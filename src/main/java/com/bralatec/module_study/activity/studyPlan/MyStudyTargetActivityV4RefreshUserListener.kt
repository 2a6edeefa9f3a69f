/*
 * Waits for one user-profile load from UserManager. On success and on error alike, it posts an
 * empty event on the "vip_card_order_payment_finish" LiveEventBus channel, so observers of that
 * channel react once the refresh settles.
 */
package com.bralatec.module_study.activity.studyPlan

import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.lib_base.net.error.BusinessErrorException

class MyStudyTargetActivityV4RefreshUserListener : UserManager.UserProfileLoaderListener{
    override fun onUserProfileLoadedOrUpdated(
        profile: UserProfileWrapperEntity,
        fromCache: Boolean,
        currentUserUpdatedAt: Long?
    ) {
        LiveEventBus.get<Any>("vip_card_order_payment_finish").post("")

    }

    override fun onUserProfileLoadedOrUpdatedError(
        exception: BusinessErrorException,
        staleCacheData: UserProfileWrapperEntity?,
        cacheUserUpdatedAt: Long?
    ) {
        LiveEventBus.get<Any>("vip_card_order_payment_finish").post("")
    }

    /**
     * Returns true for either outcome, and isOneShotOnDisposed also returns true, so the listener
     * reports itself as one-shot in every case.
     */
    override fun isOneShot(isSuccess: Boolean): Boolean {
        return true
    }

    override fun isOneShotOnDisposed(): Boolean {
        return true
    }
}
