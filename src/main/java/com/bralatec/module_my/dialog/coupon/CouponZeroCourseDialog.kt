/*
 * Coupon pop-up on the zero-cost course layout. However it is dismissed, it posts true on the
 * "zero_course_coupon_dialog_close" LiveEventBus channel so that observers can carry on.
 */
package com.bralatec.module_my.dialog.coupon

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bralatec.module_login.databinding.MyDialogCouponZeroCourseBinding
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 0元课弹窗：关闭后主页接着加载新人礼包
 */
class CouponZeroCourseDialog : CouponInfoDialog() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        MyDialogCouponZeroCourseBinding.inflate(inflater, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LiveEventBus.get<Any>("zero_course_coupon_dialog_close").post(true)
    }
}
