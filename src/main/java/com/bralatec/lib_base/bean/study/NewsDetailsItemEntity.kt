package com.bralatec.lib_base.bean.study

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/** A row of an article: 1 title, 2 picture, 3 English and Chinese text, 4 copyright; extra: the copyright shows in the row. */
class NewsDetailsItemEntity @JvmOverloads constructor(
    override val itemType: Int,
    val obj: Any?,
    var extra: Boolean? = null
) : MultiItemEntity, Serializable
