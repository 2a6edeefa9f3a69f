/*
 * Receives taps from conversation rows: the row's adapter position plus the tapped question or
 * study target.
 */
package com.bralatec.module_study.activity.qa

import com.bralatec.lib_base.bean.qa.StudyGuideQAEntity
import com.bralatec.lib_base.bean.study.StudyTargetEntity

interface ConversationCallback {
    fun onQAQuestionClick(pos:Int, question: StudyGuideQAEntity.StudyGuideQAQuestionEntity)
    fun onQAStudyTargetClick(pos:Int, studyTarget: StudyTargetEntity)
}
