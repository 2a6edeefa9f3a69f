/*
 * Binds ranked course recommendations. Each row shows a cover, name, learner count and price,
 * marks its rank by adapter position, and embeds a scrolling list of the course's latest comments.
 * The position drives the divider, the rank badge and the rank number. convertCourseNews attaches
 * a CourseNewsAdapterV2 to the inner RecyclerView once, then feeds it the course and its comments
 * on every bind.
 */
package com.bralatec.module_study.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.statistic.ExposureEntity
import com.bralatec.lib_base.bean.study.CourseCommentEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.utils.format
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.lib_common.utils.setExposureTag
import com.bralatec.module_study.R
import com.bralatec.module_study.helper.StudyStaticsHelper
import com.bralatec.module_study.view.AutoScrollLinearLayoutManager
import com.bralatec.module_study.view.CourseNewsRecyclerView

class RecommendAdapter :
    BaseQuickAdapter<CourseEntity, BaseViewHolder>(R.layout.study_adapter_recommend, null) {

    override fun convert(holder: BaseViewHolder, course: CourseEntity) {
        // Attaches an ExposureEntity holding 105 and this course to the row view on each bind, so
        // a recycled row carries the current course.
        holder.itemView.setExposureTag(ExposureEntity(105, course), true)
        holder.getView<ImageView>(R.id.ivImage)
            .load(
                course.cover,
                R.mipmap.common_video_placeholder,
                R.mipmap.common_video_placeholder,
                R.mipmap.common_video_placeholder,
                false
            )
        // The first row hides its divider line.
        val position = holder.absoluteAdapterPosition
        holder.setText(R.id.tvName, course.name)
            .setText(R.id.tvNumber,
                StringUtil.getCommentNum(course.courseStatistic.applyCount) + "人已学"
            )
            .setGone(R.id.line, position == 0)
            .setText(R.id.tvPrice, SpanUtil.getAbsoluteSizeText("¥" + course.price.format(), 10, 0, 1))
        // The top three rows show a medal image and later rows show a number; for example,
        // position 4 hides ivSort and shows 5 in tvSort.
        if (position > 2) {
            holder.setGone(R.id.ivSort, true)
            holder.setGone(R.id.tvSort, false)
        } else {
            holder.setGone(R.id.ivSort, false)
            holder.setGone(R.id.tvSort, true)
        }
        holder.setText(R.id.tvSort, (position + 1).toString())
        val ivSort = holder.getView<ImageView>(R.id.ivSort)
        // Positions above 2 clear the image, so a recycled row does not keep a medal from an
        // earlier position.
        when (position) {
            0 -> ivSort.setImageResource(R.mipmap.study_course_ranking_1)
            1 -> ivSort.setImageResource(R.mipmap.study_course_ranking_2)
            2 -> ivSort.setImageResource(R.mipmap.study_course_ranking_3)
            else -> ivSort.setImageBitmap(null)
        }
        val flFlipView = holder.getView<FrameLayout>(R.id.flFlipView)
        val rvNews = holder.getView<CourseNewsRecyclerView>(R.id.rvNews)
        // 点击新闻，同整个条目点击
        if (course.comments.isNullOrEmpty()) {
            flFlipView.visibility = View.GONE
        } else {
            flFlipView.visibility = View.VISIBLE
        }
        // The listener is set on every bind so it captures the current course. A tap on the
        // comment area logs click 105 and opens that course's detail page.
        flFlipView.setOnClickListener(View.OnClickListener {
            StudyStaticsHelper.trackClickEvent(105)
            RouterStudy.navigateCourseDetailPage(
                course.id, 21,
                false, 2
            )
        })
        convertCourseNews(rvNews, course, course.comments)
    }

    // 最新评论
    private fun convertCourseNews(
        rvNes: CourseNewsRecyclerView,
        course: CourseEntity,
        commons: List<CourseCommentEntity>?
    ) {
        // A recycled row keeps its inner adapter, so the layout manager and adapter are created
        // only on the first bind. Later binds just push the new comments and course.
        if (rvNes.adapter == null) {
            rvNes.layoutManager = AutoScrollLinearLayoutManager(context, RecyclerView.VERTICAL)
            rvNes.adapter = CourseNewsAdapterV2()
        }
        (rvNes.adapter as CourseNewsAdapterV2).setData(commons)
        (rvNes.adapter as CourseNewsAdapterV2).setCourse(course)
    }
}
