package com.bralatec.lib_base.bean.parttime

import com.bralatec.lib_base.bean.base.BaseEntity

/**
 * The part-time programme's settings the part-time screens show.
 */
data class PartTimeSettingsEntity(
    var enabled: Boolean = false,
    var summary: String? = null,
    /** The posters a promoter shares. */
    var bgImages: List<String>? = null,
) : BaseEntity()
