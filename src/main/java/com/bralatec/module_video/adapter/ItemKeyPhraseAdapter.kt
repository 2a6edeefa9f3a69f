/*
 * Shows English term entries as rows of name and tranCn, limited to two rows, with the details
 * button reported through the adapter's child-click listener.
 */
package com.bralatec.module_video.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.study.EnglishTermsEntity
import com.bralatec.module_video.R

class ItemKeyPhraseAdapter :
  BaseQuickAdapter<EnglishTermsEntity, BaseViewHolder>(R.layout.video_adapter_item_key_phrase, null) {

  init {
    addChildClickViewIds(R.id.tvDetails)
  }

  override fun convert(holder: BaseViewHolder, item: EnglishTermsEntity) {
    holder
      .setText(R.id.tvSentence, item.name)
      .setText(R.id.tvTranslate, item.tranCn)
  }

  override fun getDefItemCount(): Int {
    val defItemCount = super.getDefItemCount();
    // Keeps at most two rows, e.g. four terms show the first two; zero stays zero.
    return if (defItemCount > 2) 2 else defItemCount
  }
}
