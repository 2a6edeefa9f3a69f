package com.bralatec.module_study.activity.test.model

/**
 * A question page of the level test, as the test screen drives it.
 */
interface EnglishLevelTestChild {
    /**
     * The answer is in: shows it and returns how long (ms) to show it before the next page;
     * -99 when the page goes on by itself.
     */
    fun onDisplayQuestionTestResult(): Long

    /** Time is up: as onDisplayQuestionTestResult; a negative time other than -99 goes on at once. */
    fun onQuestionTestTimeout(): Long

    /** The test moves to the next page or ends. */
    fun onDisplayNextOrFinishAllTest()
}
