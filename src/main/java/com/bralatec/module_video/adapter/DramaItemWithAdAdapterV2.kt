/*
 * Binds the drama feed, where each row is either a snippet or an advertised course drawn in the
 * same layout. convert fills a row fully and ends in bindCounts. A payload update runs only
 * bindCounts and the bottom learning area. The Compat methods offset positions by the header
 * count, so callers can move between data indexes and adapter positions.
 */
package com.bralatec.module_video.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bralatec.lib_base.bean.media.DramaWithAdvertiseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.TimeUtil
import com.bralatec.lib_common.utils.NumberUtil
import com.bralatec.lib_common.widget.DynamicLabelCreator
import com.bralatec.lib_common.widget.FlexBoxLayoutMaxLines
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout
import com.bralatec.module_video.R
import com.bralatec.module_video.ui.helper.VideoItemBottomLayoutHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The drama feed's rows: a snippet (poster, player card, labels, likes, comments, shares and its
 * learning area) or an advertised course in the same shape. Each row's view carries its adapter
 * position as its tag; the Compat methods turn data indexes into positions past the header.
 */
class DramaItemWithAdAdapterV2 : BaseQuickAdapter<DramaWithAdvertiseEntity, BaseViewHolder>(R.layout.video_adapter_drama_with_ad_v2),
    LoadMoreModule {

    /**
     * Passed to each snippet row's bottom layout on both full and payload binds; it may be null.
     */
    private var onBottomItemClickListener: VideoItemBottomLayoutHelper.OnItemClickListener? = null

    init {
        // Taps on these views reach the adapter's child click listener, which tells the row's
        // controls apart by view id.
        addChildClickViewIds(
            R.id.prepare_view,
            R.id.view_video_prepare_start_play_hint,
            R.id.tv_video_drama_name,
            R.id.iv_video_drama_series_avatar,
            R.id.iv_video_drama_series_hi,
            R.id.iv_video_drama_series_follow,
            R.id.ll_video_drama_share,
            R.id.tv_summary,
            R.id.ll_video_drama_comment,
            R.id.llCollect,
            R.id.ll_video_drama_like
        )
    }

    fun setOnBottomItemClickListener(listener: VideoItemBottomLayoutHelper.OnItemClickListener?) {
        onBottomItemClickListener = listener
    }

    /**
     * With one header, data index 3 is adapter position 4; getDataPositionCompat(4) gives 3 back.
     */
    fun getViewPositionCompat(dataPosition: Int): Int = dataPosition + headerLayoutCount

    fun getDataPositionCompat(viewPosition: Int): Int = viewPosition - headerLayoutCount

    /**
     * Takes an adapter position; passing a data index would be off by the header count.
     */
    fun getItemCompat(viewPosition: Int): DramaWithAdvertiseEntity = getItem(getDataPositionCompat(viewPosition))

    fun notifyItemChangedCompat(dataPosition: Int, payload: Any?) {
        // Callers pass a data index; the payload makes the row take the partial bind below.
        notifyItemChanged(getViewPositionCompat(dataPosition), payload)
    }

    override fun convert(holder: BaseViewHolder, item: DramaWithAdvertiseEntity) {
        // The tag is the layout position, header included, so reading it back needs
        // getDataPositionCompat to reach the data.
        holder.itemView.tag = holder.layoutPosition
        val cover = holder.getView<ImageView>(R.id.thumb)
        if (item.isAdvertisement) {
            // An advertisement row is assumed to carry its course; a null here throws.
            val course = item.advertisement!!
            // The first teacher's avatar stands for the course, or null when there are no
            // teachers.
            val teacher = course.teachers?.firstOrNull()
            holder.getView<PendantAvatarWrapperLayout>(R.id.iv_video_drama_series_avatar).displayAvatar(teacher?.avatar)
            holder.setText(R.id.iv_video_drama_series_follow, R.string.video_learn_now)
            holder.setText(R.id.tv_video_drama_name, course.name)
                .setText(R.id.tv_video_drama_time, TimeUtil.getTimeSpanByNow(course.createTime))
                .setGone(R.id.iv_video_drama_series_hi, true)
                .setGone(R.id.iv_video_drama_series_follow, false)
                .setGone(R.id.llCollect, false)
            // The ad's video cover wins over the course cover. One placeholder serves all three
            // image states.
            cover.load(course.courseAd?.video?.cover ?: course.cover, R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder)
            createLabels(holder, "COURSE", course.labels, course.summary)
        } else {
            // A non-ad row without a drama returns here, so it gets no counts or bottom-layout
            // binding either.
            val drama = item.drama ?: return
            holder.getView<PendantAvatarWrapperLayout>(R.id.iv_video_drama_series_avatar).displayAvatar(drama.user?.avatar)
            holder.setText(R.id.iv_video_drama_series_follow, R.string.video_follow)
            // Snippets hide the wish-list view. Follow and greeting visibility is set in
            // bindCounts from the follow state.
            holder.setText(R.id.tv_video_drama_name, drama.user?.name)
                .setText(R.id.tv_video_drama_time, TimeUtil.getTimeSpanByNow(drama.createTime))
                .setGone(R.id.llCollect, true)
            cover.load(drama.video?.cover, R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder)
            // The label area's text is the description, or the name when the description is null.
            createLabels(holder, "SNIPPET", drama.labels, drama.description ?: drama.name)
            VideoItemBottomLayoutHelper.populateBottomLayout(holder, drama, "SNIPPET", onBottomItemClickListener)
        }
        // The bottom learning area shows only for snippets.
        holder.setGone(R.id.layout_item_bottom, item.isAdvertisement)
        // Counts are bound last, so the follow state they set is the same in full and payload
        // binds.
        bindCounts(holder, item)
    }

    /** A non-empty payload refreshes the follow, like and counts and the learning area only. */
    override fun convert(holder: BaseViewHolder, item: DramaWithAdvertiseEntity, payloads: List<Any>) {
        // An empty payload list means a full bind; super routes it to the two-argument convert.
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
            return
        }
        bindCounts(holder, item)
        // Ad rows have no drama, so only their counts and wish-list state refresh.
        item.drama?.let { VideoItemBottomLayoutHelper.populateBottomLayout(holder, it, "SNIPPET", onBottomItemClickListener) }
    }

    private fun createLabels(holder: BaseViewHolder, type: String, labels: List<com.bralatec.lib_base.bean.label.LabelEntity>?, summary: String?) {
        val tags = holder.getView<FlexBoxLayoutMaxLines>(R.id.fbl_dynamic_tag)
        tags.maxLines = 2
        // At most the first five labels are shown, on up to two lines, and a null summary becomes
        // empty text.
        val creator = DynamicLabelCreator(context, type, tags, labels?.take(5), holder.getView<TextView>(R.id.tv_summary), summary ?: "")
        creator.setIsAppendHead(false)
        creator.setDark(true)
        creator.create()
    }

    private fun bindCounts(holder: BaseViewHolder, item: DramaWithAdvertiseEntity) {
        val like = holder.getView<TextView>(R.id.ll_video_drama_like)
        if (item.isAdvertisement) {
            val course = item.advertisement!!
            val statistic = course.courseStatistic
            like.isSelected = course.isLike
            like.text = context.getString(R.string.video_like_count, NumberUtil.getFormatNum(statistic.likeCount))
            // Ads have no comment or share figures, so both show "0".
            holder.setText(R.id.ll_video_drama_comment, context.getString(R.string.video_comment_count, "0"))
                .setText(R.id.ll_video_drama_share, context.getString(R.string.video_share_count, "0"))
            val cart = holder.getView<TextView>(R.id.llCollect)
            cart.isSelected = course.isInCourseCart
            // The wish-list view's selected state and text follow isInCourseCart together.
            cart.setText(if (course.isInCourseCart) R.string.video_in_wish_list else R.string.video_wish_list)
        } else {
            val drama = item.drama ?: return
            val followed = drama.isFollow
            // A followed user shows the greeting and hides the follow view; an unfollowed user
            // shows the reverse.
            holder.setGone(R.id.iv_video_drama_series_hi, !followed)
                .setGone(R.id.iv_video_drama_series_follow, followed)
            val statistic = drama.snippetStatistic
            like.isSelected = drama.like
            like.text = context.getString(R.string.video_like_count, NumberUtil.getFormatNum(statistic.likeCount))
            holder.setText(R.id.ll_video_drama_comment, context.getString(R.string.video_comment_count, NumberUtil.getFormatNum(statistic.commentCount)))
                .setText(R.id.ll_video_drama_share, context.getString(R.string.video_share_count, NumberUtil.getFormatNum(statistic.shareCount)))
        }
    }
}
