/*
 * One subtitle line of a video: its text in three fields, its index and two timing values.
 */
package com.bralatec.lib_base.data.pojo

import java.io.Serializable

data class SubtitleLine(
    val videoId: String?,
    val id: String?,
    val line: String?,
    val lineCn: String?,
    val lineEn: String?,
    val index: Int,
    val showMillisecond: Int,
    val time: Int
) : Serializable
