package com.bralatec.lib_base.bean.study

import java.io.Serializable

/**
 * A resource (course) package an order can buy, with the rights it brings.
 */
data class ResourcePackageEntity(
    var name: String? = null,
    var price: String? = null,
    var courseCover: String? = null,
    var soldoutCount: Int = 0,
    var equityList: List<ChallengeEquityListInner>? = null
) : Serializable
