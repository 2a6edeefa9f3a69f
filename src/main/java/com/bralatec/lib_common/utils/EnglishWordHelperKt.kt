package com.bralatec.lib_common.utils

import com.bralatec.lib_base.bean.study.EnglishWordEntity
import com.bralatec.lib_base.bean.study.SimpleEnglishWordEntity
import com.bralatec.lib_base.bean.study.WordInterface

/**
 * The text and the meaning of a word of any kind, with a fallback when the word has none.
 */
object EnglishWordHelperKt {

    @JvmStatic
    @JvmOverloads
    fun getEnglishWord(word: WordInterface?, fallback: String? = null): String {
        val text = word?.wordText
        return if (text.isNullOrEmpty()) fallback ?: "" else text
    }

    /**
     * With mixSystemLanguageAndEnglishToSystemLanguage each meaning keeps its part of speech
     * ("n. 苹果"), else only the Chinese meanings; meanings are joined by "；".
     */
    @JvmStatic
    fun getEnglishWordMeaning(word: WordInterface?, fallback: String?, mixSystemLanguageAndEnglishToSystemLanguage: Boolean): String {
        val meaning = when (word) {
            is EnglishWordEntity -> word.detail?.trans?.joinToString("；") {
                if (mixSystemLanguageAndEnglishToSystemLanguage && !it.pos.isNullOrEmpty()) "${it.pos}. ${it.tranCn}" else it.tranCn ?: ""
            }
            is SimpleEnglishWordEntity -> word.meaning
            else -> null
        }
        return if (meaning.isNullOrEmpty()) fallback ?: "" else meaning
    }

    @JvmStatic
    fun getEnglishWordMeaning(word: WordInterface?, mixSystemLanguageAndEnglishToSystemLanguage: Boolean): String {
        return getEnglishWordMeaning(word, null, mixSystemLanguageAndEnglishToSystemLanguage)
    }
}
