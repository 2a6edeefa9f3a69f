/*
 * Shows the challenge-finished dialog on the current top screen when it can. Otherwise it posts
 * the entity on "im_challenge_task_finish" for a later listener. setReady flips the flag that,
 * with the splash and full-screen-ad checks, decides which path handleImMessage takes.
 */
package com.bralatec.lib_common.common

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.bralatec.lib_base.bean.study.StudyEarnChallengeEntity
import com.bralatec.lib_common.dialog.ConfirmDialog
import com.bralatec.lib_common.player.adPlayer.AdPlayerHelper
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Tells the user a study challenge task was finished (an IM notice). Until the main screen is
 * ready, or while a full-screen ad plays, the notice waits on "im_challenge_task_finish".
 */
object ChallengeTaskDialogHelper {

    /**
     * Starts false, so every message is posted to the bus until setReady(true) is called.
     */
    private var mReady = false

    @JvmStatic
    fun setReady(ready: Boolean) {
        mReady = ready
    }

    @JvmStatic
    fun handleImMessage(entity: StudyEarnChallengeEntity) {
        val topActivity = ActivityUtils.getTopActivity()
        // The splash screen is matched by simple class name. All four conditions must hold for the
        // dialog to be shown directly.
        if (topActivity is FragmentActivity && "SplashActivity" != topActivity.javaClass.simpleName
            && !AdPlayerHelper.isFullScreen() && mReady) {
            val fragmentManager = topActivity.supportFragmentManager
            // A fixed tag lets an earlier copy of this dialog be found and replaced.
            val tag = ChallengeTaskDialogHelper::class.java.simpleName
            fragmentManager.findFragmentByTag(tag)?.let {
                // The old dialog is removed now, not queued, so showNow with the same tag leaves
                // only one dialog.
                fragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
            }
            ConfirmDialog.newInstance(
                "挑战任务完成",
                "恭喜完成今日挑战，已获得 ${entity.gainedChallengeAmount} 元挑战金",
                "知道了",
                "",
                object : ConfirmDialog.OnYesOrNoClickListener {
                    // Both buttons do nothing here.
                    override fun confirm() {
                    }

                    override fun cancel() {
                    }
                }
            ).showNow(fragmentManager, tag)
        } else {
            // The same entity is re-posted so a listener can show it later.
            LiveEventBus.get<StudyEarnChallengeEntity>("im_challenge_task_finish").post(entity)
        }
    }
}
