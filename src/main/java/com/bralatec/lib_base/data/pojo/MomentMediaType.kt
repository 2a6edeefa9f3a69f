/*
 * Lists the three media kinds of a moment, with the same names as the first three entries of
 * DynamicType.
 */
package com.bralatec.lib_base.data.pojo

enum class MomentMediaType {
    MOMENT_TEXT, MOMENT_IMAGE, MOMENT_VIDEO
}
