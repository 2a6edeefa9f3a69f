package com.bralatec.module_study.fragment.data

import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.StudyTargetEntity

/**
 * Rules shared by the course pages.
 */
class CommonItems {
    companion object {
        /** Only a paid course not bought yet goes into the wish list. */
        fun canAddToCart(course: CourseEntity): Boolean = !course.isBought && !course.isOpen && course.price > 0
    }

    /** A row of a study page's multi-type list. */
    interface MultipleItem

    /** A row showing one course. */
    open class CourseItem(val courseItem: CourseEntity?) : MultipleItem

    class StudyingCourseItem(courseItem: CourseEntity?) : CourseItem(courseItem)

    /** A course of a study target's plan, placed by its plan and stage. */
    class StudyTargetCourseItem(val isFirst: Boolean, val isBought: Boolean, courseItem: CourseEntity?) : CourseItem(courseItem) {
        var lastOfAll = false
        var containingTargetPlanCount = 0
        var containingStageCount = 0
        var targetPlanIndex = 0
        var stageIndex = 0
        var containingTargetPlanId: String? = null
        var containingTargetStageId: String? = null
    }

    /** One stage of a plan with its courses; indexName is the "第N阶段" label. */
    class StudyTargetStageWrapper(val isFirstStage: Boolean, val indexName: String?, val name: String?, val courseItems: List<StudyTargetCourseItem>) : MultipleItem {
        var id: String? = null
        var targetPlanId: String? = null
        var targetLabelId: String? = null
        var stageIndex = 0
        var isBought = false
    }

    /** A study target with its plan's stages. */
    class StudyTargetWithContentItemWrapper(
        val targetId: String, val targetName: String?, val title: String?,
        val stages: List<StudyTargetStageWrapper>, val targetPlanId: String?, var isExpanded: Boolean
    ) : MultipleItem

    /** A study target as a header the user can check. */
    class StudyTargetHeaderItemEntity(val target: StudyTargetEntity, var isChecked: Boolean) {
        val id: String? get() = target.id
        val name: String? get() = target.name
    }

    /** The row of study target headers; one of them is checked. */
    class StudyTargetHeaderContainerItem(val headers: List<StudyTargetHeaderItemEntity>) : MultipleItem {
        val checkedHeader: StudyTargetHeaderItemEntity? get() = headers.firstOrNull { it.isChecked }
    }

    interface StudyTargetCheckListenerInternal {
        fun onTargetClick(container: StudyTargetHeaderContainerItem, target: StudyTargetHeaderItemEntity)
    }
}
