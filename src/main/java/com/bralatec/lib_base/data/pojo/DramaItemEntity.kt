package com.bralatec.lib_base.data.pojo

import com.bralatec.lib_base.bean.user.SimpleUserEntity
import java.io.Serializable

data class DramaItemEntity(
    val id: String? = null,
    val user: SimpleUserEntity? = null
) : Serializable
