/*
 * Callbacks for a coupon dialog's navigation and close actions.
 */
package com.bralatec.lib_common.common

interface CouponDialogCallback {
    fun onCouponDialogNavigationClick(dialog: CouponDialogInterface?)
    fun onCouponDialogCloseClick(dialog: CouponDialogInterface?)
}
