/*
 * A confirmation dialog whose two TextView actions are wired in onCreateView. The caller sets the
 * give-up callback through setOnGiveUpListener before showing it.
 */
package com.bralatec.module_study.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bralatec.module_study.R

/**
 * Asks whether the user really gives up paying: "继续支付" only closes it, "放弃" reports giving up.
 */
class GiveUpDialog : DialogFragment() {

    /**
     * Held only in this instance's field, so a recreated dialog starts with null and its give-up
     * tap just closes it.
     */
    private var onGiveUp: (() -> Unit)? = null

    fun setOnGiveUpListener(listener: () -> Unit) {
        onGiveUp = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.study_dialog_give_up, container, false)
        root.findViewById<TextView>(R.id.tvContinuePay).setOnClickListener { dismissAllowingStateLoss() }
        root.findViewById<TextView>(R.id.tvGiveUp).setOnClickListener {
            // Dismissing with state loss allowed still works after state is saved, and the
            // listener then runs with the dialog already closing.
            dismissAllowingStateLoss()
            onGiveUp?.invoke()
        }
        return root
    }
}
