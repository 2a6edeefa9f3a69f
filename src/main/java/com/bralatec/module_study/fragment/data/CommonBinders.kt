/*
 * Binds a CourseEntity into the shared course row through a BaseViewHolder. Both public binders
 * run populateCourse for the cover, name and figures, then fill the price slot: the price for a
 * normal course, study progress for a bought one. BaseCourseViewHolder adds the row tap that opens
 * the course detail page. The source it passes comes from getCourseSource, which subclasses
 * override.
 */
package com.bralatec.module_study.fragment.data

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.utils.format
import com.bralatec.module_study.R
import com.bralatec.module_study.fragment.data.CommonItems.CourseItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Fills the course rows of the study pages: cover, name, the figures asked for, price or progress.
 */
object CommonBinders {

    @JvmStatic
    fun populateNormalCourseItemData(holder: BaseViewHolder, course: CourseEntity, showPrice: Boolean, showApplyCount: Boolean, showPeriodCount: Boolean) {
        populateCourse(holder, course, showApplyCount, showPeriodCount)
        // The price text is set even while hidden; a price of 0 or less reads 免费.
        holder.setGone(R.id.tv_course_price, !showPrice)
        holder.setText(R.id.tv_course_price, if (course.price > 0) "¥${course.price.format()}" else "免费")
    }

    /** A bought course shows how far the user studied in place of the price. */
    @JvmStatic
    fun populateBoughtCourseItemData(holder: BaseViewHolder, course: CourseEntity, showPrice: Boolean, showApplyCount: Boolean, showPeriodCount: Boolean) {
        // The progress shows whatever showPrice says.
        populateCourse(holder, course, showApplyCount, showPeriodCount)
        val status = course.studyStatus
        // No status, or no studied period, reads 未开始. Otherwise, for example, periodStudy 3 of
        // periodTotal 10 reads "已学3/10".
        holder.setText(R.id.tv_course_price, if (status == null || status.periodStudy <= 0) "未开始" else "已学${status.periodStudy}/${status.periodTotal}")
    }

    private fun populateCourse(holder: BaseViewHolder, course: CourseEntity, showApplyCount: Boolean, showPeriodCount: Boolean) {
        holder.getView<ImageView>(R.id.iv_course_cover).load(course.cover, R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, false)
        holder.setText(R.id.tv_course_name, course.name)
        val figures = mutableListOf<String>()
        if (showPeriodCount) figures.add("${course.courseStatistic.periodCount}课时")
        if (showApplyCount) figures.add("${course.courseStatistic.applyCount}人已学")
        // With both figures asked for, 12 periods and 300 learners read "12课时 | 300人已学"; with
        // neither the line is hidden.
        holder.setText(R.id.tv_course_desc, figures.joinToString(" | "))
        holder.setGone(R.id.tv_course_desc, figures.isEmpty())
    }

    /** A course row: a tap opens the course from the page given by getCourseSource. */
    open class BaseCourseViewHolder<T : CourseItem>(itemView: View) : BaseViewHolder(itemView), View.OnClickListener {
        var itemData: T? = null

        init {
            itemView.setOnClickListener(this)
        }

        open fun setData(item: T) {
            itemData = item
        }

        /**
         * Returns 0 unless a subclass names the page it belongs to.
         */
        open fun getCourseSource(): Int = 0

        /** Exactly lines lines of text, cut with an ellipsis; with shrink a shorter text takes less room. */
        fun configExactLines(textView: TextView, lines: Int, shrink: Boolean) {
            textView.maxLines = lines
            // Without shrink, minLines equals maxLines, so the text always takes the full height
            // of lines lines.
            textView.minLines = if (shrink) 1 else lines
            textView.ellipsize = TextUtils.TruncateAt.END
        }

        override fun onClick(clickView: View?) {
            val course = itemData?.courseItem ?: return
            // A tap counts only if the bound item has a course and the tap hits the row itself. A
            // tap that follows the previous one too quickly is dropped.
            if (clickView == itemView && !AntiShakeHelper.newInstance().checkIfTooFast()) {
                RouterStudy.navigateCourseDetailPage(course.id, getCourseSource(), false)
            }
        }
    }
}
