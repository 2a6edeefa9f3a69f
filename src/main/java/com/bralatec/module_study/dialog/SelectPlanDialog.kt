/*
 * Builds its view in code rather than from a layout: a vertical LinearLayout with one TextView per
 * non-null target. A row whose id equals checkedId gets a "✓ " prefix. A tap closes the dialog and
 * then passes that target to the listener.
 */
package com.bralatec.module_study.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bralatec.lib_base.bean.study.StudyTargetEntity

/**
 * Picks one of the study targets; the checked one is marked.
 */
class SelectPlanDialog(private val targets: List<StudyTargetEntity?>, private val checkedId: String?) : DialogFragment() {

    private var onSelect: ((StudyTargetEntity) -> Unit)? = null

    fun setOnSelectListener(listener: (StudyTargetEntity) -> Unit) {
        onSelect = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        root.orientation = LinearLayout.VERTICAL
        // Null entries are dropped, so a list of only nulls gives an empty dialog.
        for (target in targets.filterNotNull()) {
            root.addView(TextView(inflater.context).apply {
                text = if (target.id == checkedId) "✓ ${target.name}" else target.name
                // These paddings are raw pixels, not dp.
                setPadding(48, 32, 48, 32)
                setOnClickListener {
                    // Dismissal comes first, so the listener runs after the close has been
                    // requested.
                    dismissAllowingStateLoss()
                    onSelect?.invoke(target)
                }
            })
        }
        return root
    }
}
