package com.bralatec.lib_base.bean.study

/**
 * A month of word study: the words learned in it, the days studied ("yyyy-MM-dd"), the rank among
 * the learners of the month (0 when not ranked) and the place ranked in (empty for all learners).
 */
data class CalendarMonthStatisticEntity(
    var finishWordCount: Int = 0,
    var rank: Int = 0,
    var studyDays: List<String>? = null,
    var location: String? = null
)
