/*
 * Binds each camp course card: title, lesson count, learner count, prices and cover, plus a nested
 * horizontal list of that course's comments. Taps on the card, the buy button or any comment are
 * checked with AntiShakeHelper. They are forwarded to the optional callback with the holder's
 * current adapter position and the course.
 */
package com.bralatec.module_study.activity.camp

import android.view.View

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.bralatec.lib_base.bean.oral.OralCampCourseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_common.ui.viewholder.BindingViewHolder
import com.bralatec.lib_common.utils.RecyclerViewUtils
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.lib_common.utils.format
import com.bralatec.lib_common.widget.FixedLinearLayoutManager
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.ListItemOralCampCourseBinding

class CampCourseListAdapter : BaseQuickAdapter<OralCampCourseEntity, BindingViewHolder<ListItemOralCampCourseBinding>>(
    R.layout.list_item_oral_camp_course
) {

    interface Callback {
        fun onCourseClick(pos: Int, course: OralCampCourseEntity)
        fun onBuyCourseClick(pos: Int, course: OralCampCourseEntity)
        fun onCourseCommentClick(pos: Int, course: OralCampCourseEntity)
    }

    /**
     * When null, every tap is dropped after the AntiShakeHelper check.
     */
    var callback: Callback? = null

    override fun convert(holder: BindingViewHolder<ListItemOralCampCourseBinding>, item: OralCampCourseEntity) {
        holder.dataBinding!!.apply {
            ivCourseName.text = item.name
            tvHour.text = "${item.courseStatistic.periodCount}课时"
            tvNumber.text = StringUtil.getCommentNum(item.courseStatistic.applyCount) + "人已学"
            tvOriginalPrice.text = SpanUtil.getStrikethroughText("原价:¥${item.originalPrice.format()}")

            tvPrice.text = SpanUtil.getAbsoluteSizeText(
                "¥${item.price.format()}",
                12,
                0,
                1
            )

            // Example: a price of 99 with an original of 129 shows the struck-through original. A
            // price of 129 with an original of 99, or equal prices, hides it. isInvisible keeps
            // its layout space, so the row does not shift.
            if(item.price >= item.originalPrice) {
                tvOriginalPrice.isInvisible = true
            } else {
                tvOriginalPrice.isVisible = true
            }

            ivCourseCover.load(
                item.cover,
                R.mipmap.common_video_placeholder,
                R.mipmap.common_video_placeholder,
                R.mipmap.common_video_placeholder,
                false
            )

            layoutCourseContainer.setOnClickListener {
                if (!AntiShakeHelper.newInstance().checkIfTooFast()) {
                    // bindingAdapterPosition is read at tap time, not bind time, so it reflects
                    // moves since this row was bound.
                    callback?.onCourseClick(holder.bindingAdapterPosition, item)
                }
            }

            tvActionBuyCourse.setOnClickListener {
                if (!AntiShakeHelper.newInstance().checkIfTooFast()) {
                    callback?.onBuyCourseClick(holder.bindingAdapterPosition, item)
                }
            }

            val rvComment: RecyclerView = rvCourseComments

            // Holders are recycled, so the nested list keeps its adapter. Setting up the layout
            // manager and decoration only when no adapter exists stops each rebind from stacking
            // another spacing decoration.
            if (rvComment.adapter == null) {
                rvComment.layoutManager = FixedLinearLayoutManager(context, FixedLinearLayoutManager.HORIZONTAL, false)
                rvComment.adapter = CampCourseCommentAdapter()
                rvComment.addItemDecoration(
                    RecyclerViewUtils.getItemDecorationV2(
                        10,
                        0
                    )
                )
            }

            val adapterComment = rvComment.adapter as CampCourseCommentAdapter
            // Replaces the reused comment adapter's rows with this course's comments.
            adapterComment.setList(item.comments)
            // Re-registered on every bind so the listener captures the current item; a tap on any
            // comment reports the parent course, not the comment's own position.
            adapterComment.setOnItemClickListener { adapter, view, position ->
                if (!AntiShakeHelper.newInstance().checkIfTooFast()) {
                    callback?.onCourseCommentClick(
                        holder.bindingAdapterPosition,
                        item
                    )
                }
            }
        }
    }
}
