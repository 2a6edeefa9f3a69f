/*
 * Row data for a course card: a study target, its study plan and the selected stage index, which
 * starts at 0.
 */
package com.bralatec.module_study.activity.qa

import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity

class ConversationItemCourses : ConversationItem() {
    var studyTarget: StudyTargetEntity? = null
    var studyPlan: TargetStudyPlanEntity? = null
    var checkedStageIndex :Int = 0
}
