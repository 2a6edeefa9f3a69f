/*
 * Renders a study-plan card with up to three stage slots, each showing the first course of a plan
 * stage, plus a single coupon tooltip. populateData drives everything. It first picks the most
 * recently studied bought stage through lastPlayedCourseIndex and hides the other slots when
 * folded. It then fills bought courses with progress and places the tooltip through
 * populateCourseCoupon, anchored either to the expand button or above a stage. The tooltip view is
 * looked up in onFinishInflate, so binding must follow inflation, and taps are forwarded through
 * the optional Callback without this layout changing its own fold state.
 */
package com.bralatec.module_study.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.bralatec.lib_base.bean.payment.CouponEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.TeacherPlanEntity
import com.bralatec.lib_base.bean.study.TeacherStageEntity
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_base.util.TimeSyncHelper
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.ui.CommonViewHolder
import com.bralatec.lib_common.widget.CircleProgressBarView
import com.bralatec.module_study.R

/**
 * Stage widgets are found by id in the inflated content; the four constructors only forward to the
 * platform ones so the view can be built from XML or code.
 */
class StudyPlanLayout : ConstraintLayout {

    /**
     * Caches child lookups; every stage widget read or written in populateData goes through it.
     */
    private val viewHolder = CommonViewHolder(this)
    /**
     * Null until setCallback is called; every click path uses a safe call, so taps without a
     * callback do nothing.
     */
    private var callback: Callback? = null
    /**
     * Stays null when the inflated content has no couponTooltipView, in which case
     * populateCourseCoupon returns early and no tooltip is positioned.
     */
    private var couponTipView: PlanCouponTooltipView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    )

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Hidden at inflation so no tooltip appears before populateData has decided whether a
        // coupon applies.
        couponTipView = findViewById<PlanCouponTooltipView>(R.id.couponTooltipView)?.also {
            it.visibility = View.GONE
        }
    }

    /**
     * Listeners read this field at tap time, not at bind time, so replacing or clearing it takes
     * effect for already bound stages.
     */
    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * Every method has an empty default body, so implementers override only the events they need.
     */
    interface Callback {
        /**
         * The isFold argument receives the expand flag passed to the populateData call that bound
         * the listener, i.e. the state at bind time.
         */
        fun onExpandClick(layout: StudyPlanLayout, data: TeacherPlanEntity, isFold: Boolean) {}
        /**
         * index is the zero-based stage slot (0 to 2) that was tapped, and course is that stage's
         * first course.
         */
        fun onCourseStageClick(
            layout: StudyPlanLayout, data: TeacherPlanEntity,
            course: CourseEntity?, index: Int
        ) {}
        fun onPlanShareClick(v: View) {}
        fun onPlanSpeakClick(v: View) {}
    }

    /**
     * Runs at the start of every populateData, so a tooltip from a previous binding does not
     * survive into data that has no eligible coupon.
     */
    private fun resetCourseCoupon() {
        couponTipView?.visibility = View.GONE
    }

    /**
     * Populate course coupon if have one.
     */
    private fun populateCourseCoupon(
        isExpand: Boolean,
        stageIndex: Int,
        coupon: CouponEntity,
        translationY: Float
    ) {
        // Returns before touching the tooltip, so an expired coupon leaves the hidden state set by
        // resetCourseCoupon.
        if (coupon.isCouponExpired()) {
            return
        }

        val tipView = couponTipView ?: return

        // Content is set before the constraints are changed below.
        tipView.populateData(coupon)

        // The cast holds because the tooltip is a direct child of this ConstraintLayout.
        val lp = tipView.layoutParams as LayoutParams
        // Expanded with a known stage, the tooltip sits above that stage's container, aligned to
        // stage 1's right edge with the arrow not on the left. Otherwise it sits above the expand
        // button, aligned to its left edge with the arrow on the left.
        if (isExpand && stageIndex != -1) {
            tipView.setArrowLeft(false)
            // An index outside 0 to 2 leaves bottomToTop as it was from the previous binding.
            when (stageIndex) {
                0 -> lp.bottomToTop = R.id.clStage1
                1 -> lp.bottomToTop = R.id.clStage2
                2 -> lp.bottomToTop = R.id.clStage3
            }
            tipView.translationY = translationY
            // -1 unsets the constraint, so the left anchor from the other branch does not combine
            // with the right anchor set here.
            lp.leftToLeft = -1
            lp.rightToRight = R.id.clStage1
        } else {
            tipView.translationY = translationY
            tipView.setArrowLeft(true)
            lp.bottomToTop = R.id.llExpanded
            lp.leftToLeft = R.id.llExpanded
            lp.rightToRight = -1
        }

        // Reassigning the params makes the view request a new layout with the changed constraints.
        tipView.layoutParams = lp
    }

    private fun shouldDisplayCourseCoupon(planEntity: TeacherPlanEntity): Boolean {
        return findShouldDisplayCourseCoupon(planEntity) != null
    }

    /**
     * Walks the stages in order and returns the coupon of the first stage whose first course is
     * unbought and whose coupon is unexpired. Example: stage 0 is bought, stage 1 is unbought with
     * an expired coupon, and stage 2 is unbought with a valid coupon, so stage 2's coupon is
     * returned. It returns null when the stages are null or none match.
     */
    private fun findShouldDisplayCourseCoupon(planEntity: TeacherPlanEntity): CouponEntity? {
        return planEntity.courseStudyPlanStages?.firstNotNullOfOrNull { stage ->
            val course = stage.courses?.firstOrNull()

            // isBought == false is false for a null course, so stages without courses are skipped.
            if (course?.isBought == false && !isCouponExpired(course.coupon)) {
                course.coupon
            } else {
                null
            }
        }
    }

    private fun isCouponExpired(coupon: CouponEntity?): Boolean {
        // A null coupon counts as expired, which guarantees that course.coupon is non-null
        // whenever it is returned; expiry is judged against TimeSyncHelper.adjustCurrentTime.
        return coupon?.isCouponExpired(TimeSyncHelper.adjustCurrentTime) ?: true
    }

    /**
     * Rebinds the expand control, title, all three stage slots and the tooltip from entity; with
     * expand false, at most one stage slot stays visible.
     */
    fun populateData(
        entity: TeacherPlanEntity,
        expand: Boolean
    ) {
        val isFold = !expand
        // The listener captures this call's entity and flag; the next populateData replaces it.
        viewHolder.getView<View>(R.id.llExpanded).setOnClickListener { v: View? ->
            callback?.onExpandClick(this, entity, !isFold)
        }

        // Once set, later stage blocks skip their coupon branch, so at most one stage-anchored
        // placement normally happens.
        var displayedCoupon = false
        viewHolder.getView<View>(R.id.couponTooltipView)
        resetCourseCoupon()

        // Folded, the tooltip shows the first eligible coupon across all stages, offset 12dp and
        // anchored to the expand button. displayedCoupon then stops the stages from placing
        // another.
        if (isFold) {
            findShouldDisplayCourseCoupon(entity)?.let { coupon ->
                populateCourseCoupon(false, -1, coupon, SizeUtils.dp2px(12f).toFloat())
            }
            // Set even when no coupon was found, so a folded card never places a stage-anchored
            // coupon.
            displayedCoupon = true
        }

        if (!isFold) {
            viewHolder.setText(R.id.tvExpanded, "Fold")
            // The arrow icon is rotated 270 degrees when expanded and 90 degrees when folded,
            // pointing it in opposite directions.
            viewHolder.getView<View>(R.id.ivExpanded).rotation = 270f
        } else {
            viewHolder.setText(R.id.tvExpanded, "More")
            viewHolder.getView<View>(R.id.ivExpanded).rotation = 90f
        }

        viewHolder.setText(
            R.id.tvTitle, entity.studyTargetName + " - " + entity.languageLabelName
        )

        // Only indices 0, 1 and 2 are rendered; any further stages are ignored.
        val planStages: MutableList<TeacherStageEntity>? = entity.courseStudyPlanStages
        //预计要学习的第几阶段
        var lastPlayedCourseIndex: Int = lastPlayedCourseIndex(planStages)
        // When no bought course has a study time, the folded card shows stage 1.
        if (lastPlayedCourseIndex == -1) {
            lastPlayedCourseIndex = 0
        }

        // Each of the three run blocks handles one slot the same way. It hides the slot if the
        // card is folded and this is not the current stage, or if the stage is missing. Otherwise
        // it binds the first course, then shows progress if the course is bought or else may place
        // the coupon.
        run {
            // Folded, only the slot at lastPlayedCourseIndex stays visible; expanded, every
            // existing stage is shown.
            val hideStage1 = isFold && lastPlayedCourseIndex != 0
            if (hideStage1 || planStages == null || planStages.isEmpty()) {
                viewHolder.setGone(R.id.clStage1, true)
            } else {
                viewHolder.setGone(R.id.clStage1, false)
                val stageEntity = planStages[0]
                // A stage without courses is hidden via the else branch further down, even when
                // the card is expanded.
                val firstCourse: CourseEntity? = stageEntity.courses?.firstOrNull()
                if (firstCourse != null) {
                    viewHolder.setText(R.id.tvStageTitle1, stageEntity.name)
                        .setText(R.id.tvCourseName1, StringUtil.ellipsisText(firstCourse.name, 15, null))
                        .setGone(R.id.courseProgress1, !firstCourse.isBought)
                        .setGone(R.id.tvCourseProgress1, !firstCourse.isBought)
                        .setGone(R.id.btnStage1Study, firstCourse.isBought)

                    // Bought courses show the progress ring and text and hide the study button;
                    // unbought courses show the reverse.
                    if (firstCourse.isBought) {
                        // 计算整体学习进度
                        val progress: Float
                        run {
                            val st0 = firstCourse.studyStatus
                            val studyPeriods = st0?.periodStudy ?: 0

                            // The total prefers studyStatus.periodTotal and falls back to
                            // courseStatistic.periodCount only when there is no studyStatus.
                            // Example: 3 studied of 8 gives 0.375, which truncates to 37. A zero
                            // total yields 0% instead of dividing by zero.
                            val totalPeriods = if (firstCourse.studyStatus != null) {
                                firstCourse.studyStatus?.periodTotal ?: 0
                            } else {
                                firstCourse.courseStatistic?.periodCount ?: 0
                            }

                            if (totalPeriods > 0) {
                                progress = studyPeriods * 1f / totalPeriods
                            } else {
                                progress = 0f
                            }
                        }

                        // 更新进度显示
                        val progressInt = (progress * 100).toInt()
                        // The text and the ring are fed the same truncated integer, so they always
                        // agree.
                        viewHolder.setText(R.id.tvCourseProgress1, "学习进度：$progressInt%")
                        (viewHolder.getView<View>(R.id.courseProgress1) as CircleProgressBarView).setProgress(
                            progressInt
                        )
                    } else if (!displayedCoupon && firstCourse.coupon != null) {
                        // y is the button's position in its parent; before the first layout pass
                        // it reads 0, so 18dp is used as the offset instead.
                        var btnStage1TranslationY =
                            viewHolder.getView<View>(R.id.btnStage1Study).y
                        if (btnStage1TranslationY == 0f) {
                            btnStage1TranslationY = SizeUtils.dp2px(18f).toFloat()
                        }
                        populateCourseCoupon(
                            !isFold,
                            0,
                            firstCourse.coupon,
                            btnStage1TranslationY
                        )
                        // For an expired coupon, populateCourseCoupon returned early, so the flag
                        // stays false and a later stage may still place its coupon.
                        displayedCoupon = !firstCourse.coupon.isCouponExpired()
                    }

                    // Stage 1 taps always reach the callback, without any prerequisite check.
                    viewHolder.getView<View>(R.id.clStage1).setOnClickListener { view: View? ->
                        callback?.onCourseStageClick(
                            this, entity, firstCourse, 0
                        )
                    }
                } else {
                    viewHolder.setGone(R.id.clStage1, true)
                }
            }
        }

        run {
            val hideStage2 = isFold && lastPlayedCourseIndex != 1
            // size <= 1 means there is no element at index 1.
            if (hideStage2 || planStages == null || planStages.size <= 1) {
                viewHolder.setGone(R.id.clStage2, true)
            } else {
                viewHolder.setGone(R.id.clStage2, false)
                val stageEntity = planStages[1]
                val firstCourse: CourseEntity? = stageEntity.courses?.firstOrNull()
                if (firstCourse != null) {
                    viewHolder.setText(R.id.tvStageTitle2, stageEntity.name)
                        .setText(R.id.tvCourseName2, StringUtil.ellipsisText(firstCourse.name, 15, null))
                        .setGone(R.id.courseProgress2, !firstCourse.isBought)
                        .setGone(R.id.tvCourseProgress2, !firstCourse.isBought)
                        .setGone(R.id.btnStage2Study, firstCourse.isBought)

                    if (firstCourse.isBought) {
                        // 计算整体学习进度
                        val progress: Float
                        run {
                            val st0 = firstCourse.studyStatus
                            val studyPeriods = st0?.periodStudy ?: 0

                            val totalPeriods = if (firstCourse.studyStatus != null) {
                                firstCourse.studyStatus?.periodTotal ?: 0
                            } else {
                                firstCourse.courseStatistic?.periodCount ?: 0
                            }

                            if (totalPeriods > 0) {
                                progress = studyPeriods * 1f / totalPeriods
                            } else {
                                progress = 0f
                            }
                        }

                        // 更新进度显示
                        val progressInt = (progress * 100).toInt()
                        viewHolder.setText(R.id.tvCourseProgress2, "学习进度：$progressInt%")
                        (viewHolder.getView<View>(R.id.courseProgress2) as CircleProgressBarView).setProgress(
                            progressInt
                        )
                    } else if (!displayedCoupon && firstCourse.coupon != null) {
                        var btnStage2TranslationY =
                            viewHolder.getView<View>(R.id.btnStage2Study).y
                        if (btnStage2TranslationY == 0f) {
                            btnStage2TranslationY = SizeUtils.dp2px(18f).toFloat()
                        }
                        populateCourseCoupon(
                            !isFold,
                            1,
                            firstCourse.coupon,
                            btnStage2TranslationY
                        )
                        displayedCoupon = !firstCourse.coupon.isCouponExpired()
                    }

                    viewHolder.getView<View>(R.id.clStage2).setOnClickListener { view: View? ->
                        val firstCourse1: CourseEntity? = planStages[0].courses?.firstOrNull()
                        // A centered toast blocks the tap only when both this course and stage 1's
                        // course are unbought. If either is bought, the tap goes to
                        // onCourseStageClick with index 1. planStages[0] exists because size > 1
                        // here.
                        if (!firstCourse.isBought && firstCourse1?.isBought == false) {
                            ToastUtil.showCenter("请先完成上一阶段挑战")
                        } else {
                            callback?.onCourseStageClick(
                                this, entity, firstCourse, 1
                            )
                        }
                    }
                } else {
                    viewHolder.setGone(R.id.clStage2, true)
                }
            }
        }


        run {
            val hideStage3 = isFold && lastPlayedCourseIndex != 2
            // size <= 2 means there is no element at index 2.
            if (hideStage3 || planStages == null || planStages.size <= 2) {
                viewHolder.setGone(R.id.clStage3, true)
            } else {
                viewHolder.setGone(R.id.clStage3, false)
                val stageEntity = planStages[2]
                val firstCourse: CourseEntity? = stageEntity.courses?.firstOrNull()
                if (firstCourse != null) {
                    viewHolder.setText(R.id.tvStageTitle3, stageEntity.name)
                        .setText(R.id.tvCourseName3, StringUtil.ellipsisText(firstCourse.name, 15, null))
                        .setGone(R.id.courseProgress3, !firstCourse.isBought)
                        .setGone(R.id.tvCourseProgress3, !firstCourse.isBought)
                        .setGone(R.id.btnStage3Study, firstCourse.isBought)

                    if (firstCourse.isBought) {
                        // 计算整体学习进度
                        val progress: Float
                        run {
                            val st0 = firstCourse.studyStatus
                            val studyPeriods = st0?.periodStudy ?: 0

                            val totalPeriods = if (firstCourse.studyStatus != null) {
                                firstCourse.studyStatus?.periodTotal ?: 0
                            } else {
                                firstCourse.courseStatistic?.periodCount ?: 0
                            }

                            if (totalPeriods > 0) {
                                progress = studyPeriods * 1f / totalPeriods
                            } else {
                                progress = 0f
                            }
                        }

                        // 更新进度显示
                        val progressInt = (progress * 100).toInt()
                        viewHolder.setText(R.id.tvCourseProgress3, "学习进度：$progressInt%")
                        (viewHolder.getView<View>(R.id.courseProgress3) as CircleProgressBarView).setProgress(
                            progressInt
                        )
                    } else if (!displayedCoupon && firstCourse.coupon != null) {
                        // Uses the same zero-position fallback as the first two stages, offsetting
                        // the tooltip 18dp when the button has not been laid out yet.
                        var btnStage3TranslationY =
                            viewHolder.getView<View>(R.id.btnStage3Study).y
                        if (btnStage3TranslationY == 0f) {
                            btnStage3TranslationY = SizeUtils.dp2px(18f).toFloat()
                        }
                        // This is the last block, so it runs only when neither earlier stage has
                        // placed a coupon and the card is not folded with a coupon already
                        // claimed.
                        populateCourseCoupon(
                            !isFold,
                            2,
                            firstCourse.coupon,
                            btnStage3TranslationY
                        )
                    }

                    viewHolder.getView<View>(R.id.clStage3).setOnClickListener { view: View? ->
                        val secondCourse: CourseEntity? = planStages[1].courses?.firstOrNull()
                        // The tap is gated on stage 2's first course rather than stage 1's;
                        // planStages[1] exists since size > 2 here.
                        if (!firstCourse.isBought && secondCourse?.isBought == false) {
                            ToastUtil.showCenter("请先完成上一阶段挑战")
                        } else {
                            callback?.onCourseStageClick(
                                this, entity, firstCourse, 2
                            )
                        }
                    }
                } else {
                    viewHolder.setGone(R.id.clStage3, true)
                }
            }
        }
    }

    /**
     * Returns the index of the bought stage whose first course has the latest
     * courseStudyLog.updateTime, or -1 when the stages are null or no bought stage has a positive
     * time. Example: bought stages with times 0, 500 and 300 return 1.
     */
    private fun lastPlayedCourseIndex(planStages: List<TeacherStageEntity>?): Int {
        if (planStages != null) {
            var index = -1
            // Starting at 0 with a strict comparison means a bought course without a log never
            // wins, and on equal times the earlier index is kept.
            var maxTime = 0L
            for ((i, entity) in planStages.withIndex()) {
                val course = entity.courses?.firstOrNull()
                // isBought == true excludes unbought courses and stages whose courses list is null
                // or empty.
                if (course?.isBought == true) {
                    val time = course.lastStudyPeriod?.courseStudyLog?.updateTime ?: 0L
                    if (time > maxTime) {
                        maxTime = time
                        index = i
                    }
                }
            }
            return index
        }
        return -1
    }
}
