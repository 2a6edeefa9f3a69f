package com.bralatec.lib_base.bean.study

/**
 * 听音选意: the word is played and read, the user picks its meaning.
 */
class WordListeningAndMeaningPickerTestEntity : BasePickerTestEntity() {
    override val wordTestVoiceToken: Any?
        get() = word
}
