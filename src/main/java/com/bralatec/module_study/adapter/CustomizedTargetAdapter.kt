/*
 * Lists study targets with a name, an image and a frame that marks the chosen one. One target at a
 * time is held in mSelected. Setting it, directly or through setMSelected, redraws all rows, and
 * convert compares each item against it to style the frame. Name backgrounds alternate in a
 * pattern that flips every two positions.
 */
package com.bralatec.module_study.adapter

import android.graphics.Color
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RView
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.module_study.R

class CustomizedTargetAdapter : BaseQuickAdapter<StudyTargetEntity, BaseViewHolder>(
    R.layout.study_adapter_customized_target, null
) {

    var mSelected: StudyTargetEntity? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The property setter already compiles to setMSelected with the same parameter type, so this
     * function needs another JVM name. It just assigns the property, so it also refreshes the
     * list.
     */
    @JvmName("setMSelectedTo")
    fun setMSelected(item: StudyTargetEntity?) {
        mSelected = item
    }

    override fun convert(holder: BaseViewHolder, item: StudyTargetEntity) {
        // Positions form pairs, and every second pair swaps the two backgrounds: positions 0,1 get
        // bg_1,bg_2; positions 2,3 get bg_2,bg_1; positions 4,5 get bg_1,bg_2 again.
        val layer = holder.bindingAdapterPosition / 2
        val isEvenLayer = layer % 2 == 0

        val backgroundRes = if (isEvenLayer) {
            if (holder.bindingAdapterPosition % 2 == 0) {
                R.drawable.study_beginner_target_name_bg_1
            } else {
                R.drawable.study_beginner_target_name_bg_2
            }
        } else {
            if (holder.bindingAdapterPosition % 2 == 0) {
                R.drawable.study_beginner_target_name_bg_2
            } else {
                R.drawable.study_beginner_target_name_bg_1
            }
        }
        holder.setText(R.id.tvName, item.name)
            .setBackgroundResource(R.id.tvName, backgroundRes)
        holder.getView<ImageView>(R.id.ivImage).load(item.image)

        val rView = holder.getView<RView>(R.id.frame)
        val helper = rView.helper

        // Both branches set every property, because a recycled holder may still carry the selected
        // look from another item.
        if (isSelected(item)) {
            rView.isSelected = true
            rView.elevation = 1F
            helper.setBorderColorPressed(Color.parseColor("#2C42CE"))
        } else {
            rView.isSelected = false
            rView.elevation = 0F
            helper.setBorderColorPressed(Color.parseColor("#FAFAFA"))
        }
    }

    /**
     * Uses StudyTargetEntity equality. A null selection matches no item.
     */
    fun isSelected(item: StudyTargetEntity): Boolean {
        return mSelected == item
    }


}
