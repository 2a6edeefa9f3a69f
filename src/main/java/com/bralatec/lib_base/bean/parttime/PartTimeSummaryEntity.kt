package com.bralatec.lib_base.bean.parttime

import com.bralatec.lib_base.bean.base.BaseEntity

/**
 * The user's part-time application: whether one was made, its audit status (0 waiting, 1 passed,
 * 2 rejected) and whether the user has seen the result.
 */
data class PartTimeSummaryEntity(
    var hasApplyPartTime: Boolean = false,
    var auditStatus: Int = 0,
    var isPartTimeViewed: Boolean = false,
) : BaseEntity() {

    val isAuditSuccess: Boolean
        get() = hasApplyPartTime && auditStatus == 1
}
