/*
 * Holds the data for a right-side conversation entry: an avatar URL and message text.
 */
package com.bralatec.module_study.activity.qa

class RightStyleConversationItem : ConversationItem() {

    var avatarUrl : String? = null

    var messageContent: CharSequence? = null

}
