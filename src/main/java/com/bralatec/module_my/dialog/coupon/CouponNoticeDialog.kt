/*
 * Coupon pop-up on the notice layout; the binding, buttons and callbacks all come from
 * CouponInfoDialog.
 */
package com.bralatec.module_my.dialog.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bralatec.module_login.databinding.MyDialogCouponNoticeBinding

/**
 * 优惠券提醒（如即将过期）
 */
class CouponNoticeDialog : CouponInfoDialog() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        MyDialogCouponNoticeBinding.inflate(inflater, container, false)
}
