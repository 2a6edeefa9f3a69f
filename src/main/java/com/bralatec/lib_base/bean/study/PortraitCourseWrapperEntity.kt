package com.bralatec.lib_base.bean.study

/** A row of the portrait course list: a course, or one of its lessons when period is set. */
class PortraitCourseWrapperEntity @JvmOverloads constructor(
    val course: CourseEntity,
    val period: CoursePeriodEntity? = null
)
