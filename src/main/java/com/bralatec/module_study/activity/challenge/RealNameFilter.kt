package com.bralatec.module_study.activity.challenge

import android.text.InputFilter
import android.text.Spanned

/**
 * Names take Chinese characters and the middle dot of transliterated names, 20 characters at most.
 */
class RealNameFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (c in '\u4e00'..'\u9fa5' || c == '·') {
                kept.append(c)
            }
        }
        // Room is 20 minus the characters that stay after the edit. Typing into "张三" with no
        // selection gives 20 - 2 = 18. The maxOf call keeps room at 0 when the text is already
        // longer than 20.
        val room = 20 - (dest.length - (dend - dstart))
        val out = if (kept.length > room) kept.substring(0, maxOf(room, 0)) else kept.toString()
        // Returning null tells the framework to keep the input unchanged. This happens when no
        // character was dropped.
        return if (out.length == end - start) null else out
    }
}
