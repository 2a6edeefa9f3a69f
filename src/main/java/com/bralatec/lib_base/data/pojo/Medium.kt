/*
 * A media item of a moment: its content type, size, cover, address and duration.
 */
package com.bralatec.lib_base.data.pojo

import java.io.Serializable

data class Medium(
    val contentType: String?,
    val height: Int,
    val width: Int,
    val cover: String?,
    val uri: String?,
    val duration: Int
) : Serializable
