package com.bralatec.lib_base.data.pojo

import java.io.Serializable

/**
 * A line of a video's subtitles, shared as a card.
 */
data class VideoLinesWithShared(
    val id: String? = null
) : Serializable
