/*
 * Stores a promotion's open flag, time limit and optional cover.
 */
package com.bralatec.lib_base.bean.app

import java.io.Serializable

/**
 * Serializable, so it can pass through Java serialization.
 */
data class PromotionSettingEntity(
    var open: Boolean,
    var timeLimit: Long,
    var cover: String?
) : Serializable
