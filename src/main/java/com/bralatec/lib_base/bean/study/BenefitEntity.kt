/*
 * Pairs an optional coupon with an optional list of courses.
 */
package com.bralatec.lib_base.bean.study

import com.bralatec.lib_base.bean.payment.CouponEntity

data class BenefitEntity(
    var coupon: CouponEntity?,
    var courses: ArrayList<CourseEntity>?
)
