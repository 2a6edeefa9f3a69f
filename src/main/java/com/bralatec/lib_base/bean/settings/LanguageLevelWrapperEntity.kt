package com.bralatec.lib_base.bean.settings

import com.bralatec.lib_base.bean.common.LanguageLevelEntity
import com.chad.library.adapter.base.entity.SectionEntity

/**
 * A row of the language level list: a group header (showing the level's type name) or a level.
 */
class LanguageLevelWrapperEntity(
    val entity: LanguageLevelEntity,
    override val isHeader: Boolean = false,
    var isSelected: Boolean = false
) : SectionEntity
