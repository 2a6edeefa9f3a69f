package com.bralatec.module_study.adapter

import android.widget.ImageView
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.lib_common.utils.format
import com.bralatec.lib_common.widget.StarBar
import com.bralatec.module_study.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Course rows: cover, name, difficulty, labels, lessons, learners and price.
 */
class CourseAdapter : BaseQuickAdapter<CourseEntity, BaseViewHolder>(R.layout.study_adapter_course) {

    override fun convert(holder: BaseViewHolder, item: CourseEntity) {
        holder.getView<ImageView>(R.id.ivImage).load(item.cover, R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, false)
        holder.getView<StarBar>(R.id.startBar).setStarMark(item.degreeOfDifficulty)
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvLabel, item.labelsText)
            .setText(R.id.tvHour, "${item.courseStatistic.periodCount}课时")
            .setText(R.id.tvNumber, StringUtil.getCommentNum(item.courseStatistic.applyCount) + "人已学")
            .setText(R.id.tvOriginalPrice, SpanUtil.getStrikethroughText("原价:¥" + item.originalPrice.format()))
            .setGone(R.id.tvOriginalPrice, item.originalPrice <= item.price)
            .setText(R.id.tvPrice, SpanUtil.getAbsoluteSizeText("¥" + item.price.format(), 12, 0, 1))
    }
}
