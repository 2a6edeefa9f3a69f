package com.bralatec.lib_base.data.pojo

import java.io.Serializable

data class Moment(
    val id: String? = null,
    val userId: Long = 0
) : Serializable
