/*
 * Each callback from YouthModeServiceManager first takes the activity from a weak reference and
 * stops if it is gone. That way a closed screen is neither kept alive nor touched. mLockDialog
 * holds the one lock dialog that may be up. It is cleared when the right password is entered or
 * when youth mode is closed.
 */
package com.bralatec.module_main.ui

import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.dialog.ConfirmDialog
import com.bralatec.module_main.service.YouthModeServiceManager
import com.bralatec.module_my.dialog.AdolescentModelDialog
import java.lang.ref.WeakReference

/**
 * Youth mode on the main screen, if it is still up: the daily notice, and the password lock once
 * today's time is used up (the right password lets the user go on).
 */
class YouthModeCallback(activity: MainActivity) : YouthModeServiceManager.Callback {

    private val mActivity = WeakReference(activity)
    private var mLockDialog: AdolescentModelDialog? = null

    override fun onShowYouthModePrompt() {
        val activity = mActivity.get() ?: return
        // When the screen is not active the notice is dropped, not kept for later.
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

    override fun onYouthModeTimeUp() {
        val activity = mActivity.get() ?: return
        // Repeated time-up calls while the lock is showing do not stack a second dialog.
        if (activity.isFinishing || mLockDialog?.isShowing == true) {
            return
        }
        val dialog = AdolescentModelDialog(activity)
        dialog.setOwnerActivity(activity)
        dialog.setDialogTextChangedListener { input ->
            if (activity.mYouthModeServiceManager?.unlock(input.toString()) == true) {
                dialog.hideKeyboard()
                dialog.dismiss()
                mLockDialog = null
            } else {
                ToastUtil.showCenter("密码错误")
            }
        }
        mLockDialog = dialog
        dialog.show()
    }

    /**
     * Closing youth mode elsewhere takes the lock down even if no password was entered.
     */
    override fun onYouthModeClosed() {
        mLockDialog?.dismiss()
        mLockDialog = null
    }
}
