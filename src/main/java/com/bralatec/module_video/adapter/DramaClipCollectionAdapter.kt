/*
 * A list adapter for collected drama clips, where each entry is a DynamicCollectEntity whose
 * document holds a snippet. A full bind writes the collect time, then the author, cover, follow
 * icons and label tags through convertDrama, then the shared bottom bar through
 * VideoItemBottomLayoutHelper with type "SNIPPET". A bind with payloads switches only the follow
 * icons before refreshing the bottom bar. The bottom-bar listener set here is handed to the helper
 * on every bind.
 */
package com.bralatec.module_video.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.common.FilmOrSnippetEntity
import com.bralatec.lib_base.bean.dynamic.DynamicCollectEntity
import com.bralatec.lib_base.bean.media.DramaEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.DateUtil
import com.bralatec.lib_base.util.TimeUtil
import com.bralatec.lib_common.widget.DynamicLabelCreator
import com.bralatec.lib_common.widget.FlexBoxLayoutMaxLines
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout
import com.bralatec.module_video.R
import com.bralatec.module_video.ui.helper.VideoItemBottomLayoutHelper

class DramaClipCollectionAdapter : BaseQuickAdapter<DynamicCollectEntity, BaseViewHolder>(R.layout.video_adapter_drama_clip_collection) {

    private var onBottomItemClickListener: VideoItemBottomLayoutHelper.OnItemClickListener? = null

    init {
        // These views are registered as child click targets so the list's item-child click
        // listener fires for taps on the play area, name, avatar, greeting and follow icons, and
        // summary.
        addChildClickViewIds(
            R.id.prepare_view,
            R.id.view_video_prepare_start_play_hint,
            R.id.tv_video_drama_name,
            R.id.iv_video_drama_series_avatar,
            R.id.iv_video_drama_series_hi,
            R.id.iv_video_drama_series_follow,
            R.id.tv_summary
        )
    }

    fun setOnBottomItemClickListener(listener: VideoItemBottomLayoutHelper.OnItemClickListener?) {
        onBottomItemClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: DynamicCollectEntity) {

        // Entries without a document snippet return before anything is bound.
        if (item.document?.snippet == null) {
            return
        }

        // The label is a fixed prefix followed by createTime as formatted by
        // DateUtil.formatDateAndTime.
        holder.setText(R.id.tvCollectTime, "收藏时间：" + DateUtil.formatDateAndTime(item.createTime))

        val snippet = item.document!!.snippet
        convertDrama(holder, snippet)
        // The snippet is cast to FilmOrSnippetEntity so the shared bottom bar can render it under
        // type "SNIPPET".
        VideoItemBottomLayoutHelper.populateBottomLayout(holder, item.document!!.snippet as FilmOrSnippetEntity, "SNIPPET", onBottomItemClickListener)
    }

    override fun convert(holder: BaseViewHolder, data: DynamicCollectEntity, payloads: List<Any>) {

        // Empty payloads fall back to super for a full bind. A non-empty payload switches only the
        // follow icons, showing the greeting icon when isFollow is true and the follow icon
        // otherwise.
        if (payloads.isEmpty()) {
            super.convert(holder, data, payloads)
        } else {
            if (data.document?.snippet == null) {
                return
            }

            val item = data.document!!.snippet
            holder.setVisible(R.id.iv_video_drama_series_hi, item.isFollow)
            holder.setVisible(R.id.iv_video_drama_series_follow, !item.isFollow)
        }
        // Runs after either branch, so the bottom bar is refreshed on partial binds as well.
        VideoItemBottomLayoutHelper.populateBottomLayout(holder, data.document!!.snippet as FilmOrSnippetEntity, "SNIPPET", onBottomItemClickListener)
    }

    private fun convertDrama(holder: BaseViewHolder, item: DramaEntity) {

        var avatarLayout = holder.getView<PendantAvatarWrapperLayout>(R.id.iv_video_drama_series_avatar)
        avatarLayout.displayAvatar(item.user.avatar)

        // 视频封面
        val ivThumb = holder.getView<ImageView>(R.id.thumb)
        // The same placeholder resource is passed for all three image states.
        ivThumb.load(
            item.video.cover,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            true,
            true
        )

        // 人物描述和创建时间
        holder.setText(R.id.tv_video_drama_name, item.user.name)
            .setText(R.id.tv_video_drama_time, TimeUtil.getTimeSpanByNow(item.createTime))
            .setVisible(R.id.iv_video_drama_series_hi, item.isFollow)
            .setVisible(R.id.iv_video_drama_series_follow, !item.isFollow)

        val tagsContainer = holder.getView<FlexBoxLayoutMaxLines>(R.id.fbl_dynamic_tag)
        val introductionView = holder.getView<TextView>(R.id.tv_summary)

        // The label area is capped at two lines, and the creator receives at most the first five
        // labels.
        tagsContainer.maxLines = 2

        // A null description is passed as an empty string, and null labels pass null through take.
        // The creator is configured with setIsAppendHead(false) and setDark(true) before create()
        // builds the views.
        val creator = DynamicLabelCreator(
            context,
            "SNIPPET",
            tagsContainer,
            item.labels?.take(5),
            introductionView,
            item.description ?: ""
        )
        creator.setIsAppendHead(false)
        creator.setDark(true)
        creator.create()
    }
}
