/*
 * Routes both buttons of a confirm dialog to the same action: confirm and cancel each call
 * gotoPayResultAc(false) on the held activity.
 */
package com.bralatec.module_study.activity.studyPlan

import com.bralatec.lib_common.dialog.ConfirmDialog

class MyStudyTargetActivityV4YesOrNoListener(val activity: MyStudyTargetActivityV4) :
    ConfirmDialog.OnYesOrNoClickListener {
    override fun confirm() {
        activity.gotoPayResultAc(false)
    }

    override fun cancel() {
        activity.gotoPayResultAc(false)
    }
}
