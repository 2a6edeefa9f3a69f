/*
 * Holds real and sys like and view counts; totalViewCount adds both view figures.
 */
package com.bralatec.lib_base.bean.statistic

data class ArticleStatisticEntity(
    var likeCount: Int,
    var sysLikeCount: Int,
    val viewCount: Int,
    var sysViewCount: Int
) : BaseStatisticsEntity() {

    fun totalViewCount(): Int {
        return viewCount + sysViewCount
    }
}
