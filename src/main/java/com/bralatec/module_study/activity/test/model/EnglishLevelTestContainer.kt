package com.bralatec.module_study.activity.test.model

import com.bralatec.module_study.data.WordTestData

/**
 * The level test screen as its question pages use it.
 */
interface EnglishLevelTestContainer {
    fun isLastTestQuestion(pos: Int): Boolean

    fun getTargetTestQuestion(pos: Int): EnglishLevelQuestionWrapper

    fun getTargetTestItem(pos: Int): WordTestData.BaseWordTestItem?

    fun onTargetTestItemCreated(pos: Int, item: WordTestData.BaseWordTestItem)

    fun onTestPageDisplayed(pos: Int, child: EnglishLevelTestChild, startTimer: Boolean)

    fun requestDisplayNextOrFinishTest()

    fun requestCancelTimerOrFinishCurrentQuestion(pos: Int, isFinishQuestion: Boolean)

    /** Asks for the microphone if not granted yet; true when it is granted now. */
    fun checkAndRequestAudioPermission(): Boolean
}
