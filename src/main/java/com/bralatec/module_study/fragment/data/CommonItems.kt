package com.bralatec.module_study.fragment.data

import com.bralatec.lib_base.bean.study.CourseEntity

/**
 * Rules shared by the course pages.
 */
class CommonItems {
    companion object {
        /** Only a paid course not bought yet goes into the wish list. */
        fun canAddToCart(course: CourseEntity): Boolean = !course.isBought && !course.isOpen && course.price > 0
    }
}
