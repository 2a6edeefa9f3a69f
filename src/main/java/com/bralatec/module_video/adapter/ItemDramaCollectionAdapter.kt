/*
 * Binds each collected entry in the drama header row to its snippet's cover, name and description.
 */
package com.bralatec.module_video.adapter

import android.widget.ImageView
import com.bralatec.lib_base.bean.dynamic.DynamicCollectEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.module_video.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The drama feed header's row of snippets whose lines the user liked: cover, name and description.
 */
class ItemDramaCollectionAdapter : BaseQuickAdapter<DynamicCollectEntity, BaseViewHolder>(R.layout.video_rv_item_drama_collection) {

    override fun convert(holder: BaseViewHolder, item: DynamicCollectEntity) {
        // Entries without a document or snippet return here and are left unbound.
        val snippet = item.document?.snippet ?: return
        // A missing video cover falls back to the placeholder, which also serves while loading and
        // on error.
        holder.getView<ImageView>(R.id.iv_collection_cover)
            .load(snippet.video?.cover, R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder)
        holder.setText(R.id.tv_collection_name, snippet.name)
            .setText(R.id.tv_collection_line, snippet.description)
    }
}
