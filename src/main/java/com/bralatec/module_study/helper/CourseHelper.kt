package com.bralatec.module_study.helper

import com.bralatec.lib_base.bean.study.CourseEntity

object CourseHelper {
    /** A course that is neither bought nor open must be bought before it plays. */
    @JvmStatic
    fun shouldWaitBuyCourseToPlay(course: CourseEntity): Boolean = !course.isBought && !course.isOpen
}
