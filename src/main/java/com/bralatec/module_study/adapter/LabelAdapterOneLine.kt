package com.bralatec.module_study.adapter

import android.view.View
import com.bralatec.lib_base.bean.label.LabelEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.module_study.R

/**
 * Labels on one line: a label that would end past the list's right edge is hidden rather than cut.
 */
open class LabelAdapterOneLine(layoutResId: Int, data: MutableList<LabelEntity>?) :
    BaseQuickAdapter<LabelEntity, BaseViewHolder>(layoutResId, data) {

    var rvLeftPos: Int = 0
    var rvRightPos: Int = Int.MAX_VALUE

    override fun convert(holder: BaseViewHolder, item: LabelEntity) {
        holder.setText(R.id.tvLabel, item.name)
        holder.itemView.visibility = View.VISIBLE
        holder.itemView.post {
            if (holder.itemView.right > rvRightPos - rvLeftPos) {
                holder.itemView.visibility = View.INVISIBLE
            }
        }
    }
}
