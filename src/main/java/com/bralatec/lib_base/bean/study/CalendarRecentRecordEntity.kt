package com.bralatec.lib_base.bean.study

/**
 * One day of word study ("yyyy-MM-dd"): words learned new and words reviewed that day.
 */
data class CalendarRecentRecordEntity(
    var date: String? = null,
    var newlyLearnedNum: Int = 0,
    var reviewNum: Int = 0
)
