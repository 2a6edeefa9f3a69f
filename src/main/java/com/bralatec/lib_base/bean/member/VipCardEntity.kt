/*
 * Holds one VIP card's display and pricing fields, with Gson reading priceDiff from the
 * "difference" key. It also derives the remaining countdown in seconds from timeLimit and
 * initTime, and the amount to charge, which is priceDiff when set and otherwise pricePaid.
 */
package com.bralatec.lib_base.bean.member

import com.google.gson.annotations.SerializedName
import com.bralatec.lib_base.bean.base.BaseEntity

data class VipCardEntity(
    /***
     * VIP 封面:
     * 1.VIP中心，banner展示
     * 2.申请VIP的时候，展示VIP卡片
     */
    var cover: String?,
                         /**
     * 推荐VIP缩略图：
     * 1.申请VIP,推荐VIP的时候显示
     */
    var thumb: String?,
    //折扣 比如80%
    var discount: Float,
    /**
     * 当前VIP的展示顺序
     */
    var displayOrder: Int,
    /**
     * 时间(天)
     */
    var duration: Int,
    /**
     * VIP名称：
     * 1.申请VIP,VIP列表
     */
    var name: String?,
                     /**
     * 购买当前VIP，需要支付的金额
     */
    var price: Float,
    /**
     * 实际支付的金额，未设置补齐差价时即为购买费用
     */
    var pricePaid: Float,
    /**
     * 未经过任何优惠前，VIP的价格
     */
    var originalPrice: Float,
    /**
     * VIP概述：
     * 1.申请VIP，VIP列表展示
     */
    var summary: String?,
    /**
     * 1-VIP(黄金) 2-VIP(钻石) 3-VIP(终身)
     */
    var type: Int,
    /**
     * 是否为开通VIP
     */
    var paid: Boolean,
    /**
     * 是否为推荐VIP
     */
    var selected: Boolean,
    /**
     * 已销售数量
     */
    var saleCount: Int,
    /**
     * 美值挑战赛金额
     */
    var challengeAmount: Float,
    /**
     * 剩余购买时长，单位毫秒
     */
    var timeLimit: Long,
    /**
     * 开始计时的时间点，单位毫秒
     */
    var initTime: Long = 0,
    /**
     * 当前VIP自购买之日起,到达失效时间为止在间隔 单位为天
     */
    var days: Int,
    /**
     * 过期时间
     */
    var expireDate: Long?,
    /**
     * 补齐差价
     */
    @SerializedName("difference")
    var priceDiff: Float?
) : BaseEntity() {
    /**
     * 计算剩余多少时间，单位秒
     */
    fun getCurrentTimeLimit(): Long {
        // A zero timeLimit returns 0 before the clock is read.
        if (timeLimit == 0L) {
            return 0
        }

        // This is the time in milliseconds elapsed since initTime. For example, timeLimit 90000
        // with 30000 elapsed leaves limit 60000, which returns 60.
        val initLimit = (System.currentTimeMillis() - initTime)
        val limit = timeLimit - initLimit
        // Integer division truncates, so 1999 ms gives 1, and a negative result is clamped to 0.
        val seconds = limit / 1000
        return if (seconds < 0) 0 else seconds
    }

    /**
     * Only types 1 to 3 count. For any other type this returns false, and all three flags below
     * are false too.
     */
    fun isVip(): Boolean = type == 1 || type == 2 || type == 3
    val isVipGold: Boolean get() = type == 1
    val isVipDiamond: Boolean get() = type == 2
    val isVipLifetime: Boolean get() = type == 3

    /**
     * 需要支付的购买费用
     */
    fun getBuyingPrice(): Float = priceDiff ?: pricePaid
}
