/*
 * Describes a feed moment: its author, media, video, labels, courses, statistics and audit fields,
 * all with defaults, so it can be built from a few values. follow and like are its only var
 * properties, so they can be toggled in place.
 */
package com.bralatec.lib_base.data.pojo

import com.bralatec.lib_base.bean.address.LocationEntity
import com.bralatec.lib_base.bean.label.LabelEntity
import com.bralatec.lib_base.bean.statistic.CommonStatisticsEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import java.io.Serializable

data class Moment(
    val auditStatus: Int? = null,
    val courses: List<CourseEntity>? = null,
    val cover: String? = null,
    val mediaCoverHeight: Int = 0,
    val mediaCoverWidth: Int = 0,
    val createTime: String? = null,
    val isDelete: Boolean = false,
    val failureReason: String? = null,
    var follow: Boolean = false,
    val id: String? = null,
    val labels: List<LabelEntity>? = null,
    val level: Int = 0,
    var like: Boolean = false,
    val location: LocationEntity? = null,
    val media: List<Medium>? = null,
    val momentStatistic: CommonStatisticsEntity? = null,
    val distance: String? = null,
    val openType: String? = null,
    val summary: String? = null,
    val mediaType: MomentMediaType? = null,
    val updateTime: String? = null,
    val user: User? = null,
    val userId: Long = 0,
    val video: CommonVideoEntity? = null,
    val itemType: Int = 0
) : Serializable {
    /**
     * Naming auditStatus makes this delegation resolve to the primary constructor rather than back
     * to this same constructor. All other properties keep their defaults.
     */
    constructor(id: String?, userId: Long) : this(id = id, userId = userId, auditStatus = null)
}
