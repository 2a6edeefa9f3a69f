/*
 * Row data listing study targets with a message and a map from target id to image.
 */
package com.bralatec.module_study.activity.qa

import com.bralatec.lib_base.bean.study.StudyTargetEntity

class ConversationItemStudyTargets : ConversationItem() {
    var messageContent: CharSequence? = null
    var studyTargetsImages: Map<String, String>? = null
    var studyTargets: List<StudyTargetEntity>? = null

    /**
     * Returns an empty string when the map is null or has no entry for the id.
     */
    fun getTargetsImageForId(id: String): String {
        return studyTargetsImages?.get(id) ?: ""
    }
}
