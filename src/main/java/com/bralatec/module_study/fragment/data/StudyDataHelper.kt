/*
 * Converts a target study plan into the wrapper items the study list renders, and builds
 * placeholder targets, comments and plans with generated ids. The plan converter walks the stages
 * in order and hands each one to the stage converter. It passes the stage's index and the total
 * stage count, so first and last markers are set across the whole plan rather than per stage. As a
 * result, only the first course of the first stage is marked first, and only the last course of
 * the last stage is marked last.
 */
package com.bralatec.module_study.fragment.data

import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.StudyPlanStageEntity
import com.bralatec.lib_base.bean.study.StudyTargetCommentEntity
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity
import com.bralatec.lib_common.utils.NumberUtil
import com.bralatec.module_study.fragment.data.CommonItems.StudyTargetCourseItem
import com.bralatec.module_study.fragment.data.CommonItems.StudyTargetStageWrapper
import com.bralatec.module_study.fragment.data.CommonItems.StudyTargetWithContentItemWrapper

class StudyDataHelper {
    companion object {
        const val TEST_FAKE_STUDY_COURSE_TARGETS = false
        const val TEST_FAKE_STUDY_CART = false
        const val TEST_FAKE_STUDY_TARGET = false
        const val TEST_FAKE_STUDY_TARGET_COMMENTS = false

        /**
         * Builds one stage wrapper per stage, in order, each tagged with the plan's id and the
         * header id. A plan with null stages yields a wrapper holding an empty list. The header
         * name fills both name slots of the wrapper, and the final flag is always false.
         */
        @JvmStatic
        fun convertTargetPlanToStudyTargetItemWrapper(
            targetHeaderId: String,
            targetHeaderName: String,
            plan: TargetStudyPlanEntity
        ): StudyTargetWithContentItemWrapper {
            val itemWrappers = mutableListOf<StudyTargetStageWrapper>()
            val targetPlanId = plan.idString
            // The stage count lets each stage tell whether it is the last. It is zero when stages
            // are null, and then the loop below never runs.
            val totalStageNum: Int = plan.courseStudyPlanStages?.size ?: 0

            plan.courseStudyPlanStages?.forEachIndexed { index, item ->
                itemWrappers.add(convertTargetStageToStudyTargetStageWrapper(item, targetPlanId, targetHeaderId, index, totalStageNum, null))
            }

            return StudyTargetWithContentItemWrapper(targetHeaderId, targetHeaderName, targetHeaderName, itemWrappers, targetPlanId, false)
        }

        /**
         * Turns one stage into a wrapper of course items. stageIndex is zero-based and stageCount
         * is the plan's total, so with stageCount 3 only index 2 is the last stage. A null
         * stageIndexName falls back to a label built from NumberUtil.int2chineseNum of stageIndex
         * + 1.
         */
        @JvmStatic
        fun convertTargetStageToStudyTargetStageWrapper(
            stage: StudyPlanStageEntity,
            targetPlanId: String? = null,
            targetLabelId: String? = null,
            stageIndex: Int,
            stageCount: Int,
            stageIndexName: String?
        ): StudyTargetStageWrapper {
            val isLastStage = stageIndex == stageCount - 1
            val isFirstStage = stageIndex == 0

            val courseItems = mutableListOf<StudyTargetCourseItem>()
            val courses = stage.courses
            val totalCourseNum = courses?.size ?: 0

            // A course is first only when it has index 0 and its stage is also first. With two
            // stages of three courses each, only stage 0 course 0 is first, and only stage 1
            // course 2 gets lastOfAll below.
            courses?.forEachIndexed { index, course ->
                val courseItem = StudyTargetCourseItem(
                    index == 0 && isFirstStage,
                    course.isBought,
                    course
                ).apply {
                    lastOfAll = index == totalCourseNum - 1 && isLastStage
                    // This method always sets plan count and plan index to -1. Only the stage
                    // count, the stage index and the plan and stage ids carry real values.
                    containingTargetPlanCount = -1
                    containingStageCount = stageCount
                    targetPlanIndex = -1
                    this.stageIndex = stageIndex
                    containingTargetPlanId = targetPlanId
                    // Course items record stage.id, while the stage wrapper below takes
                    // stage.idString.
                    containingTargetStageId = stage.id
                }
                courseItems.add(courseItem)
            }

            return StudyTargetStageWrapper(
                isFirstStage,
                stageIndexName ?: ("第" + NumberUtil.int2chineseNum(stageIndex + 1) + "阶段"),
                stage.name,
                courseItems
            ).apply {
                this.id = stage.idString
                this.targetPlanId = targetPlanId
                this.targetLabelId = targetLabelId
                this.stageIndex = stageIndex
                isBought = stage.isBought()
            }
        }

        /**
         * Returns size empty comments whose ids put the page and the index together with no
         * separator, so page 1 with index 2 gives com-12. A size of 0 returns an empty list.
         */
        @JvmStatic
        fun createFakeStudyTargetComments(page: Int, size: Int): List<StudyTargetCommentEntity> {
            val studyTargets = mutableListOf<StudyTargetCommentEntity>()
            for (i in 0 until size) {
                val comment = StudyTargetCommentEntity()
                comment.idString = "com-$page$i"
                studyTargets.add(comment)
            }
            return studyTargets
        }

        /**
         * Always returns three placeholder targets with ids target-0, target-1 and target-2. The
         * other constructor arguments are constants, except the indexed 目标-$i string.
         */
        @JvmStatic
        fun createFakeStudyTargets(): List<StudyTargetEntity> {
            val studyTargets = mutableListOf<StudyTargetEntity>()
            for (i in 0 until 3) {
                val target = StudyTargetEntity(
                    0,
                    null,
                    0,
                    0,
                    "目标-$i",
                    "目标1",
                    0,
                    ""
                )
                target.idString = "target-$i"
                studyTargets.add(target)
            }

            return studyTargets
        }

        /**
         * only for test
         */
        @JvmStatic
        fun createFakeStudyTargetCoursesForTest(targetLabelId: String): TargetStudyPlanEntity {
            // The stage count comes from the label's hash and is 2 plus abs(hash) mod 3, so the
            // same label always gives the same shape. For example, a hash of 7 gives 2 + 1 = 3
            // stages.
            val stageCount = 2 + (kotlin.math.abs(targetLabelId.hashCode()) % 3)
            val stages = mutableListOf<StudyPlanStageEntity>()

            for (i in 0 until stageCount) {
                // Courses per stage are 2 plus abs(hash) mod 4 plus (i * 97) mod 3. With hash 7,
                // stage 0 gets 2 + 3 + 0 = 5 courses, stage 1 gets 2 + 3 + 1 = 6 and stage 2 gets
                // 2 + 3 + 2 = 7.
                val courseCount = 2 + (kotlin.math.abs(targetLabelId.hashCode()) % 4) + (i * 97 % 3)

                val courses = ArrayList<CourseEntity>()

                for (j in 0 until courseCount) {
                    val course = CourseEntity()
                    course.id = "course-$targetLabelId-stage-$i-$j"
                    courses.add(course)
                }

                // Every stage gets the same first argument, "stage" + targetLabelId, so the stages
                // differ only in their course lists.
                val stage = StudyPlanStageEntity(
                    "stage" + targetLabelId,
                    -1,
                    false,
                    courses
                )

                stages.add(stage)
            }

            // The plan's first argument is "targetLabelId-" followed by the label, and the
            // generated stages are passed as the last argument.
            return TargetStudyPlanEntity(
                String.format("targetLabelId-${targetLabelId}"),
                "",
                null,
                0F,
                null,
                false,
                0F,
                0F,
                "",
                "",
                "",
                stages
            )
        }
    }

}
