package com.bralatec.lib_base.data.pojo

import java.io.Serializable

/**
 * A watch-together room of a feed row: its owner and when it opened.
 */
data class Room(
    val id: String? = null,
    val createTime: String? = null,
    val user: User? = null
) : Serializable
