/*
 * Coupon pop-up on the confirm-style layout; the binding, buttons and callbacks all come from
 * CouponInfoDialog.
 */
package com.bralatec.module_my.dialog.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bralatec.module_login.databinding.MyDialogCouponConfirmBinding

/**
 * 确认样式的优惠券弹窗
 */
class CouponConfirmDialog : CouponInfoDialog() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        MyDialogCouponConfirmBinding.inflate(inflater, container, false)
}
