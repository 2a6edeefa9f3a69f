/*
 * Pairs the text of a reason for leaving word learning with an integer reason type.
 */
package com.bralatec.lib_base.bean.study

data class WordLearningExitReasonEntity(
    var reasonContent: String?,
    var reasonType: Int
)
