/*
 * Data holder, filled by Gson through the SerializedName annotation, for one priced card item with
 * price, discount, duration, sale, selection, coupon and expiry fields, extending BaseEntity.
 */
package com.bralatec.lib_base.bean.gpt

import com.google.gson.annotations.SerializedName
import com.bralatec.lib_base.bean.base.BaseEntity
import com.bralatec.lib_base.bean.payment.CouponEntity

/**
 * Gson reads tagImage from the JSON key "thumb", while every other field uses its own name;
 * nullable fields stay null when their key is absent.
 */
data class GptVipCardEntity(
    var cover: String?,
    @SerializedName("thumb")
    var tagImage: String?,
    var discount: Float,
    var displayOrder: Int,
    var duration: Int,
    var name: String?,
    var price: Float,
    var pricePaid: Float,
    var originalPrice: Float,
    var summary: String?,
    var paid: Boolean,
    var selected: Boolean,
    var saleCount: Int,

    var challengeAmount: Float,
    var enableTag: Boolean,

    var coupon: CouponEntity?,

    var days: Int?,
    var expireDate: Long?,

    ) : BaseEntity() {

}
