/*
 * Coupon pop-up on the normal layout; the binding, buttons and callbacks all come from
 * CouponInfoDialog.
 */
package com.bralatec.module_my.dialog.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bralatec.module_login.databinding.MyDialogCouponNormalV2Binding

/**
 * 普通样式的优惠券弹窗
 */
class CouponNormalDialog : CouponInfoDialog() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        MyDialogCouponNormalV2Binding.inflate(inflater, container, false)
}
