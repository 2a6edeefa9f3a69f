/*
 * Coupon pop-up on the common coupon layout; the binding, buttons and callbacks all come from
 * CouponInfoDialog.
 */
package com.bralatec.module_my.dialog.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bralatec.module_login.databinding.MyDialogCouponCommonBinding

/**
 * 通用券：标题、金额和去使用
 */
class CouponCommonDialog : CouponInfoDialog() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        MyDialogCouponCommonBinding.inflate(inflater, container, false)
}
