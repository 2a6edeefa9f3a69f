/*
 * Shows a study plan as a flat list of stage headers, each followed by its course rows, or a
 * single empty row when there are no stages, and lets the user pick stages to buy. The isExpanded
 * flag on every row doubles as the selection mark. expandStage sets it on a header and on all rows
 * sharing its stageIndex, so selecting a stage also reveals its courses. setStageList must run
 * first to build the rows. The getters then read selections back by walking headers whose stage
 * has unbought courses and collecting courses whose isApply is false.
 */
package com.bralatec.module_study.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RConstraintLayout
import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.StudyPlanStageEntity
import com.bralatec.lib_base.bean.study.TargetMultiItemEntityV2
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_common.utils.format
import com.bralatec.lib_common.utils.NumberUtil
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.lib_common.widget.StarBar
import com.bralatec.module_study.R

class MyTargetAdapterV2 :
    BaseMultiItemQuickAdapter<TargetMultiItemEntityV2, BaseViewHolder>(null) {

    /**
     * Set by setStageList. When true, rows start collapsed, and fully bought stages show the
     * triangle instead of a checkbox.
     */
    var hasUnBuyCourse = false

    init {
        addItemType(1, R.layout.study_adapter_target_header_v2)
        addItemType(2, R.layout.study_adapter_target_course_v2)
        addItemType(3, R.layout.study_adapter_target_empty)
        addChildClickViewIds(R.id.clHeader)
        addChildClickViewIds(R.id.rclCourse)
    }

    override fun convert(holder: BaseViewHolder, item: TargetMultiItemEntityV2) {
        // Type 3, the empty row, has nothing to bind, so only headers and courses are handled.
        when (item.itemType) {
            1 -> {
                convertHeader(holder, item)
            }
            2 -> {
                convertCourse(holder, item)
            }
        }
    }

    private fun convertHeader(helper: BaseViewHolder, item: TargetMultiItemEntityV2) {
        val stageEntity = item.stage!!
        helper.setText(R.id.tvSubTitle, stageEntity.name)
            .setText(
                R.id.tvTitle,
                "第${NumberUtil.int2chineseNum(stageEntity.displayOrder)}阶段"
            )
        // Only a stage with an unbought course gets a checkbox. Its checked image, the header's
        // selected state and the pink title colours all follow isExpanded. A fully bought stage
        // always uses the grey, unselected look.
        val ivSelect = helper.getView<ImageView>(R.id.ivSelect)
        //未订购状态
        if (item.hasUnBuyCourse()) {
            ivSelect.visibility = View.VISIBLE
            ivSelect.setImageResource(
                if (item.isExpanded) {
                    R.drawable.check_box_on
                } else {
                    R.drawable.check_box_off_gray
                }
            )
            if (item.isExpanded) {
                helper.getView<RConstraintLayout>(R.id.clHeader).isSelected = true
                //选择状态
                helper.setTextColor(
                    R.id.tvTitle,
                    ContextCompat.getColor(context, R.color.color_FF7385)
                )
                helper.setTextColor(
                    R.id.tvSubTitle,
                    ContextCompat.getColor(context, R.color.color_FF7385)
                )
            } else {
                helper.getView<RConstraintLayout>(R.id.clHeader).isSelected = false
                //非选择状态(灰色)
                helper.setTextColor(
                    R.id.tvTitle,
                    ContextCompat.getColor(context, R.color.color_333)
                )
                helper.setTextColor(
                    R.id.tvSubTitle,
                    ContextCompat.getColor(context, R.color.color_666666)
                )
            }
        } else {
            //已订购状态
            ivSelect.visibility = View.GONE
            helper.getView<RConstraintLayout>(R.id.clHeader).isSelected = false
            helper.setTextColor(
                R.id.tvTitle,
                ContextCompat.getColor(context, R.color.color_333)
            )
            helper.setTextColor(
                R.id.tvSubTitle,
                ContextCompat.getColor(context, R.color.color_666666)
            )
        }
        // The triangle appears only on fully bought stages, and only while the plan still has
        // unbought courses. It is rotated 180 degrees while that stage is expanded. If nothing is
        // unbought, every row starts expanded and no triangle is shown.
        val ivTriangle = helper.getView<ImageView>(R.id.ivTriangle)
        if (hasUnBuyCourse) {
            if (item.hasUnBuyCourse()) {
                ivTriangle.visibility = View.GONE
            } else {
                ivTriangle.visibility = View.VISIBLE
                ivTriangle.rotation = if (item.isExpanded) 180f else 0f
            }
        } else {
            ivTriangle.visibility = View.GONE
        }
    }

    private fun convertCourse(helper: BaseViewHolder, item: TargetMultiItemEntityV2) {
        // Course rows are hidden rather than removed while their stage is collapsed, so the data
        // list and positions stay the same when expandStage toggles a stage.
        helper.setGone(R.id.rclCourse, !item.isExpanded)
        val courseEntity = item.course!!
        helper.getView<ImageView>(R.id.ivImage).load(
            courseEntity.cover,
            placeHolder = R.mipmap.common_video_placeholder,
            error = R.mipmap.common_video_placeholder,
            fallback = R.mipmap.common_video_placeholder,
            false, true
        )
        val startBarView = helper.getView<StarBar>(R.id.startBar)
        startBarView.setStarMark(courseEntity.degreeOfDifficulty)
        // The struck-through original price is hidden when it is not above the current price. For
        // example, original 99 with price 99 hides it, while original 129 with price 99 shows it.
        helper.setText(R.id.tvLabel, courseEntity.getLabelsText())
            .setText(R.id.tvName, courseEntity.name)
            .setText(
                R.id.tvHour,
                "${courseEntity.courseStatistic.periodCount}课时"
            )
            .setText(
                R.id.tvNumber,
                StringUtil.getCommentNum(courseEntity.courseStatistic.applyCount) + "人已学"
            )
            .setText(
                R.id.tvOriginalPrice, SpanUtil.getStrikethroughText(
                    "原价:¥${courseEntity.originalPrice.format()}"
                )
            )
            .setGone(R.id.tvOriginalPrice, courseEntity.originalPrice <= courseEntity.price)
        // The applied badge follows isApply, the same flag the selection getters use to leave a
        // course out.
        helper.setVisible(R.id.ivApply, courseEntity.isApply)
        helper.setText(
            R.id.tvPrice, SpanUtil.getAbsoluteSizeText(
                "¥${courseEntity.price.format()}", 12,
                0, 1
            )
        )
    }

    fun setStageList(
        stageList: List<StudyPlanStageEntity>?,
        hasUnBuyCourse: Boolean = false,
        stageId: String = ""
    ) {
        this.hasUnBuyCourse = hasUnBuyCourse
        // Rows are rebuilt from scratch. Each stage adds a header with its list index as
        // stageIndex, then one course row per course with that same index, which is what
        // expandStage matches on. Rows start expanded only when nothing is unbought. Otherwise
        // they start collapsed and selectStageDefault picks one stage.
        data.clear()
        if (stageList.isNullOrEmpty()) {
            data.add(TargetMultiItemEntityV2(3))
        } else {
            stageList.forEachIndexed { index, studyPlanStageEntity ->
                data.add(
                    TargetMultiItemEntityV2(
                        1,
                        index, studyPlanStageEntity, null, !hasUnBuyCourse
                    )
                )
                studyPlanStageEntity.courses?.forEach {
                    data.add(
                        TargetMultiItemEntityV2(
                            2, index, null, it, !hasUnBuyCourse
                        )
                    )
                }
            }
        }

        if (hasUnBuyCourse) {
            //未购买
            selectStageDefault(stageId)
        }
        notifyDataSetChanged()
    }


    fun getSelectedStages(): List<String> {
        val res = ArrayList<String>()
        data.forEach {
            if (it.itemType == 1) {
                if (it.isExpanded) {
                    // Any expanded header counts, including fully bought ones, and a header with
                    // no stage or id adds an empty string.
                    res.add(it.stage?.id?:"")
                }
            }
        }
        return res
    }

    fun getAllUnBuyCourseIds(): List<String> {
        val res = ArrayList<String>()
        data.forEach {
            if (it.itemType == 1) {
                if (it.hasUnBuyCourse()) {
                    // Takes courses whose isApply is false from every stage that has an unbought
                    // course, whether that stage is selected or not.
                    it.stage!!.courses?.forEach { course ->
                        if (!course.isApply) {
                            res.add(course.id)
                        }
                    }
                }
            }
        }
        return res
    }

    /**
     * [Boolean] 是否已全选
     * [List<String>] 已选中的课程id
     */
    fun getSelectCourseId(): Tuple2<Boolean, List<String>> {
        // Starts true and turns false as soon as one stage with an unbought course is collapsed.
        // With no such stage it returns true and an empty list. For example, stage A selected and
        // stage B not gives false plus A's unapplied course ids.
        var isAllSelect = true
        val res = ArrayList<String>()
        data.forEach {
            if (it.itemType == 1) {
                if (it.hasUnBuyCourse()) {
                    if (it.isExpanded) {
                        it.stage!!.courses?.forEach { course ->
                            if (!course.isApply) {
                                res.add(course.id)
                            }
                        }
                    } else {
                        isAllSelect = false
                    }
                }
            }
        }
        return Tuple2(isAllSelect, res)
    }

    fun getSelectCourses(): ArrayList<CourseEntity> {
        // Same walk as getSelectCourseId, but it returns the course objects instead of ids and has
        // no all-selected flag.
        val res = ArrayList<CourseEntity>()
        data.forEach {
            if (it.itemType == 1) {
                if (it.hasUnBuyCourse()) {
                    if (it.isExpanded) {
                        it.stage!!.courses?.forEach { course ->
                            if (!course.isApply) {
                                res.add(course)
                            }
                        }
                    }
                }
            }
        }
        return res
    }

    fun selectStageDefault(stageId: String?) {
        // First looks for the header whose stage id equals stageId and whose stage has an unbought
        // course. The return inside the inline forEach leaves the whole method, so a match skips
        // the fallback loop. An empty or null stageId, or no match, falls through to selecting the
        // first stage with an unbought course. Nothing is collapsed here.
        data.forEach {
            if (it.itemType == 1) {
                if (!TextUtils.isEmpty(stageId)) {
                    if (it.stage?.id == stageId) {
                        if (it.hasUnBuyCourse()) {
                            expandStage(true, it)
                            return
                        }
                    }
                }
            }
        }
        data.forEach {
            if (it.itemType == 1) {
                if (it.hasUnBuyCourse()) {
                    expandStage(true, it)
                    return
                }
            }
        }
    }


    fun selectAllCourse(isSelect: Boolean) {
        // Applies isSelect to each stage with an unbought course. expandStage refreshes the list
        // once per stage.
        data.forEach { entity ->
            if (entity.itemType == 1) {
                if (entity.hasUnBuyCourse()) {
                    expandStage(isSelect, entity)
                }
            }
        }
    }

    fun expandStage(isSelect: Boolean, header: TargetMultiItemEntityV2) {
        // Matches by stageIndex, so the header and all its course rows change together. The header
        // argument is used only for its index.
        data.forEach {
            if (it.stageIndex == header.stageIndex) {
                it.isExpanded = isSelect
            }
        }
        notifyDataSetChanged()
    }

    fun isUnSelect(): Boolean {
        var selectNum = 0
        data.forEach {
            if (it.itemType == 1) {
                if (it.hasUnBuyCourse()) {
                    if (it.isExpanded) {
                        selectNum += 1
                    }
                }
            }
        }
        // True only when at least two selectable stages are expanded: one gives false, two give
        // true.
        return selectNum > 1
    }

}
