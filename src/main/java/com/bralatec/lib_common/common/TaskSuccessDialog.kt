/*
 * Builds a plain AlertDialog from the PointsTaskEntity stored in the arguments by newInstance.
 */
package com.bralatec.lib_common.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bralatec.lib_base.bean.points.PointsTaskEntity

/**
 * Tells the user a points task was finished and how many points it gave.
 */
class TaskSuccessDialog : DialogFragment() {

    companion object {
        private const val ARG_TASK = "_task_"

        fun newInstance(entity: PointsTaskEntity): TaskSuccessDialog {
            return TaskSuccessDialog().apply {
                arguments = Bundle().apply { putSerializable(ARG_TASK, entity) }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the dialog was made without newInstance.
        val task = requireArguments().getSerializable(ARG_TASK) as PointsTaskEntity
        // A null name shows as empty text before the "+" and points. The OK button has no listener
        // and just closes the dialog.
        return AlertDialog.Builder(requireContext())
            .setTitle("任务完成")
            .setMessage("${task.name ?: ""} +${task.points}积分")
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
