/*
 * Promotion pop-up on the GPT layout whose button opens the "/message/gpt-member" route through
 * RouteCenter before PromotionDialog dismisses it.
 */
package com.bralatec.module_my.dialog.promotion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.module_login.databinding.MyDialogGptPromotionBinding

/**
 * GPT 会员推广弹窗：按钮打开 GPT 会员页
 */
class GptPromotionDialog : PromotionDialog() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        MyDialogGptPromotionBinding.inflate(inflater, container, false)

    override fun onOpen() {
        RouteCenter.navigate("/message/gpt-member")
    }
}
