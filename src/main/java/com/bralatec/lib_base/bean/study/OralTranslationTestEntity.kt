package com.bralatec.lib_base.bean.study

/**
 * 口语翻译: the user says the English of a Chinese sentence; the answer is the speech score.
 */
class OralTranslationTestEntity : BaseEnglishTestEntity() {
    var chineseSentence: String? = null
    var englishSentence: String? = null

    override val wordTestVoiceToken: Any?
        get() = englishSentence
}
