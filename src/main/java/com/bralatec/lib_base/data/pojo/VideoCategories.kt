package com.bralatec.lib_base.data.pojo

import java.io.Serializable

/**
 * A category of dramas or films: a page of the drama or watching tab.
 */
data class VideoCategories(
    val id: String,
    val name: String
) : Serializable
