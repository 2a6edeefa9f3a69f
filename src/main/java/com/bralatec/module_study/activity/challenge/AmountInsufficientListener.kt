package com.bralatec.module_study.activity.challenge

import com.bralatec.lib_common.dialog.ConfirmDialog
import com.bralatec.lib_common.router.RouterStudy

/**
 * "完成任务获得更多": goes to the study tab, where challenge tasks earn more.
 */
class AmountInsufficientListener : ConfirmDialog.OnYesOrNoClickListener {
    override fun confirm() {
        RouterStudy.navigateStudyHome()
    }

    override fun cancel() {
    }
}
