/*
 * Declares section separator constants, plus a helper that returns the hash of a section string,
 * or 0 when the string is null or empty.
 */
package com.bralatec.module_study.fragment.data

import android.text.TextUtils

val SECTION_SEPARATOR =
    "<s-------------------s>"
val SECTION_LINE_SEPARATOR =
    null
val SECTION_INNER_PREFIX_SEPARATOR = '\n'
val SECTION_INNER_SEPARATOR_DEFAULT = "__sep__"

fun extractNewsEntryHashFromString(section: String?): Int {
    return if (TextUtils.isEmpty(section)) {
        0
    } else {
        section.hashCode()
    }
}
