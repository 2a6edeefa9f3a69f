package com.bralatec.lib_common.push

/**
 * A push message's target: the page to open (jumpPath), the id of what it is about, and for some
 * pages a conversation id or a web page's title and url.
 */
data class PushModel(
    var jumpPath: String? = null,
    var subjectId: String? = null
) {
    var id: String? = null
    var title: String? = null
    var url: String? = null
}
