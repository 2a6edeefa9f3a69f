package com.bralatec.lib_base.data.pojo

import java.io.Serializable

/**
 * One snippet of a drama gather; isPlayer marks the one the page plays.
 */
data class SnippetGatherEntity(
    val snippet: DramaItemEntity? = null,
    var isPlayer: Boolean = false
) : Serializable
