package com.bralatec.lib_common.ui.input

/**
 * Keeps what was typed into an input dialog that closed without sending, for its next opening.
 */
class InputDialogRestoreHelper {
    var lastInputText: String? = null
        private set

    fun clearLastInput() {
        lastInputText = null
    }
}
