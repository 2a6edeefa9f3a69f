package com.bralatec.lib_base.bean.label

import com.bralatec.lib_base.bean.base.BaseEntity

/**
 * A first-level course category: its names, its title image, its entry picture on the study guide
 * and its sub-categories.
 */
class CommonCategoryEntityV2 : BaseEntity() {
    var name: String? = null
    var nameEn: String? = null
    var textImage: String? = null
    var indexImage: String? = null
    var children: MutableList<CommonCategoryEntity> = mutableListOf()
}
