/*
 * Holds the data for a left-side conversation entry: its message text and an optional list of
 * question entities.
 */
package com.bralatec.module_study.activity.qa

import com.bralatec.lib_base.bean.qa.StudyGuideQAEntity

class LeftStyleConversationItem : ConversationItem() {

    var messageContent: CharSequence? = null

    var questions: List<StudyGuideQAEntity.StudyGuideQAQuestionEntity>? = null
}
