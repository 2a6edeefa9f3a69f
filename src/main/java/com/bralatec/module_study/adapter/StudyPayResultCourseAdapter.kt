package com.bralatec.module_study.adapter

import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_common.router.RouterStudy

/**
 * Courses recommended on the payment result; a tap opens the course.
 */
class StudyPayResultCourseAdapter(data: MutableList<CourseEntity>?) : OrderPrepareCourseAdapter(data) {
    init {
        setOnItemClickListener { _, _, position -> RouterStudy.navigateCourseDetailPage(getItem(position).id, 0, false) }
    }
}
