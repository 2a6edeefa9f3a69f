/*
 * Summary of a purchasable challenge package whose JSON fields Gson maps through SerializedName,
 * plus helpers that derive a coin price. Both parse methods prefer priceAsCoin and otherwise use
 * price times ten. They return zero when neither field yields a value.
 */
package com.bralatec.lib_base.bean.study

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.bralatec.lib_base.bean.base.BaseEntity

open class ChallengePackageSummaryEntity : BaseEntity {
    var name: String? = null

    @SerializedName("summary")
    var desc: String? = null

    var price: String? = null
    var originalPrice: String? = null

    @SerializedName("coin")
    var priceAsCoin: String? = null

    @SerializedName("applyCount")
    var soldoutCount: Int = 0

    @SerializedName(value = "challengePopTip")
    var challengeTips: String? = null

    @SerializedName(value = "cover")
    var courseCover: String? = null

    @SerializedName(value = "courseId")
    var presentCourseId: String? = null

    constructor(
        name: String?,
        desc: String?,
        price: String?,
        originalPrice: String?,
        priceAsCoin: String?,
        soldoutCount: Int,
    ) : super() {
        // This constructor takes no id, so id is set to an empty string.
        this.id = ""
        this.name = name
        this.desc = desc
        this.price = price
        this.originalPrice = originalPrice
        this.priceAsCoin = priceAsCoin
        this.soldoutCount = soldoutCount
    }

    constructor(
        id: String?,
        name: String?,
        desc: String?,
        price: String?,
        originalPrice: String?,
        priceAsCoin: String?,
        soldoutCount: Int,
    ) : super() {
        // A null id is stored as an empty string, matching the constructor above.
        this.id = id ?: ""
        this.name = name
        this.desc = desc
        this.price = price
        this.originalPrice = originalPrice
        this.priceAsCoin = priceAsCoin
        this.soldoutCount = soldoutCount
    }

    constructor() : super()

    fun parsePriceCoinAsString(): String {
        if (!TextUtils.isEmpty(priceAsCoin)) {
            try {
                // The coin text is returned as is, without parsing, so non-numeric coin text is
                // passed through unchanged.
                return priceAsCoin!!
            } catch (e: NumberFormatException) {
            }
        }

        if (!TextUtils.isEmpty(price)) {
            try {
                // For example, price "2.5" gives "25.0" through Float.toString; an unparsable
                // price falls through to "0".
                return (price!!.toFloat() * 10).toString()
            } catch (e: NumberFormatException) {
            }
        }

        return "0"
    }

    fun parsePriceCoinAsFloat(): Float {
        if (!TextUtils.isEmpty(priceAsCoin)) {
            try {
                // Unlike the string variant, this parses the coin text, so a non-numeric value
                // skips to the price fallback.
                return priceAsCoin!!.toFloat()
            } catch (e: NumberFormatException) {
            }
        }

        if (!TextUtils.isEmpty(price)) {
            try {
                return price!!.toFloat() * 10
            } catch (e: NumberFormatException) {
            }
        }

        return 0f
    }
}
