/*
 * Binds study targets as image tiles with name labels and highlights the tile whose entity equals
 * mSelected. Assigning mSelected rebinds every row, so both the old and the new selection refresh.
 */
package com.bralatec.module_study.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.module_study.R

class BeginnerTargetAdapter :
    BaseQuickAdapter<StudyTargetEntity, BaseViewHolder>(R.layout.study_adapter_beginner_target) {
    var mSelected: StudyTargetEntity? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: StudyTargetEntity) {
        helper.setText(R.id.tvName, item.name)
            .setBackgroundResource(
                R.id.tvName,
                if (helper.bindingAdapterPosition % 2 == 0) R.drawable.study_beginner_target_name_bg_1
                else R.drawable.study_beginner_target_name_bg_2,
            )

        helper.getView<ImageView>(R.id.ivImage).load(item.image)
        helper.getView<View>(R.id.frame).isSelected = isSelected(item)
    }

    /**
     * Uses ==, which calls equals, so a different instance with equal data also counts as
     * selected. A null mSelected matches no item.
     */
    fun isSelected(item: StudyTargetEntity): Boolean {
        return mSelected == item
    }
}
