/*
 * Base model for one English test question, linking an exam, a word and the user's last answer,
 * where a non-empty lastAnswer marks the question as tested.
 */
package com.bralatec.lib_base.bean.study

import android.text.TextUtils
import com.bralatec.lib_base.bean.base.BaseEntity

open class BaseEnglishTestEntity : BaseEntity() {
    var examId: String? = null
    /**
     * The base class always yields null; subclasses may override it.
     */
    open val wordTestVoiceToken: Any?
        get() = null
    var word: WordInterface? = null
    var wordString: String? = null
    var wordMeaningString: String? = null
    var lastAnswer: String? = null
    var answerExplain: String? = null

    open fun isQuestionTested(): Boolean {
        return !TextUtils.isEmpty(lastAnswer)
    }

    fun getTestQuestionId(): String {
        return id ?: ""
    }

    /**
     * These property forms of the two functions need distinct JVM names, because their default
     * getters would clash with the functions' own signatures.
     */
    val isQuestionTested: Boolean
        @JvmName("isQuestionTestedValue") get() = isQuestionTested()

    val testQuestionId: String
        @JvmName("testQuestionIdValue") get() = getTestQuestionId()

    fun getTargetEnglishWord(): String {
        // Picks the word text by runtime type; with no word, or another type, it falls back to
        // wordString and then to an empty string.
        return when (word) {
            is EnglishWordEntity -> {
                (word as EnglishWordEntity?)?.headWord ?: ""
            }
            is SimpleEnglishWordEntity -> {
                (word as SimpleEnglishWordEntity?)?.word ?: ""
            }
            else -> {
                wordString ?: ""
            }
        }
    }
}
