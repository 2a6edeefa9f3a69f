/*
 * Binds course entities into fixed-layout tiles. Each tile gets a cover loaded through the
 * project's load extension, the course name, and an applied mark that follows the isApply flag.
 */
package com.bralatec.module_study.adapter

import android.widget.ImageView
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.module_study.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The courses of a plan's stage, as cover and name tiles. */
class StageCourseAdapter : BaseQuickAdapter<CourseEntity, BaseViewHolder>(R.layout.study_adapter_stage_course) {
    override fun convert(holder: BaseViewHolder, item: CourseEntity) {
        // One video placeholder mipmap is given for all three drawable arguments of the load
        // extension.
        holder.getView<ImageView>(R.id.ivImage).load(item.cover, R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, false)
        holder.setText(R.id.tvName, item.name)
        // BaseViewHolder.setVisible toggles between visible and invisible, so an unapplied course
        // still keeps the mark's space in the row.
        holder.setVisible(R.id.ivApply, item.isApply)
    }
}
