package com.bralatec.module_study.adapter

import com.bralatec.lib_base.bean.label.CommonCategoryEntity
import com.bralatec.module_study.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The sub-categories of a category card.
 */
class ClassifyItemAdapterV2 : BaseQuickAdapter<CommonCategoryEntity, BaseViewHolder>(R.layout.study_adapter_classify_item_v2) {

    override fun convert(holder: BaseViewHolder, item: CommonCategoryEntity) {
        holder.setText(R.id.tvTitle, item.name)
    }
}
