/*
 * Binds one conversation item that holds a study plan: the target name, up to three stage tabs,
 * the checked stage's name, course count and course list, and a button that opens the target. The
 * checked stage index is stored on the item. A tab tap updates that index and asks the adapter to
 * rebind this row, which redraws everything from the new index. The inner course list gets a new
 * adapter on each bind, while its layout manager is set only once per view.
 */
package com.bralatec.module_study.activity.qa

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.module_study.R

/**
 * The plan answer for a study target: up to three stage tabs, the checked stage's courses and a
 * button to the target's plan page.
 */
class CourseItemProvider(private val sourcePage: Int, private val callback: ConversationCallback) :
    BaseItemProvider<ConversationItemCourses>() {

    override val layoutId: Int get() {
        return R.layout.layout_item_study_qa_center
    }

    override val itemViewType: Int get() {
        return ConversationAdapter.ITEM_TYPE_CENTER_STYLE_COURSE
    }

    override fun convert(helper: BaseViewHolder, item: ConversationItemCourses) {
        val stages = item.studyPlan?.courseStudyPlanStages ?: emptyList()
        // Clamps the index into the stage range; with no stages the range is 0..0, and the
        // getOrNull calls below then give nothing. With 5 stages and an index of 7, stage 4 is
        // used.
        val checked = item.checkedStageIndex.coerceIn(0, (stages.size - 1).coerceAtLeast(0))
        helper.setText(R.id.tv_study_target_name, item.studyTarget?.name)

        val tabs = listOf(R.id.tv_study_stage_1, R.id.tv_study_stage_2, R.id.tv_study_stage_3)
        tabs.forEachIndexed { index, id ->
            val tab = helper.getView<TextView>(id)
            // There are three tab views, so stages after the third get no tab.
            if (index < stages.size) {
                tab.visibility = View.VISIBLE
                tab.text = stages[index].name
                tab.isSelected = index == checked
                tab.setOnClickListener {
                    // Tapping the tab that is already checked skips the rebind.
                    if (item.checkedStageIndex != index) {
                        item.checkedStageIndex = index
                        getAdapter()?.notifyItemChanged(helper.bindingAdapterPosition)
                    }
                }
            } else {
                tab.visibility = View.GONE
            }
        }

        val courses = stages.getOrNull(checked)?.courses ?: emptyList()
        helper.setText(R.id.tv_study_stage, stages.getOrNull(checked)?.name)
        helper.setText(R.id.tv_study_stage_desc, "共${courses.size}门课程")

        val rv = helper.getView<RecyclerView>(R.id.rv_courses)
        // Views are recycled, so a layout manager set on an earlier bind is kept.
        if (rv.layoutManager == null) {
            rv.layoutManager = LinearLayoutManager(rv.context)
        }
        rv.adapter = object : BaseQuickAdapter<CourseEntity, BaseViewHolder>(R.layout.list_item_qa_course, courses.toMutableList()) {
            override fun convert(holder: BaseViewHolder, course: CourseEntity) {
                holder.setText(R.id.ivCourseName, course.name)
            }
        }

        helper.getView<View>(R.id.layout_action_buy_course).setOnClickListener {
            // Without a target id, the button does nothing.
            val targetId = item.studyTarget?.id ?: return@setOnClickListener
            RouterStudy.navigateStudyTarget(targetId, sourcePage)
        }
    }
}
