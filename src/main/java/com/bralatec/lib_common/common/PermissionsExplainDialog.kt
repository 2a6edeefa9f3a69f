/*
 * A top-aligned dialog whose one TextView shows the explanation passed to newInstance. The text
 * travels in the arguments bundle, so it is read back from there after the dialog is recreated.
 */
package com.bralatec.lib_common.common

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bralatec.lib_common.R
import com.bralatec.lib_common.dialog.BaseDialogFragment

/**
 * Tells at the top of the screen why a permission is being asked for.
 */
class PermissionsExplainDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_permissions_explain, container, false)
        // Without arguments the text is null and the view shows nothing.
        view.findViewById<TextView>(R.id.permissions_explain_text).text = arguments?.getString(KEY_EXPLAIN)
        return view
    }

    override fun onStart() {
        super.onStart()
        // The gravity is set after super.onStart, when the dialog's window exists. Before that,
        // dialog or window may be null and the call is skipped.
        dialog?.window?.setGravity(Gravity.TOP)
    }

    companion object {
        private const val KEY_EXPLAIN = "explain"

        @JvmStatic
        fun newInstance(explain: String): PermissionsExplainDialog {
            val dialog = PermissionsExplainDialog()
            // Only newInstance fills the arguments; a bare constructor leaves them empty.
            dialog.arguments = Bundle().apply { putString(KEY_EXPLAIN, explain) }
            return dialog
        }
    }
}
