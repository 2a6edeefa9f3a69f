/*
 * The dialog only hosts the purchase page. It inflates a container layout, puts a
 * ChallengePackagePurchaseFragment into flChallengePackageContent through childFragmentManager,
 * and sizes its window in onStart. The caller sets onClosed before showing it.
 */
package com.bralatec.module_study.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bralatec.module_study.R
import com.bralatec.module_study.fragment.ChallengePackagePurchaseFragment

/**
 * Bottom sheet holding the challenge package purchase page; closing it tells onClosed.
 */
class ChallengePackagePurchaseDialog : DialogFragment() {

    var onClosed: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.study_dialog_challenge_package, container, false)
        // After recreation the child fragment manager restores the earlier fragment, so a fresh
        // one is added only on first creation, which keeps the restored fragment's state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.flChallengePackageContent, ChallengePackagePurchaseFragment())
                .commitNow()
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is built, so it is placed at the bottom at full
        // width with content height here rather than in onCreateView.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal for every way of closing; nothing happens if onClosed was
        // never set.
        onClosed?.invoke()
    }
}
