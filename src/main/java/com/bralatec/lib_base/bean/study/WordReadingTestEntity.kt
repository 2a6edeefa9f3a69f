package com.bralatec.lib_base.bean.study

/**
 * 读音练习: the user reads the word aloud; the answer is the pronunciation score.
 */
class WordReadingTestEntity : BaseEnglishTestEntity() {
    override val wordTestVoiceToken: Any?
        get() = word ?: wordString
}
