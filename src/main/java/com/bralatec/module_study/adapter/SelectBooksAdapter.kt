/*
 * Binds word-book entities into a fixed layout. The selection lives on each item's isSelected
 * flag, which drives both the action text and the view's selected state. To change the current
 * book, the items must be updated and their rows rebound.
 */
package com.bralatec.module_study.adapter

import android.widget.ImageView
import com.bralatec.lib_base.bean.study.WordsBookEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.module_study.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Word books to choose from: cover, name, word count, and a mark on the book studied now.
 */
class SelectBooksAdapter : BaseQuickAdapter<WordsBookEntity, BaseViewHolder>(R.layout.study_adapter_select_books) {

    override fun convert(holder: BaseViewHolder, item: WordsBookEntity) {
        holder.getView<ImageView>(R.id.ivBg).load(item.cover)
        // The word count gets the 词 suffix, so 120 becomes "120词". The same flag also sets
        // tvSelected's selected state, which state-list drawables on that view respond to.
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvNumber, "${item.wordCount}词")
            .setText(R.id.tvSelected, if (item.isSelected) "学习中" else "选择")
            .getView<android.view.View>(R.id.tvSelected).isSelected = item.isSelected
    }
}
