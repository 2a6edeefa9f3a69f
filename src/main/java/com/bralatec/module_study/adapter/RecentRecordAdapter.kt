package com.bralatec.module_study.adapter

import com.bralatec.lib_base.bean.study.CalendarRecentRecordEntity
import com.bralatec.module_study.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One row a day: the date, the words learned new and the words reviewed.
 */
class RecentRecordAdapter : BaseQuickAdapter<CalendarRecentRecordEntity, BaseViewHolder>(R.layout.study_item_recent_record) {

    override fun convert(holder: BaseViewHolder, item: CalendarRecentRecordEntity) {
        holder.setText(R.id.tv_record_date, item.date)
        holder.setText(R.id.tv_record_learned, "新学 ${item.newlyLearnedNum}")
        holder.setText(R.id.tv_record_review, "复习 ${item.reviewNum}")
    }
}
