package com.bralatec.lib_base.bean.gpt

/**
 * The assistant's answer to a question; remaining is how many free questions are left, -1 for a
 * member.
 */
data class ChatgptReplyEntity(
    var id: String?,
    var question: String?,
    var reply: String?,
    var remaining: Int,
)
