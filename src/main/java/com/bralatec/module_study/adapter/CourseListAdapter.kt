package com.bralatec.module_study.adapter

/**
 * Courses of a category to pick from.
 */
class CourseListAdapter : OrderPrepareCourseAdapter()
