/*
 * Wraps a CompoundButton so that its text follows its checked state and each change reaches any
 * number of listeners. An instance can only be built through wrap. wrap sets the starting state
 * and text, then installs the button's single listener, which calls onChanged. onChanged swaps the
 * text first and then tells the added listeners in the order they were added.
 */
package com.bralatec.module_study.helper

import android.widget.CompoundButton

/**
 * A check button that reads one text while checked and another while not, and tells several
 * listeners when it changes.
 */
class TextToggleHelper private constructor(
    private val button: CompoundButton,
    private val checkedText: CharSequence,
    private val uncheckedText: CharSequence
) {
    private val listeners = mutableListOf<CompoundButton.OnCheckedChangeListener>()

    val isChecked: Boolean
        get() = button.isChecked

    fun addOnCheckedChangeListener(l: CompoundButton.OnCheckedChangeListener) {
        listeners.add(l)
    }

    private fun onChanged(isChecked: Boolean) {
        button.text = if (isChecked) checkedText else uncheckedText
        listeners.forEach { it.onCheckedChanged(button, isChecked) }
    }

    companion object {
        @JvmStatic
        fun wrap(button: CompoundButton, checkedText: CharSequence, uncheckedText: CharSequence, checked: Boolean): TextToggleHelper {
            val helper = TextToggleHelper(button, checkedText, uncheckedText)
            // The state is set before the listener is installed, so the starting value never
            // reaches onChanged or the listeners.
            button.isChecked = checked
            button.text = if (checked) checkedText else uncheckedText
            // This replaces any listener already on the button, so callers add theirs with
            // addOnCheckedChangeListener.
            button.setOnCheckedChangeListener { _, isChecked -> helper.onChanged(isChecked) }
            return helper
        }
    }
}
