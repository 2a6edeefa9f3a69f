package com.bralatec.module_study.activity.challenge

import android.text.InputFilter
import android.text.Spanned

/**
 * ID numbers take digits and the check letter X (typed either case, kept upper case), 18 at most.
 */
class IdFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (c.isDigit()) {
                kept.append(c)
            } else if (c == 'x' || c == 'X') {
                kept.append('X')
            }
        }
        val room = 18 - (dest.length - (dend - dstart))
        val out = if (kept.length > room) kept.substring(0, maxOf(room, 0)) else kept.toString()
        return if (out == source.subSequence(start, end).toString()) null else out
    }
}
