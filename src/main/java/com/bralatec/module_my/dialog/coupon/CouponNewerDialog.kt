/*
 * Gift-package coupon pop-up. A GiftPackageEntity argument shows its image through loadCover, and
 * its button opens the "/user/coupons/home" route. Any other argument is bound and navigated as a
 * normal coupon by CouponInfoDialog.
 */
package com.bralatec.module_my.dialog.coupon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bralatec.lib_base.bean.app.GiftPackageEntity
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.module_login.databinding.MyDialogCouponNewerBinding

/**
 * 新人礼包：礼包图片，按钮打开我的优惠券
 */
class CouponNewerDialog : CouponInfoDialog() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        MyDialogCouponNewerBinding.inflate(inflater, container, false)

    override fun bind(view: View, entity: Any?) {
        val gift = entity as? GiftPackageEntity ?: return super.bind(view, entity)
        loadCover(view, gift.image)
    }

    override fun onGet(entity: Any?) {
        if (entity is GiftPackageEntity) {
            RouteCenter.navigate("/user/coupons/home")
        } else {
            super.onGet(entity)
        }
    }
}
