/*
 * Extension forms of EnglishWordHelperKt's lookups, callable on a null word; with no fallback, a
 * missing text or meaning gives an empty string.
 */
package com.bralatec.lib_common.utils

import com.bralatec.lib_base.bean.study.WordInterface

fun WordInterface?.getEnglishWord(): String = EnglishWordHelperKt.getEnglishWord(this)

fun WordInterface?.getEnglishWordMeaning(mixSystemLanguageAndEnglishToSystemLanguage: Boolean = false): String =
    EnglishWordHelperKt.getEnglishWordMeaning(this, mixSystemLanguageAndEnglishToSystemLanguage)
