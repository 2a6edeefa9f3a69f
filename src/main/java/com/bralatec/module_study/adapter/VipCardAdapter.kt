package com.bralatec.module_study.adapter

import android.graphics.Color
import android.widget.ImageView
import com.bralatec.lib_base.bean.member.VipCardEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_common.utils.format
import com.bralatec.module_study.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * VIP cards to buy with (or instead of) an order; the chosen card is highlighted.
 */
class VipCardAdapter : BaseQuickAdapter<VipCardEntity, BaseViewHolder>(R.layout.study_item_vip_card) {

    // Kotlin callers read it both as a property and through getSelectEntity()/setSelectEntity().
    var selectEntity: VipCardEntity? = null
        @JvmName("selectEntityValue") get
        @JvmName("selectEntityAssign") set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun getSelectEntity(): VipCardEntity? = selectEntity

    fun setSelectEntity(entity: VipCardEntity?) {
        selectEntity = entity
    }

    override fun convert(holder: BaseViewHolder, item: VipCardEntity) {
        holder.getView<ImageView>(R.id.ivCover).load(item.thumb, R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, true)
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvPrice, "¥" + item.getBuyingPrice().format())
        holder.itemView.setBackgroundColor(if (item === selectEntity) Color.parseColor("#FFE0B2") else Color.WHITE)
    }

    /**
     * Cards show no running countdown here; kept for the pages that stop it on leaving.
     */
    fun stopCountDown(recyclerView: androidx.recyclerview.widget.RecyclerView) {
    }
}
