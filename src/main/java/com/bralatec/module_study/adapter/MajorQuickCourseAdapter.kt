/*
 * Binds each CourseEntity into a course row and shows at most three rows. convert fills the cover,
 * bold styled name, optional tag, period count and learner count, and hides the divider on the
 * first row. A bought course then shows a study progress bar with a percentage, while any other
 * course shows its price and, when higher, a struck-through original price.
 */
package com.bralatec.module_study.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.math.MathUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_common.utils.format
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.module_study.R

class MajorQuickCourseAdapter : BaseQuickAdapter<CourseEntity, BaseViewHolder>(R.layout.study_adapter_major_quick_course) {


    override fun convert(holder: BaseViewHolder, item: CourseEntity) {
        holder.getView<ImageView>(R.id.ivImage).load(item.cover,R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder,false)
        holder.getView<TextView>(R.id.tvName).setTypeface(null, Typeface.BOLD)
        // The tag view is hidden whenever the label is empty. The divider is hidden only at
        // position 0, so no line appears above the first row.
        holder.setText(
            R.id.tvName,
            SpanUtil.createStyleText(holder.getView(R.id.tvName), item.name, item.getTextStyle("MAJOR_COURSE"))
        )
            .setText(R.id.tvCourseTag,item.getSpeakEnglishLabel())
            .setGone(R.id.tvCourseTag,TextUtils.isEmpty(item.getSpeakEnglishLabel()))
            .setText(R.id.tvHour, "${(item.courseStatistic.periodCount)}课时")
            .setText(R.id.tvNumber, "${StringUtil.getCommentNum(item.courseStatistic.applyCount)}人已学").setGone(
                R.id.line, holder.bindingAdapterPosition == 0
            )

        val studyProgress = holder.getView<ProgressBar>(R.id.studyProgress)

        if (item.isBought) {
            holder.setGone(R.id.tvStudyProgress, false)
                .setGone(R.id.studyProgress, false).setGone(R.id.tvPrice, true).setGone(R.id.tvOriginalPrice, true)

            // Periods studied default to 0. The total falls back from studyStatus to
            // courseStatistic and then to 0.
            val curProgress = item.studyStatus?.periodStudy ?: 0
            val totalCount = item.studyStatus?.periodTotal ?: item.courseStatistic?.periodCount ?: 0
            val ratio = run {
                // A total of 0 gives ratio 0, which avoids a division by zero.
                if (totalCount > 0) {
                    (curProgress.toFloat() / totalCount)
                } else 0f
            }

            // With max fixed at 100 the progress value is a percentage: 3 of 8 periods gives 0.375
            // * 100 = 37.
            studyProgress.max = 100

            val progress = (ratio * studyProgress.max).toInt()

            // The clamp keeps the bar within 0..100 even if periodStudy exceeds the total.
            studyProgress.setProgress(MathUtils.clamp(progress, 0, studyProgress.max))

            holder.setText(R.id.tvStudyProgress,progress.toString() + "%")

        } else {
            // The original price is hidden unless it is strictly above the price, for example 199
            // over 99 shows it and 99 over 99 hides it.
            holder.setGone(R.id.tvStudyProgress, true)
                .setGone(R.id.studyProgress, true)
                .setText(R.id.tvPrice, SpanUtil.getAbsoluteSizeText("¥" + item.price.format(), 10, 0,1))
                .setGone(R.id.tvPrice, false)
                .setText(R.id.tvOriginalPrice, SpanUtil.getStrikethroughText("原价:¥" + item.originalPrice.format()))
                .setGone(R.id.tvOriginalPrice, item.originalPrice <= item.price)
        }

    }

    /**
     * Caps the rows shown at three: 5 courses give 3, and 2 courses give 2.
     */
    override fun getDefItemCount(): Int {
        val size = data.size

        return if (size >= 3) {
            return 3
        } else {
            size
        }
    }
}
