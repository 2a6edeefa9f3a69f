/*
 * Binds saved video lines into list rows, putting each line's lineEn and lineCn into the sentence
 * and translation views.
 */
package com.bralatec.module_video.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.data.pojo.VideoLinesEntity
import com.bralatec.module_video.R

class ItemCollectionSentenceAdapter :
  BaseQuickAdapter<VideoLinesEntity, BaseViewHolder>(
    R.layout.video_adapter_item_collection_sentence, null
  ) {

  override fun convert(holder: BaseViewHolder, item: VideoLinesEntity) {
    holder
      .setText(R.id.tvSentence, item.lineEn)
      .setText(R.id.tvTranslate, item.lineCn)
  }

  override fun getDefItemCount(): Int {
    val defItemCount = super.getDefItemCount();
    // Caps the rows shown at two: with five lines only the first two bind, and with one line one
    // row shows.
    return if (defItemCount > 2) 2 else defItemCount
  }
}
