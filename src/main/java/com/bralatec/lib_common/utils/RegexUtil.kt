/*
 * Tells whether text holds any CJK unified ideograph from U+4E00 to U+9FA5; null counts as none.
 */
package com.bralatec.lib_common.utils

object RegexUtil {
    private val CHINESE = Regex("[\\u4e00-\\u9fa5]")

    fun containChinese(text: String?): Boolean = text != null && CHINESE.containsMatchIn(text)
}
