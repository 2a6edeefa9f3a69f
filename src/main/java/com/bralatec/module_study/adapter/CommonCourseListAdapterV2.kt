package com.bralatec.module_study.adapter

import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_common.router.RouterStudy

/**
 * A list of courses; tapping one opens its detail with the list's source page. For a VIP the
 * price shown is the VIP's (the course is open to members).
 */
class CommonCourseListAdapterV2(data: MutableList<CourseEntity>?, private val source: Int) : OrderPrepareCourseAdapter(data) {

    var vip: Boolean = false

    init {
        setOnItemClickListener { _, _, position ->
            RouterStudy.navigateCourseDetailPage(getItem(position).id, source, false)
        }
    }
}
