package com.bralatec.lib_common.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/**
 * A DialogFragment that tells an outside listener when it is dismissed.
 */
open class BaseDialogFragment : DialogFragment() {

    private var onDismissListener: DialogInterface.OnDismissListener? = null

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        onDismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }
}
