/*
 * Binds one row per moment, picking the text, image or video layout from the moment's media type.
 * The header, topics, counts and location are bound for every row. The follow, hi, delete and
 * audit controls depend on whether the viewer wrote the moment and on pageType. Taps on the listed
 * child views go to the adapter's child-click listener.
 */
package com.bralatec.module_dynamic.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.dynamic.DynamicWrapperEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.helper.DynamicDataHelper
import com.bralatec.lib_base.util.TimeUtil
import com.bralatec.lib_common.utils.NumberUtil
import com.bralatec.lib_common.widget.DynamicLabelCreator
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout
import com.bralatec.module_publish.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A user's moments (page type 1) or liked moments (2), in the feed's row layouts. On one's own
 * moments the audit state shows (in review, or refused with a "?" that tells why) and, on the
 * moments page, a delete button.
 */
class UserMomentsAdapter(private val pageType: Int) : BaseQuickAdapter<DynamicWrapperEntity, BaseViewHolder>(0) {

    /**
     * These views report taps through the child-click listener instead of the row click, and the
     * owner of the adapter decides what each does.
     */
    init {
        addChildClickViewIds(
            R.id.tv_user_name, R.id.iv_user_series_avatar, R.id.tv_dynamic_time, R.id.tv_summary,
            R.id.iv_dynamic_series_hi, R.id.iv_dynamic_series_follow, R.id.iv_dynamic_share_icon, R.id.tv_dynamic_share_num,
            R.id.iv_dynamic_comment_icon, R.id.tv_dynamic_comment_num, R.id.iv_dynamic_like_icon, R.id.tv_dynamic_like_num,
            R.id.cv_video_group, R.id.location_container, R.id.tvStatus, R.id.ivDoubt, R.id.ivDel
        )
    }

    /**
     * IMAGE maps to type 1 and VIDEO to 2; any other or missing media type falls back to the text
     * row, type 0.
     */
    override fun getDefItemViewType(position: Int): Int = when (DynamicDataHelper.extractMomentMediaType(data[position])) {
        "IMAGE" -> 1
        "VIDEO" -> 2
        else -> 0
    }

    /**
     * The constructor's layout id 0 is never used, since each type picks its own layout here.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = createBaseViewHolder(
        parent, when (viewType) {
            1 -> R.layout.dynamic_recyler_item_moment_image
            2 -> R.layout.dynamic_recyler_item_moment_video
            else -> R.layout.dynamic_recyler_item_moment_text
        }
    )

    override fun convert(holder: BaseViewHolder, item: DynamicWrapperEntity) {
        val moment = item.moment ?: return
        val mine = UserManager.getInstance().isMe(moment.userIdBy)
        holder.getView<PendantAvatarWrapperLayout>(R.id.iv_user_series_avatar).displayAvatar(moment.user?.avatar)
        holder.setText(R.id.tv_user_name, moment.user?.name)
            .setText(R.id.tv_dynamic_time, TimeUtil.getTimeSpanByNow(moment.createTime))
            .setGone(R.id.iv_dynamic_series_follow, mine || moment.follow)
            .setGone(R.id.iv_dynamic_series_hi, mine || !moment.follow)
            .setGone(R.id.ivDel, !mine || pageType != 1)
        // Others' moments count as status 1, so no audit state shows; a null status on one's own
        // moment is 1 too. Status 0 shows the in-review label, 2 shows the refused label with its
        // "?", and any other value hides both.
        val audit = if (mine) moment.auditStatus ?: 1 else 1
        holder.setGone(R.id.tvStatus, audit != 0 && audit != 2).setGone(R.id.ivDoubt, audit != 2)
        // The text is set even when the label is hidden; it is only seen for status 0 or 2.
        holder.setText(R.id.tvStatus, if (audit == 0) R.string.dynamic_audit_reviewing else R.string.dynamic_audit_failed)
        DynamicLabelCreator(context, moment.mediaType ?: "", holder.getView(R.id.fbl_dynamic_tag), moment.labels,
            holder.getView(R.id.tv_summary), moment.summary ?: "").create()
        when (holder.itemViewType) {
            1 -> showMomentImages(holder.getView(R.id.ll_dynamic_images), moment.imageMedias?.map { it.uri })
            2 -> holder.getView<ImageView>(R.id.iv_video_cover).load(moment.cover, R.mipmap.common_video_placeholder,
                R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, false)
        }
        val place = moment.location?.name
        // A null or empty place name hides the whole location row.
        holder.setGone(R.id.location_container, place.isNullOrEmpty())
        holder.getView<TextView>(R.id.location_text).text = place
        val statistic = moment.momentStatistic
        holder.setText(R.id.tv_dynamic_share_num, NumberUtil.getFormatNum(statistic?.shareCount ?: 0))
            .setText(R.id.tv_dynamic_comment_num, NumberUtil.getFormatNum(statistic?.commentCount ?: 0))
            .setText(R.id.tv_dynamic_like_num, NumberUtil.getFormatNum(statistic?.likeCount ?: 0))
            .setImageResource(R.id.iv_dynamic_like_icon, if (moment.like) R.drawable.common_svg_like_success else R.drawable.common_svg_like)
    }
}
