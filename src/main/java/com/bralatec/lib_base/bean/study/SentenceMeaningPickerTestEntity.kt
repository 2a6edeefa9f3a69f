package com.bralatec.lib_base.bean.study

/**
 * 例句选意: an example sentence with its keyword marked, the user picks the sentence's meaning.
 */
class SentenceMeaningPickerTestEntity : BasePickerTestEntity() {
    var sentence: String = ""
    var sentenceKeyword: String? = null

    override val wordTestVoiceToken: Any?
        get() = sentence
}
