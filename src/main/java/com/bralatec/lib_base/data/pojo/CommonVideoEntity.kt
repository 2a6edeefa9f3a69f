/*
 * Describes a video with its size, cover, subtitles and access values. It also provides
 * conversions to TxVideoEntity that keep only the file id, the signature, the address and the
 * token.
 */
package com.bralatec.lib_base.data.pojo

import java.io.Serializable

data class CommonVideoEntity(
    val contentType: String?,
    val cover: String?,
    val coverHeight: Int,
    val coverWidth: Int,
    val height: Int,
    val width: Int,
    val duration: Int,
    val fileId: String?,
    val id: String?,
    val pSign: String?,
    val playUrl: String?,
    val subtitleLines: List<SubtitleLine>?,
    val videoUrl: String?,
    val token: String?
) : Serializable

fun CommonVideoEntity.toTxVideo(): TxVideoEntity = TxVideoEntity(fileId, pSign, videoUrl, token)

/**
 * Maps the Java VideoMediaEntity in the same way, taking its signature from getpSign.
 */
fun com.bralatec.lib_base.bean.media.VideoMediaEntity.toTxVideo(): TxVideoEntity = TxVideoEntity(fileId, getpSign(), videoUrl, token)

/**
 * Without its own JVM name, this null-tolerant form would have the same JVM signature as the
 * extension on CommonVideoEntity; a null video gives null.
 */
@JvmName("toTxVideoOf")
fun toTxVideo(video: CommonVideoEntity?): TxVideoEntity? = video?.toTxVideo()
