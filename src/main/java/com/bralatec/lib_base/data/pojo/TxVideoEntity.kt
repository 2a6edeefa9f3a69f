package com.bralatec.lib_base.data.pojo

/**
 * One video to play: its file id and signature on the video host, its address and access token.
 */
data class TxVideoEntity(
    val fileId: String?,
    val pSign: String?,
    val videoUrl: String?,
    val token: String?
)
