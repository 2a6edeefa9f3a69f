/*
 * Shows each resource package of an order in a single row layout with its cover, a bold name, the
 * buyer count and the price.
 */
package com.bralatec.module_study.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.study.ResourcePackageEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.lib_common.utils.TextViewUtils
import com.bralatec.module_study.R

/**
 * 订单详情适配器
 */
class OrderPackageAdapter(data: MutableList<ResourcePackageEntity>) :
    BaseQuickAdapter<ResourcePackageEntity, BaseViewHolder>(
        R.layout.study_adapter_order_list_package,
        data) {

    override fun convert(holder: BaseViewHolder, item: ResourcePackageEntity) {
        holder.getView<ImageView>(R.id.ivImage)
            .load(
                item.courseCover,
                R.mipmap.common_video_placeholder,
                R.mipmap.common_video_placeholder,
                R.mipmap.common_video_placeholder,
                true,
                true
            )
        // Bold styling is applied on every bind, before the name is set, since a recycled row may
        // come from any item.
        TextViewUtils.setMidBold(holder.getView<TextView>(R.id.tvName))
        // The buyer count goes through StringUtil.getCommentNum before the 人已购买 suffix. The price
        // string starts with ¥, so the 0 to 1 range handed to SpanUtil with size 10 covers only
        // that sign.
        holder.setText(R.id.tvName, item.name)
            .setText(
                R.id.tvNumber,
                StringUtil.getCommentNum(item.soldoutCount) + "人已购买"
            )
            .setText(R.id.tvPrice, SpanUtil.getAbsoluteSizeText("¥" + item.price, 10, 0, 1))
    }
}
