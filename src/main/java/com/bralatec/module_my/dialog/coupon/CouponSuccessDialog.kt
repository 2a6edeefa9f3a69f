/*
 * Coupon pop-up on the success layout; the binding, buttons and callbacks all come from
 * CouponInfoDialog.
 */
package com.bralatec.module_my.dialog.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bralatec.module_login.databinding.MyDialogCouponSuccessBinding

/**
 * 优惠券领取成功
 */
class CouponSuccessDialog : CouponInfoDialog() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        MyDialogCouponSuccessBinding.inflate(inflater, container, false)
}
