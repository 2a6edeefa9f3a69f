package com.bralatec.lib_base.bean.label

import com.bralatec.lib_base.bean.base.BaseEntity

/**
 * A course category: its name, its icon and its sub-categories.
 */
class CommonCategoryEntity(var name: String?, var cover: String?) : BaseEntity() {
    var children: MutableList<CommonCategoryEntity> = mutableListOf()
}
