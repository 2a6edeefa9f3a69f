/*
 * Shows speaking-training categories as cards, each with a name and an image, and highlights one
 * selected category. When mSelected is assigned, every row is redrawn, and convert colours each
 * row from isSelected. Taps on a card's container are reported as child clicks, so the host can
 * respond by updating mSelected.
 */
package com.bralatec.module_study.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RLinearLayout
import com.bralatec.lib_base.bean.study.SpeakTrainingCategoryEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.UrlUtils
import com.bralatec.module_study.R

class SpeakTargetAdapter:BaseQuickAdapter<SpeakTrainingCategoryEntity,BaseViewHolder>(R.layout.study_adapter_speak_target) {

    /**
     * Holds the single highlighted category, or null for none. Assigning it rebinds every row,
     * which clears the old highlight and draws the new one in one pass.
     */
    var mSelected :SpeakTrainingCategoryEntity? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        // Registers the card container as a child-click target, so taps reach the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.llItem)
    }

    override fun convert(holder: BaseViewHolder, item: SpeakTrainingCategoryEntity) {
        holder.setText(R.id.tvName ,item.name)
        holder.getView<ImageView>(R.id.ivImage).load(UrlUtils.fixUrl(item.img),R.mipmap.common_video_placeholder,R.mipmap.common_video_placeholder,R.mipmap.common_video_placeholder)
        val selected = isSelected(item)
        // Sets the container's selected state so that its state-dependent background can show the
        // highlight.
        holder.getView<RLinearLayout>(R.id.llItem).isSelected = selected
        if (selected){
            holder.setTextColor(R.id.tvName, ContextCompat.getColor(context,R.color.color_FF7385))
        }else{
            holder.setTextColor(R.id.tvName, ContextCompat.getColor(context,R.color.color_333))
        }
    }

    fun isSelected(item: SpeakTrainingCategoryEntity): Boolean {
        // Compares with equals, so whether a row matches depends on how
        // SpeakTrainingCategoryEntity defines equality.
        return mSelected != null && mSelected == item
    }
}
