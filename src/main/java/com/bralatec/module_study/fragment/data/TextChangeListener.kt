/*
 * Receives the changed text together with its view and the token it was registered under.
 */
package com.bralatec.module_study.fragment.data

import android.widget.TextView

interface TextChangeListener{
    fun onTextChanged(textView: TextView?, token: Any, s: CharSequence)
}
