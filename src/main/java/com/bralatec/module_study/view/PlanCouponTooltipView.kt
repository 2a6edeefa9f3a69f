package com.bralatec.module_study.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bralatec.lib_base.bean.payment.CouponEntity
import com.bralatec.lib_common.utils.format

/**
 * A bubble over a plan's stage telling the coupon its course can be bought with; its arrow points
 * down from the left or the right end.
 */
class PlanCouponTooltipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var message: CharSequence = ""
    private var arrowLeft = true

    init {
        setBackgroundColor(Color.parseColor("#FFFF7385"))
        setTextColor(Color.WHITE)
        setPadding(12, 6, 12, 6)
    }

    fun populateData(coupon: CouponEntity) {
        message = "${coupon.name ?: "优惠券"} 立减¥${coupon.fixAmount.format()}"
        show()
    }

    fun setArrowLeft(left: Boolean) {
        arrowLeft = left
        show()
    }

    private fun show() {
        text = if (arrowLeft) "▼ $message" else "$message ▼"
    }
}
