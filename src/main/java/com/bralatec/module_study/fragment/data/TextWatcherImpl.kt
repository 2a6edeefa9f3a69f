/*
 * Passes each finished text edit to the listener stored in container under this watcher's token.
 * The before-change and during-change callbacks do nothing.
 */
package com.bralatec.module_study.fragment.data

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class TextWatcherImpl : TextWatcher {
    var container: Map<Any, TextChangeListener>? = null
    var textView: TextView? = null
    var token: Any? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val tokenV = token
        // Nothing is sent until both token and container are set, or when no listener is mapped to
        // the token. The edited text is passed on as a String.
        if (tokenV != null) {
            val tokenUpdateListener = container?.get(tokenV)
            if (tokenUpdateListener != null) {
                tokenUpdateListener?.onTextChanged(textView, tokenV, s.toString())
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
