package com.bralatec.lib_base.data.pojo

import com.bralatec.lib_base.bean.search.CommonSearchResultWrapperEntity
import com.bralatec.lib_base.bean.statistic.CommonStatisticsEntity
import com.bralatec.lib_base.bean.user.SimpleUserEntity
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class DramaItemEntity(
    val id: String? = null,
    val user: SimpleUserEntity? = null,
    val name: String? = null,
    val snippetStatistic: CommonStatisticsEntity? = null
) : Serializable, MultiItemEntity {
    override val itemType: Int
        get() = CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_SNIPPET
}
