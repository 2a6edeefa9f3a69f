package com.bralatec.module_study.activity.challenge

import com.bralatec.lib_common.dialog.ConfirmDialog

/**
 * The submitted-withdrawal notice only needs closing.
 */
class PostWithdrawSuccessListener : ConfirmDialog.OnYesOrNoClickListener {
    override fun confirm() {
    }

    override fun cancel() {
    }
}
