/*
 * Promotion pop-up on the VIP card layout whose button opens the member equity page, passing 0,
 * before PromotionDialog dismisses it.
 */
package com.bralatec.module_my.dialog.promotion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.module_login.databinding.MyDialogVipCardPromotionBinding

/**
 * 会员卡特惠弹窗：按钮打开会员权益页
 */
class VipCardPromotionDialog : PromotionDialog() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        MyDialogVipCardPromotionBinding.inflate(inflater, container, false)

    override fun onOpen() {
        RouterStudy.navigateMemberEquityPage(0)
    }
}
