/*
 * Renders media keyword rows with word and translation, at most two of them; voice and details
 * taps go to the adapter's child-click listener, where the view id tells them apart.
 */
package com.bralatec.module_video.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.media.MediaKeyWordEntity
import com.bralatec.module_video.R

class ItemKeyWordsAdapter :
  BaseQuickAdapter<MediaKeyWordEntity, BaseViewHolder>(R.layout.video_adapter_item_key_words, null) {

  init {
    addChildClickViewIds(R.id.ivVoice)
    addChildClickViewIds(R.id.tvDetails)
  }

  override fun convert(holder: BaseViewHolder, item: MediaKeyWordEntity) {
    holder.setText(R.id.tvWord, item.name).setText(R.id.tvTrans, item.tranCn)
  }

  override fun getDefItemCount(): Int {
    val defItemCount = super.getDefItemCount();
    // Same two-row cap: three keywords show only two.
    return if (defItemCount > 2) 2 else defItemCount
  }
}
