/*
 * Shows a points-task completion dialog when an IM message arrives and the app can host it;
 * otherwise it posts the entity on im_task_finish for later handling. isReady is an outside gate
 * that must be set to true before dialogs can appear directly.
 */
package com.bralatec.lib_common.common

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralatec.lib_base.bean.points.PointsTaskEntity
import com.bralatec.lib_common.player.adPlayer.AdPlayerHelper

object PointsTaskDialogHelper {

    var isReady = false

    @JvmStatic
    fun handleImMessage(entity: PointsTaskEntity) {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null && topActivity is FragmentActivity
            && "SplashActivity" != topActivity.javaClass.simpleName && !AdPlayerHelper.isFullScreen() && isReady) {
            val fragmentManager = topActivity.supportFragmentManager
            showTaskFinishDialog(fragmentManager, entity)
        } else {
            LiveEventBus.get<PointsTaskEntity>("im_task_finish")
                .post(entity)
        }
    }

    @JvmStatic
    fun showTaskFinishDialog(fragmentManager: FragmentManager, entity: PointsTaskEntity) {
        // Any existing TaskSuccessDialog is removed synchronously before showNow, so at most one
        // copy with this tag is present.
        var fragment = fragmentManager.findFragmentByTag(TaskSuccessDialog::class.simpleName)
        if (fragment != null) fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
        TaskSuccessDialog.newInstance(entity).showNow(fragmentManager, TaskSuccessDialog::class.simpleName)
    }
}
