/*
 * Maps a finger-up on the text to a character offset. That offset is widened to the run of
 * letters, apostrophes and hyphens around it. The run is passed to the word listener with leading
 * and trailing apostrophes and hyphens stripped. While no listener is set, touches go through
 * normal TextView handling.
 */
package com.bralatec.lib_common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text whose words can be tapped: a tap on a word tells the listener the word (letters, ' and -).
 */
class WordTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var onClickWordListener: ((String) -> Unit)? = null

    fun setOnClickWordListener(l: ((String) -> Unit)?) {
        onClickWordListener = l
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (onClickWordListener == null) {
            return super.onTouchEvent(event)
        }
        if (event.action == MotionEvent.ACTION_UP) {
            wordAt(getOffsetForPosition(event.x, event.y))?.let { onClickWordListener?.invoke(it) }
        }
        // Every event is consumed, including down and move, so that the ACTION_UP arrives here.
        // Normal text selection does not happen while a listener is set.
        return true
    }

    private fun wordAt(offset: Int): String? {
        val text = text ?: return null
        fun isWordChar(i: Int) = i in text.indices && (text[i].isLetter() || text[i] == '\'' || text[i] == '-')
        // A tap on the right part of a word's last letter can give the offset just after the word.
        // Falling back one character catches that: in "cat dog", offset 3 (the space) becomes 2,
        // inside "cat".
        val at = if (isWordChar(offset)) offset else offset - 1
        if (!isWordChar(at)) {
            return null
        }
        var start = at
        var end = at
        // Widens in both directions; end stops one past the run. For "'well-known'," the run is
        // "'well-known'" and the trim gives "well-known". A run such as "--" trims to empty and
        // yields null, so the listener is not called.
        while (isWordChar(start - 1)) start--
        while (isWordChar(end)) end++
        return text.substring(start, end).trim('\'', '-').takeIf { it.isNotEmpty() }
    }
}
