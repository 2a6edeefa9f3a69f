package com.bralatec.module_study.helper

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps an amount typed into a field to at most integerDigits digits before the point and
 * decimalDigits after it; extra digits are dropped as they are typed.
 */
class DecimalTextWatcher(private val decimalDigits: Int, private val integerDigits: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        val dot = text.indexOf('.')
        val integer = if (dot < 0) text else text.substring(0, dot)
        if (integer.length > integerDigits) {
            s.delete(integerDigits, integer.length)
            return
        }
        if (dot >= 0 && text.length - dot - 1 > decimalDigits) {
            s.delete(dot + 1 + decimalDigits, text.length)
        }
    }
}
