package com.bralatec.module_study.adapter

import android.widget.ImageView
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_common.utils.format
import com.bralatec.module_study.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Course cards of a grid: cover, name and price; welfare courses are free.
 */
class InvitationCourseAdapter : BaseQuickAdapter<CourseEntity, BaseViewHolder>(R.layout.study_adapter_invitation_course) {

    private var welfareCourse = false

    fun setWelfareCourse(welfareCourse: Boolean) {
        this.welfareCourse = welfareCourse
    }

    override fun convert(holder: BaseViewHolder, item: CourseEntity) {
        holder.getView<ImageView>(R.id.ivImage).load(item.cover, R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, false)
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvPrice, if (welfareCourse) "免费领取" else "¥" + item.price.format())
    }
}
