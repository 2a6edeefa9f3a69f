package com.bralatec.lib_common.payment.utils

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.bralatec.lib_base.bean.payment.RewardReceivedWrapperEntity
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_common.player.adPlayer.AdPlayerHelper
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Shows a reward the user received (an IM notice) in the received-reward dialog. While no screen
 * can show it (launch screen, full-screen ad) it waits on "im_reward".
 */
object RewardReceivedDialogHelper {

    @JvmStatic
    fun handleImMessage(entity: RewardReceivedWrapperEntity) {
        val reward = entity.reward ?: return
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is FragmentActivity && "SplashActivity" != topActivity.javaClass.simpleName
            && !AdPlayerHelper.isFullScreen()) {
            val args = Bundle()
            args.putSerializable("reward_entity", reward)
            val dialog = RouteCenter.navigate("/reward/receive", args) as DialogFragment?
            dialog?.show(topActivity.supportFragmentManager, "rewardReceiveDialog")
        } else {
            LiveEventBus.get<RewardReceivedWrapperEntity>("im_reward").post(entity)
        }
    }
}
