package com.bralatec.module_main.ui

import com.bralatec.lib_common.dialog.ConfirmDialog
import com.bralatec.module_main.service.YouthModeServiceManager
import java.lang.ref.WeakReference

/**
 * Shows the daily youth mode notice on the main screen, if it is still up.
 */
class YouthModeCallback(activity: MainActivity) : YouthModeServiceManager.Callback {

    private val mActivity = WeakReference(activity)

    override fun onShowYouthModePrompt() {
        val activity = mActivity.get() ?: return
        if (!activity.isUiActive) {
            return
        }
        ConfirmDialog.newInstance(
            "青少年模式",
            "为呵护未成年人健康成长，可在“我的-设置”中开启青少年模式。",
            "我知道了",
            "",
            object : ConfirmDialog.OnYesOrNoClickListener {
                override fun confirm() {
                }

                override fun cancel() {
                }
            }
        ).show(activity.supportFragmentManager, YouthModeCallback::class.java.simpleName)
    }
}
