package com.bralatec.lib_base.event.business

/**
 * The user joined (isJoinOrQuit true) or quit a chat group, or asked to join one.
 */
class GroupJoinOrQuitEvent @JvmOverloads constructor(
    val groupId: String,
    val imId: String?,
    val isJoinOrQuit: Boolean,
    val isPublicGroup: Boolean = true
)
