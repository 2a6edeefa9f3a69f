package com.bralatec.module_study.adapter

import android.widget.ImageView
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_common.utils.format
import com.bralatec.module_study.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Gold medal courses: the first two, or all of them when expanded.
 */
class GoldMedalAdapter : BaseQuickAdapter<CourseEntity, BaseViewHolder>(R.layout.study_adapter_invitation_course) {

    private var expand = false

    fun setExpand(expand: Boolean) {
        this.expand = expand
    }

    override fun getDefItemCount(): Int = if (expand) data.size else minOf(2, data.size)

    override fun convert(holder: BaseViewHolder, item: CourseEntity) {
        holder.getView<ImageView>(R.id.ivImage).load(item.cover, R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, false)
        holder.setText(R.id.tvName, item.name).setText(R.id.tvPrice, "¥" + item.price.format())
    }
}
