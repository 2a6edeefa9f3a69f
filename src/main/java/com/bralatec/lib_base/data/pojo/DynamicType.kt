package com.bralatec.lib_base.data.pojo

/**
 * What a dynamic (feed item) holds.
 */
enum class DynamicType {
    MOMENT_TEXT,
    MOMENT_IMAGE,
    MOMENT_VIDEO,
    COURSE,
    ROOM,
    SNIPPET
}
