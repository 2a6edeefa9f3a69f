/*
 * Binds each news entry into a flip view row showing its title, a space and the date in grey as
 * (MM/dd). Tapping the row shows the title in a centered toast.
 */
package com.bralatec.module_study.fragment.data

import android.graphics.Color
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.study.NewsEntryEntity
import com.bralatec.lib_base.util.DateUtil
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.widget.FlipView
import com.bralatec.module_study.R

class TasksFlipAdapter(@LayoutRes layoutResId: Int) : FlipView.FlipAdapter<NewsEntryEntity>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: NewsEntryEntity) {
        // For example, a createdAt that falls on 3 March formats as (03/03).
        val formatDate = "(${DateUtil.formatDate(item.createdAt, "MM/dd")})"

        // The title is force-unwrapped, so an entry with a null title throws here. The grey colour
        // applies only to the last span appended, the date.
        SpanUtils.with(holder.getView<TextView>(R.id.tvContent))
            .append(item.title!!)
            .append(" ")
            .append(formatDate)
            .setForegroundColor(Color.parseColor("#999999"))
            .create()

        holder.itemView.setOnClickListener {
            ToastUtil.showCenter(item.title)
        }
    }
}
