/*
 * A list adapter for collected films. A full bind writes the collect time, fills the film row
 * through FilmUiHelper and fills the shared bottom bar with type "FILM". A bind with payloads
 * refreshes only the bottom bar.
 */
package com.bralatec.module_video.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.common.FilmOrSnippetEntity
import com.bralatec.lib_base.bean.dynamic.DynamicCollectEntity
import com.bralatec.lib_base.bean.media.UserRelatedFilmDetailEntity
import com.bralatec.lib_base.util.DateUtil
import com.bralatec.module_video.R
import com.bralatec.module_video.ui.helper.FilmUiHelper
import com.bralatec.module_video.ui.helper.VideoItemBottomLayoutHelper

class FilmCollectionAdapter : BaseQuickAdapter<DynamicCollectEntity, BaseViewHolder>(R.layout.video_adapter_film_collection) {

    private var onBottomItemClickListener: VideoItemBottomLayoutHelper.OnItemClickListener? = null

    init {
        // Only the watch button is registered as a child click target.
        addChildClickViewIds(
            R.id.tv_video_watch_film_item_watch
        )
    }

    fun setOnBottomItemClickListener(listener: VideoItemBottomLayoutHelper.OnItemClickListener?) {
        onBottomItemClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: DynamicCollectEntity) {

        // Entries whose document has no film return before anything is bound.
        if (item.document?.film == null) {
            return
        }

        holder.setText(R.id.tvCollectTime, "收藏时间：" + DateUtil.formatDateAndTime(item.createTime))

        // The same film object is cast to UserRelatedFilmDetailEntity for the film row and to
        // FilmOrSnippetEntity for the bottom bar.
        FilmUiHelper.populateFilmItem(holder, item.document!!.film as UserRelatedFilmDetailEntity)
        VideoItemBottomLayoutHelper.populateBottomLayout(holder, item.document!!.film as FilmOrSnippetEntity, "FILM", onBottomItemClickListener)
    }

    /**
     * The payload contents are not read, so any non-empty or empty payload leads to the same
     * bottom-bar refresh. Unlike the full bind, this path requires document to be non-null because
     * of the !!.
     */
    override fun convert(holder: BaseViewHolder, data: DynamicCollectEntity, payloads: List<Any>) {
        if (data.document!!.film == null) {
            return
        }

        VideoItemBottomLayoutHelper.populateBottomLayout(holder, data.document!!.film as FilmOrSnippetEntity, "FILM", onBottomItemClickListener)
    }
}
