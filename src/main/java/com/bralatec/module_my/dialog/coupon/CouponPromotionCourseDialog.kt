/*
 * Coupon pop-up on the course promotion layout. It reports COUPON_DIALOG_COURSE_PROMOTION as its
 * dialog type instead of the base class's 0, while its binding and buttons stay those of
 * CouponInfoDialog.
 */
package com.bralatec.module_my.dialog.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bralatec.lib_common.common.CouponDialogInterface
import com.bralatec.module_login.databinding.MyDialogCouponPromotionCourseBinding

/**
 * 课程促销优惠券：按钮打开优惠的课程
 */
class CouponPromotionCourseDialog : CouponInfoDialog() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        MyDialogCouponPromotionCourseBinding.inflate(inflater, container, false)

    override fun getDialogType(): Int = CouponDialogInterface.COUPON_DIALOG_COURSE_PROMOTION
}
