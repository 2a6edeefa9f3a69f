package com.bralatec.lib_base.bean.study

/**
 * 拼写测试: the user types the blanked keyword of an English sentence.
 */
class WordWritingTestEntity : BaseEnglishTestEntity() {
    var sentenceEn: String = ""
    var sentenceCn: String = ""
    var keywordEn: String = ""
    var keywordsCn: List<String>? = null

    override val wordTestVoiceToken: Any?
        get() = sentenceEn

    /** The last answer counts as correct when it is the keyword, in any letter case. */
    val isLastAnswerCorrect: Boolean
        get() = lastAnswer.equals(keywordEn, true)
}
