package com.bralatec.module_study.adapter

import android.widget.ImageView
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.module_study.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The daily welfare's free course cards; with infinite the cards repeat without end (for a list
 * that scrolls by itself).
 */
class WelfareCourseAdapter(private val infinite: Boolean) :
    BaseQuickAdapter<CourseEntity, BaseViewHolder>(R.layout.study_adapter_welfare_course) {

    override fun getDefItemCount(): Int = if (infinite && data.isNotEmpty()) Int.MAX_VALUE else data.size

    override fun getItem(position: Int): CourseEntity = data[position % data.size]

    override fun convert(holder: BaseViewHolder, item: CourseEntity) {
        bindWelfareCourse(holder, item)
    }
}

/** A welfare course card: cover, name and its free offer. */
internal fun bindWelfareCourse(holder: BaseViewHolder, item: CourseEntity) {
    holder.getView<ImageView>(R.id.ivImage).load(item.cover, R.mipmap.common_video_placeholder,
        R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, false)
    holder.setText(R.id.tvName, item.name).setText(R.id.tvPrice, "免费领取")
}
