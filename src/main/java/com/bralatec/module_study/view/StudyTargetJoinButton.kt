package com.bralatec.module_study.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bralatec.lib_common.utils.format

/** The button that joins a study target's plan; it names the discount when the plan has one. */
class StudyTargetJoinButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    fun setDiscount(discount: Float?) {
        text = if (discount != null && discount > 0) "加入计划 立减¥${discount.format()}" else "加入计划"
    }
}
