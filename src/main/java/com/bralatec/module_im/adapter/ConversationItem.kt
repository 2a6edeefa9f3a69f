package com.bralatec.module_im.adapter

import com.bralatec.lib_base.bean.translate.TransResultEntity

/**
 * One row of the assistant conversation.
 */
abstract class ConversationItem

/**
 * The assistant's answer being awaited: status 1 while loading, 2 once loading has ended.
 */
class ReplyLoadingConversationItem : ConversationItem() {
    var status: Int = 1
}

/**
 * The assistant's answer; it may still be arriving, and may carry its translation.
 */
class ReplyConversationItem : ConversationItem() {
    var isMessageFinished: Boolean = false
    var translateResult: TransResultEntity? = null
    var text: String? = null
}

/**
 * The assistant's greeting at the top of the conversation.
 */
class HeaderConversationItem : ConversationItem()

/**
 * A question the user asked.
 */
class QuestionConversationItem(val id: String, val text: String) : ConversationItem()

/**
 * Tells the user the assistant quota is used up.
 */
class QuotaDeficiencyConversationItem : ConversationItem()
