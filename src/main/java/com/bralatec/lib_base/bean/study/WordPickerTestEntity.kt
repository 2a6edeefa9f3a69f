package com.bralatec.lib_base.bean.study

/**
 * 选词填空: an English sentence with the keyword blanked, the user picks the word that fits.
 */
class WordPickerTestEntity : BasePickerTestEntity() {
    var sentenceEn: String = ""
    var sentenceCn: String = ""
    var keywordEn: String = ""
    var keywordsCn: List<String>? = null

    override val wordTestVoiceToken: Any?
        get() = sentenceEn
}
