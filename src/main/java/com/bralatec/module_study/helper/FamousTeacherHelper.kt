package com.bralatec.module_study.helper

import com.bralatec.lib_base.bean.study.FamousTeacherMultiItemEntity

/**
 * The rows of the famous-teacher study home in list order, as the page showing them fills them
 * (no page of the build does), found by row type.
 */
object FamousTeacherHelper {

    val items = mutableListOf<FamousTeacherMultiItemEntity>()

    /** The list position of the first row of this type, or -1. */
    fun findPosition(itemType: Int): Int = items.indexOfFirst { it.itemType == itemType }

    fun findForType(itemType: Int): FamousTeacherMultiItemEntity? = items.firstOrNull { it.itemType == itemType }
}
