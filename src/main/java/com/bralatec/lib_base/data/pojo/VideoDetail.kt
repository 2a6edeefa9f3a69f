package com.bralatec.lib_base.data.pojo

/**
 * A snippet's description page: its drama (gather) and film, and the drama's episodes in order.
 */
data class VideoDetail(
    val id: String? = null,
    val name: String? = null,
    val title: String? = null,
    val description: String? = null,
    val gatherName: String? = null,
    val episode: Int = 0,
    val filmId: String? = null,
    val filmName: String? = null,
    val episodes: List<DramaItemEntity>? = null
)
