package com.bralatec.lib_base.bean.study

import java.io.Serializable

/**
 * One right of a package and whether the user has gained it.
 */
data class ChallengeEquityListInner(var name: String? = null, var gained: Boolean = false) : Serializable
