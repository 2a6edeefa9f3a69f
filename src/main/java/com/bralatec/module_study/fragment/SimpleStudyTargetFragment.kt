/*
 * Shows the user's study targets as a horizontal row of words, with the stage and course rows of
 * the selected target's plan beneath. lazyData asks the view model for all targets. The observer
 * fills the row and selects a target, and each selection reloads that target's plan into the stage
 * list. mLabelId holds the selected id throughout, so a retry keeps the selection and the plan
 * button opens the plan of whatever is selected. Both lists use the same TextAdapter class.
 */
package com.bralatec.module_study.fragment

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity
import com.bralatec.lib_common.base.BaseStateFragment
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.StudyFragmentSimpleStudyTargetBinding
import com.bralatec.module_study.vm.SimpleStudyGuideViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The user's study targets and the course plan of the one picked (the first, or the one the page
 * was opened for): its stages and their courses; the plan button opens the target's study plan page.
 */
class SimpleStudyTargetFragment : BaseStateFragment<StudyFragmentSimpleStudyTargetBinding, SimpleStudyGuideViewModel>() {
    /**
     * Starts from the page's argument, then follows every selection; it stays null only until the
     * first target is selected.
     */
    private var mLabelId: String? = null
    private val targets = TextAdapter()
    private val stages = TextAdapter()

    override fun layoutId() = R.layout.study_fragment_simple_study_target

    override fun initView(savedInstanceState: Bundle?) {
        mLabelId = arguments?.getString(KEY_LABEL_ID)
        binding.rvTargets.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTargets.adapter = targets
        binding.rvStages.layoutManager = LinearLayoutManager(context)
        binding.rvStages.adapter = stages
        targets.setOnItemClickListener { _, _, position ->
            (targets.getItem(position).second as? StudyTargetEntity)?.let { selectTarget(it.id) }
        }
        binding.btnPlan.setOnClickListener {
            // Does nothing before a target is selected.
            mLabelId?.let { ARouter.getInstance().build("/study/study-plan").withString("target_id", it).withInt("arg_action", 49).navigation() }
        }
        viewModel.observeLoadAllUserTargetsAndTargetCourses(viewLifecycleOwner) { result ->
            if (!result.second) {
                showPageError(null, null)
                return@observeLoadAllUserTargetsAndTargetCourses
            }
            // result.forth carries the target list as its second part and the id to select by
            // default as its third.
            val list = result.forth.second
            if (list.isEmpty()) {
                showPageEmpty("还没有学习目标")
                return@observeLoadAllUserTargetsAndTargetCourses
            }
            showPageContent()
            targets.setList(list.map { (it.name ?: "") to it })
            // An id already held wins over the default, so a reload after a retry or a selection
            // keeps the same target.
            selectTarget(mLabelId ?: result.forth.third)
        }
    }

    private fun selectTarget(labelId: String) {
        mLabelId = labelId
        // indexOfFirst gives -1 when no target has the id, and then no row is highlighted. For
        // example, ids [a, b, c] with b give 1.
        targets.selected = targets.data.indexOfFirst { (it.second as StudyTargetEntity).id == labelId }
        // Every row is rebound so the old highlight clears and the new one appears.
        targets.notifyDataSetChanged()
        // A failed plan load leaves the previous plan on screen.
        viewModel.loadStudyTargetCourses(true, labelId, true, viewLifecycleOwner) { result ->
            if (result.second) showPlan(result.forth)
        }
    }

    private fun showPlan(plan: TargetStudyPlanEntity) {
        // Without a plan name, the selected target's own text is used.
        binding.tvPlanName.text = plan.name ?: targets.data.getOrNull(targets.selected)?.first
        val rows = mutableListOf<Pair<String, Any?>>()
        // Each stage gives a heading row followed by one indented row per course. For example,
        // stage S1 holding c1 and c2 gives "阶段：S1", "  c1", "  c2".
        plan.courseStudyPlanStages?.forEach { stage ->
            rows.add("阶段：${stage.name}" to stage)
            stage.courses?.forEach { rows.add("  ${it.name}" to it) }
        }
        // A plan with no stages or courses gets one placeholder row with no payload.
        if (rows.isEmpty()) rows.add("暂无课程" to null)
        stages.setList(rows)
    }

    override fun lazyData() {
        super.lazyData()
        showPageLoading(null)
        viewModel.getOrLoadAllUserTargetsAndFirstCourses(true)
    }

    override fun onPageErrorRetryClick() {
        super.onPageErrorRetryClick()
        lazyData()
    }

    /** Rows of words; the selected one is marked by its colour. */
    class TextAdapter : BaseQuickAdapter<Pair<String, Any?>, BaseViewHolder>(R.layout.study_item_text) {
        /**
         * -1 means no row is highlighted; the stage list never changes it.
         */
        var selected = -1
        override fun convert(holder: BaseViewHolder, item: Pair<String, Any?>) {
            holder.getView<TextView>(R.id.tvText).apply {
                text = item.first
                setTextColor(if (holder.bindingAdapterPosition == selected) Color.parseColor("#FFFF7385") else Color.parseColor("#FF333333"))
            }
        }
    }

    companion object {
        private const val KEY_LABEL_ID = "arg_initial_study_label_id"
        private const val KEY_SHOW_COMMENT = "arg_show_comment_on_start"

        @JvmStatic
        fun newInstanceBundle(initialStudyLabelId: String?, showCommentOnStart: Boolean) = Bundle().apply {
            // initView reads the id back; a null id leaves the choice to the view model's default.
            putString(KEY_LABEL_ID, initialStudyLabelId)
            putBoolean(KEY_SHOW_COMMENT, showCommentOnStart)
        }

        @JvmStatic
        fun newInstance(args: Bundle?) = SimpleStudyTargetFragment().apply { arguments = args }

        @JvmStatic
        fun newInstance() = newInstance(null)
    }
}
