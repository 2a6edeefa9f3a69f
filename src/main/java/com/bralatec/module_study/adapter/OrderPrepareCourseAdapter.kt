package com.bralatec.module_study.adapter

import android.widget.ImageView
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_common.utils.format
import com.bralatec.module_study.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The courses of an order being prepared: cover, name, summary and price.
 */
open class OrderPrepareCourseAdapter(data: MutableList<CourseEntity>? = null) :
    BaseQuickAdapter<CourseEntity, BaseViewHolder>(R.layout.study_item_order_course, data) {

    override fun convert(holder: BaseViewHolder, item: CourseEntity) {
        holder.getView<ImageView>(R.id.ivCover).load(item.cover, R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, true)
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvSummary, item.summary)
            .setText(R.id.tvPrice, "¥" + item.price.format())
    }
}
