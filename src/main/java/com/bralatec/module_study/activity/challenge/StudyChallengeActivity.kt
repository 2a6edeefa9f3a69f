package com.bralatec.module_study.activity.challenge

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bralatec.module_study.dialog.ChallengePackagePurchaseDialog

/**
 * The study challenge (/study/study-challenge-activity, the Me tab's make-money button): its
 * package on sale, in a bottom sheet over this page; closing the sheet leaves.
 */
class StudyChallengeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialog = supportFragmentManager.findFragmentByTag(TAG) as? ChallengePackagePurchaseDialog
            ?: ChallengePackagePurchaseDialog().also { it.show(supportFragmentManager, TAG) }
        dialog.onClosed = { finish() }
    }

    companion object {
        const val TAG = "ChallengePackagePurchaseDialog"
    }
}
