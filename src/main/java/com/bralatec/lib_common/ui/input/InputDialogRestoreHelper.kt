package com.bralatec.lib_common.ui.input

import com.bralatec.lib_common.ui.input.method.AtUserModelInterface

/**
 * Keeps what was typed into an input dialog that closed without sending, for its next opening
 * for the same reply.
 */
class InputDialogRestoreHelper {
    var lastInputText: String? = null
        private set

    var lastInputMentionUsers: ArrayList<AtUserModelInterface>? = null
        private set

    private var lastReplyId: String? = null

    fun clearLastInput() {
        lastInputText = null
        lastInputMentionUsers = null
        lastReplyId = null
    }

    fun saveLastInputForReply(replyId: String?, text: String?, mentionUsers: ArrayList<AtUserModelInterface>?) {
        lastReplyId = replyId
        lastInputText = text
        lastInputMentionUsers = mentionUsers
    }

    /**
     * True when the kept input belongs to this reply; input kept for another reply is dropped.
     */
    fun checkAndSaveMatchingLastInputForReply(replyId: String?): Boolean {
        if (lastReplyId != replyId) {
            clearLastInput()
            lastReplyId = replyId
            return false
        }
        return !lastInputText.isNullOrEmpty()
    }

    fun saveLastInputForComment(text: String?, mentionUsers: ArrayList<AtUserModelInterface>?) {
        saveLastInputForReply(null, text, mentionUsers)
    }

    /**
     * True when the kept input is a new comment's (not a reply's).
     */
    fun checkAndSaveMatchingLastInputForComment(): Boolean = checkAndSaveMatchingLastInputForReply(null)
}
