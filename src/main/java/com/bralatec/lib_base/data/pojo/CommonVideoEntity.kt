package com.bralatec.lib_base.data.pojo

import java.io.Serializable

/**
 * A video on the video host: its cover, length in milliseconds, file id and signature, address
 * and access token.
 */
data class CommonVideoEntity(
    val cover: String? = null,
    val duration: Int? = null,
    val fileId: String? = null,
    val pSign: String? = null,
    val videoUrl: String? = null,
    val token: String? = null
) : Serializable

fun CommonVideoEntity.toTxVideo(): TxVideoEntity = TxVideoEntity(fileId, pSign, videoUrl, token)
