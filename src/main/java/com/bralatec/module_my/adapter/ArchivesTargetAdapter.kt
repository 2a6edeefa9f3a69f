/*
 * Grid of study targets that lets the user choose several at once. mSelected holds the chosen
 * entities. addSelected and removeSelected change it and refresh the list, and convert marks each
 * row's frame as selected from it. Taps on rlItem are only reported as child clicks, so the host
 * decides when to add or remove a target.
 */
package com.bralatec.module_my.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RFrameLayout
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.util.GlideEngine
import com.bralatec.lib_base.util.UrlUtils
import com.bralatec.module_login.R

class ArchivesTargetAdapter : BaseQuickAdapter<StudyTargetEntity, BaseViewHolder>(R.layout.my_adapter_archives_target) {

    val mSelected = ArrayList<StudyTargetEntity>()

    init {
        addChildClickViewIds(R.id.rlItem)
    }

    override fun convert(helper: BaseViewHolder, item: StudyTargetEntity) {
        helper.setText(R.id.tvName, item.name)
        // The image path goes through UrlUtils.fixUrl before it is loaded.
        GlideEngine.createGlideEngine().loadImage(context, UrlUtils.fixUrl(item.image), helper.getView<ImageView>(R.id.ivImage))
        helper.getView<RFrameLayout>(R.id.rlItem).isSelected = isSelected(item)
    }

    fun addSelected(item: StudyTargetEntity) {
        // Membership uses the entity's equals, so duplicates are not added and no refresh happens
        // when nothing changes.
        if (!mSelected.contains(item)) {
            mSelected.add(item)
            notifyDataSetChanged()
        }
    }

    fun removeSelected(item: StudyTargetEntity) {
        if (mSelected.contains(item)) {
            mSelected.remove(item)
            notifyDataSetChanged()
        }
    }

    fun isSelected(item: StudyTargetEntity): Boolean {
        return mSelected.contains(item)
    }
}
