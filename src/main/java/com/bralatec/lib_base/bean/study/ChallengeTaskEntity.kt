package com.bralatec.lib_base.bean.study

/**
 * One task of the study challenge configuration: how much of it (milliseconds of study) is asked
 * and how much is done.
 */
class ChallengeTaskEntity {
    var taskTargetCount: Long = 0
    var taskFinishedCount: Long = 0
}
