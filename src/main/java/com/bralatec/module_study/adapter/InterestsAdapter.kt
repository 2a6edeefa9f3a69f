/*
 * Binds each equity entry's name, description and icon into one row. The two status views appear
 * only when showEquityStatus is true and the entry is gained, and brightText picks one of the two
 * text colour pairs.
 */
package com.bralatec.module_study.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.study.ChallengePackageEquityEntity
import com.bralatec.module_study.R

class InterestsAdapter(
    val showEquityStatus: Boolean = true,
    val brightText: Boolean = true
) :
    BaseQuickAdapter<ChallengePackageEquityEntity, BaseViewHolder>(
        R.layout.study_adapter_interests,
        null
    ) {
    override fun convert(holder: BaseViewHolder, item: ChallengePackageEquityEntity) {
        // setGone hides a view on true, so a false flag or an ungained entry hides both status
        // views.
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvMsg, item.desc)
            .setGone(R.id.tvStatus, !showEquityStatus || !item.gained)
            .setGone(R.id.tvStatus2, !showEquityStatus || !item.gained)
            .setImageResource(R.id.ivIcon, item.imageRes)
        if (brightText) {
            holder.setTextColor(R.id.tvName, Color.parseColor("#850C20"))
            holder.setTextColor(R.id.tvMsg, Color.parseColor("#333333"))
        } else {
            holder.setTextColor(R.id.tvName, Color.parseColor("#333333"))
            holder.setTextColor(R.id.tvMsg, Color.parseColor("#666666"))
        }
    }
}
