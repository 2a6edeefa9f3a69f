/*
 * Lets helpers attach a callback to coupon dialogs and read their type.
 */
package com.bralatec.lib_common.common

interface CouponDialogInterface {

    companion object {
        val COUPON_DIALOG_COURSE_PROMOTION = 10
    }

    fun setCallback(callback: CouponDialogCallback?)

    fun getDialogType(): Int
}
