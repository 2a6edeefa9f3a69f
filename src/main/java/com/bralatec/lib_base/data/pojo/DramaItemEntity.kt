package com.bralatec.lib_base.data.pojo

import com.bralatec.lib_base.bean.statistic.CommonStatisticsEntity
import com.bralatec.lib_base.bean.user.SimpleUserEntity
import java.io.Serializable

data class DramaItemEntity(
    val id: String? = null,
    val user: SimpleUserEntity? = null,
    val name: String? = null,
    val description: String? = null,
    var like: Boolean? = null,
    val snippetStatistic: CommonStatisticsEntity? = null,
    val video: CommonVideoEntity? = null
) : Serializable
