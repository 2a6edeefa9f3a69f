/*
 * Binds each news entry to one row: its cover image, its title and its publish date as month/day.
 * The image falls back to a placeholder while loading, on error or when there is no cover. The
 * divider line shows only when the adapter is built with showLine true.
 */
package com.bralatec.module_study.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.study.NewsEntryEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.DateUtil
import com.bralatec.module_study.R

class NewsAdapter(private val showLine: Boolean = false) : BaseQuickAdapter<NewsEntryEntity, BaseViewHolder>(
    R.layout.study_adapter_news) {
    override fun convert(holder: BaseViewHolder, item: NewsEntryEntity) {
        holder.getView<ImageView>(R.id.ivImage).load(item.cover,
            placeHolder = R.mipmap.common_video_placeholder,
            error = R.mipmap.common_video_placeholder,
            fallback = R.mipmap.common_video_placeholder,true)
        holder.setText(R.id.tvNewsTitle, item.title)
            .setText(R.id.tvTime, DateUtil.formatDate(item.publishedAt, "MM/dd"))
            .setGone(R.id.line, !showLine)
    }

}
