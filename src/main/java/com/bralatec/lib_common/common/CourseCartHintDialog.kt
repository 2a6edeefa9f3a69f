package com.bralatec.lib_common.common

import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_common.dialog.ConfirmDialog

/**
 * Reminds the user of courses waiting in the course cart; confirming opens the cart.
 */
object CourseCartHintDialog {

    @JvmStatic
    fun newInstance(): ConfirmDialog {
        return ConfirmDialog.newInstance(
            "购物车提醒",
            "你的购物车里还有课程待结算，别错过了",
            "去看看",
            "下次再说",
            object : ConfirmDialog.OnYesOrNoClickListener {
                override fun confirm() {
                    RouteCenter.navigate("/study/course-cart")
                }

                override fun cancel() {
                }
            }
        )
    }
}
