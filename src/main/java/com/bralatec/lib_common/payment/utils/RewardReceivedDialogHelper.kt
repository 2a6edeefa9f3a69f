package com.bralatec.lib_common.payment.utils

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.bralatec.lib_base.bean.payment.RewardReceivedWrapperEntity
import com.bralatec.lib_common.player.adPlayer.AdPlayerHelper
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Shows a reward the user received (an IM notice) in the received-reward dialog of
 * RewardReceivedHelper. While no screen can show it (launch screen, full-screen ad) it waits on
 * "im_reward".
 */
object RewardReceivedDialogHelper {

    @JvmStatic
    fun handleImMessage(entity: RewardReceivedWrapperEntity) {
        if (entity.reward == null) return
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is FragmentActivity && "SplashActivity" != topActivity.javaClass.simpleName
            && !AdPlayerHelper.isFullScreen()) {
            RewardReceivedHelper.getInstance().showDialog(entity, 0)
        } else {
            LiveEventBus.get<RewardReceivedWrapperEntity>("im_reward").post(entity)
        }
    }
}
