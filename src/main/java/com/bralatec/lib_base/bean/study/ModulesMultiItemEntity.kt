package com.bralatec.lib_base.bean.study

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One module of the study guide page: its type (the module codes of ModulesAdapterV3) and what it
 * shows (courses, a picture address, categories, or the studying course with the word task).
 */
class ModulesMultiItemEntity(override val itemType: Int, var obj: Any?) : MultiItemEntity
