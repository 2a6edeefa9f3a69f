/*
 * Lists the courses of a quick-study order, each category header followed by its course, or a
 * single empty row when there is nothing to show. setCourses rebuilds the data and refreshes the
 * whole list, and convert binds header and course rows by item type. getUnBuyCourseIds reads the
 * same data back to collect the ids of courses not yet bought. Taps on rclCourse are reported
 * through the child click listener.
 */
package com.bralatec.module_study.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.QuickStudyCourseEntity
import com.bralatec.lib_base.bean.study.QuickStudyOrderMultiItemEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_common.utils.format
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.lib_common.widget.StarBar
import com.bralatec.module_study.R

class QuickStudyOrderAdapter :
    BaseMultiItemQuickAdapter<QuickStudyOrderMultiItemEntity, BaseViewHolder>(null) {

    init {
        addItemType(1,
            R.layout.study_adapter_quick_study_order_header)
        addItemType(2,
            R.layout.study_adapter_quick_study_order_course)
        addItemType(3,
            R.layout.study_adapter_quick_study_order_empty)
        addChildClickViewIds(R.id.rclCourse)
    }

    /**
     * Type 3 has no branch, so the empty layout is shown with nothing bound.
     */
    override fun convert(holder: BaseViewHolder, item: QuickStudyOrderMultiItemEntity) {
        when (item.itemType) {
            1 -> convertHeader(holder, item)
            2 -> convertCourse(holder, item)
        }
    }

    private fun convertHeader(
        holder: BaseViewHolder,
        item: QuickStudyOrderMultiItemEntity
    ) {
        // Safe cast: a header whose obj is not a QuickStudyCourseEntity gets a null title, which
        // leaves the text empty.
        val entity =
            item.obj as? QuickStudyCourseEntity
        holder.setText(R.id.tvTitle, entity?.categoryName)
    }

    
    private fun convertCourse(
        holder: BaseViewHolder,
        item: QuickStudyOrderMultiItemEntity
    ) {
        val entity =
            item.obj as CourseEntity
        holder.getView<ImageView>(R.id.ivImage)
            .load(
                entity.cover,
                R.mipmap.common_video_placeholder,
                R.mipmap.common_video_placeholder,
                R.mipmap.common_video_placeholder,
                false,
                true
            )
        holder.getView<StarBar>(R.id.startBar)
            .setStarMark(entity.degreeOfDifficulty)
        // The struck-through original price is hidden unless it is above the sale price. With
        // originalPrice 199 and price 99 it shows 原价:¥ and the formatted 199; with 99 and 99 it is
        // gone.
        holder.setText(R.id.tvLabel, entity.getLabelsText())
            .setText(R.id.tvName, entity.name)
            .setText(R.id.tvHour,
                entity.courseStatistic.periodCount.toString() + "课时"
            )
            .setText(
                R.id.tvNumber,
                StringUtil.getCommentNum(
                    entity.courseStatistic.applyCount) + "人已学"
            )
            .setText(
                R.id.tvOriginalPrice,
                SpanUtil.getStrikethroughText("原价:¥" + entity.originalPrice.format())
            )
            .setGone(R.id.tvOriginalPrice, entity.originalPrice <= entity.price)
        holder.setVisible(R.id.ivApply, entity.isApply)
        holder.setText(
            R.id.tvPrice,
            SpanUtil.getAbsoluteSizeText("¥" + entity.price.format(), 12, 0, 1)
        )
    }

    /**
     * Replaces all rows. Each category adds a type 1 header, plus a type 2 course row only when
     * its course is non-null, and a null or empty list yields one type 3 row. For example, two
     * categories, one without a course, produce three rows.
     */
    fun setCourses(categorys: List<QuickStudyCourseEntity>?) {
        data.clear()
        if (categorys.isNullOrEmpty()) {
            data.add(QuickStudyOrderMultiItemEntity(3))
        } else {
            for (entity in categorys) {
                data.add(
                    QuickStudyOrderMultiItemEntity(1,
                        entity))
                if (entity.course != null) {
                    data.add(
                        QuickStudyOrderMultiItemEntity(2,
                            entity.course))
                }
            }
        }
        // The data list is changed directly, so a full refresh is needed for the view to show the
        // new rows.
        notifyDataSetChanged()
    }

    /**
     * Only type 2 rows are read, and setCourses builds those with a CourseEntity payload, so the
     * cast holds for its rows. Ids come out in list order.
     */
    fun getUnBuyCourseIds(): ArrayList<String> {
        val list = ArrayList<String>()
        for (entity in data) {
            if (entity.itemType == 2) {
                val courseEntity = entity.obj as CourseEntity
                if (!courseEntity.isBought) {
                    list.add(courseEntity.id)
                }
            }
        }

        return list
    }
}
