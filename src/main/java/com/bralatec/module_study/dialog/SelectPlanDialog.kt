package com.bralatec.module_study.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bralatec.lib_base.bean.study.StudyTargetEntity

/**
 * Lists the study targets, the checked one marked; tapping one hands it to the listener.
 */
class SelectPlanDialog(private val targets: List<StudyTargetEntity>, private val checkedTargetId: String?) : DialogFragment() {

    var onSelectListener: ((StudyTargetEntity) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            for (target in targets) {
                addView(TextView(context).apply {
                    text = if (target.idString == checkedTargetId) "✓ " + target.name else target.name
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(40, 30, 40, 30)
                    textSize = 15f
                    setOnClickListener {
                        dismissAllowingStateLoss()
                        onSelectListener?.invoke(target)
                    }
                })
            }
        }
    }
}
