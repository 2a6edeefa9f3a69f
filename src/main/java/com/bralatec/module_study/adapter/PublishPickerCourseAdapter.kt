package com.bralatec.module_study.adapter

import android.graphics.Color
import com.bralatec.lib_base.bean.study.CourseEntityWithSelectState
import com.bralatec.lib_common.utils.format
import com.bralatec.module_study.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Courses to link to a moment; the one linked now is marked.
 */
class PublishPickerCourseAdapter :
    BaseQuickAdapter<CourseEntityWithSelectState, BaseViewHolder>(R.layout.study_item_order_course) {

    override fun convert(holder: BaseViewHolder, item: CourseEntityWithSelectState) {
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvSummary, item.summary)
            .setText(R.id.tvPrice, if (item.isSelected) "已选" else "¥" + item.price.format())
        holder.itemView.setBackgroundColor(if (item.isSelected) Color.parseColor("#FFF3E0") else Color.WHITE)
    }
}
