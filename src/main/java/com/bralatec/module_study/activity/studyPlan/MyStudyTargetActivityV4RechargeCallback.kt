/*
 * Links the recharge dialog to MyStudyTargetActivityV4. The dialog always closes first. Only a
 * non-null, non-empty amount is stored on the activity, after which the activity's payment picker
 * is shown.
 */
package com.bralatec.module_study.activity.studyPlan

import com.bralatec.module_study.helper.PackageResourceRechargeDialog

class MyStudyTargetActivityV4RechargeCallback(val bottomDialog: PackageResourceRechargeDialog,val activity:MyStudyTargetActivityV4) : PackageResourceRechargeDialog.OnRechargeCallback{
    override fun onRechargeClick(rechargeAmountCoin: String?) {
        bottomDialog.dismiss()
        val rechargeAmount = rechargeAmountCoin ?: return
        if (rechargeAmount.isEmpty()) {
            return
        }
        activity.mRechargeAmount = rechargeAmount
        activity.showPaymentPicker()
    }

}
