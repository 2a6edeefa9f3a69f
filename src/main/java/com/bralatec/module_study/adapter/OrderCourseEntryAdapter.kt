package com.bralatec.module_study.adapter

import com.bralatec.lib_base.bean.study.CourseEntity

/**
 * The courses an order holds, as its detail lists them.
 */
class OrderCourseEntryAdapter(data: MutableList<CourseEntity>?) : OrderPrepareCourseAdapter(data)
