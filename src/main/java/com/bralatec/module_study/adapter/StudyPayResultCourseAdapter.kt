package com.bralatec.module_study.adapter

import com.bralatec.lib_base.bean.study.CourseEntity

/**
 * Courses recommended on the payment result.
 */
class StudyPayResultCourseAdapter(data: MutableList<CourseEntity>?) : OrderPrepareCourseAdapter(data)
