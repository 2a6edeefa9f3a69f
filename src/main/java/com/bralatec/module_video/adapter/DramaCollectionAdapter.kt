/*
 * A list adapter for the clips in a drama collection. Each row shows a cover, English and Chinese
 * text lines, the duration, a playing marker, a like icon and a like count taken from the
 * SnippetGatherEntity's snippet.
 */
package com.bralatec.module_video.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.data.pojo.SnippetGatherEntity
import com.bralatec.lib_common.utils.BaseGlideRequestHelper
import com.bralatec.lib_common.utils.TimeUtil
import com.bralatec.module_video.R

class DramaCollectionAdapter : BaseQuickAdapter<SnippetGatherEntity, BaseViewHolder>(R.layout.video_activity_drama_collection_item) {

    companion object {}

    override fun convert(holder: BaseViewHolder, item: SnippetGatherEntity) {
        BaseGlideRequestHelper.loadNetImage(
            holder.getView<ImageView>(R.id.ll_lines_node),
            item.snippet?.video?.cover
        )

        val tvLineCN = holder.getView<TextView>(R.id.tv_drama_line_cn)
        holder.getView<TextView>(R.id.tv_drama_line_en).setText(item.snippet?.name)
        // The duration is divided by 1000 before formatting, so 95000 becomes 95 seconds for
        // secondToTime. A null duration throws at the !!.
        holder.getView<TextView>(R.id.tv_drama_line_time).setText(TimeUtil.secondToTime(item.snippet?.video?.duration!! / 1000L))

        val ivPlayStatus = holder.getView<ImageView>(R.id.video_status_playing)
        // The playing marker is shown only for the row whose isPlayer flag is set. Every other row
        // sets it to GONE, so recycled views do not keep a stale marker.
        if (item.isPlayer) {
            ivPlayStatus.visibility = View.VISIBLE
        } else {
            ivPlayStatus.visibility = View.GONE
        }
        tvLineCN.setText(item.snippet?.description)

        // A null like flag throws here. Otherwise it picks the filled icon when liked and the
        // outline icon when not.
        if (item.snippet?.like!!) {
            holder.getView<ImageView>(R.id.video_drama_like_icon).setImageResource(R.drawable.common_svg_like_success);
        } else {
            holder.getView<ImageView>(R.id.video_drama_like_icon).setImageResource(R.drawable.common_svg_like);
        }

        // With no like count the text is cleared, so a recycled view does not keep its earlier value.
        // Otherwise it shows e.g. "12 likes".
        if (item.snippet?.snippetStatistic?.likeCount != null) {
            holder.getView<TextView>(R.id.video_like_num).setText("${item.snippet?.snippetStatistic?.likeCount} likes")
        } else {
            holder.getView<TextView>(R.id.video_like_num).setText("")
        }
    }
}
