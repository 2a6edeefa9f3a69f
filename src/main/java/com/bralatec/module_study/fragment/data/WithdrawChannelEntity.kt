/*
 * Holds one withdrawal channel's display and binding fields. Equality and hash use only id, so two
 * channels with the same id but different names count as the same key in sets and maps.
 */
package com.bralatec.module_study.fragment.data

class WithdrawChannelEntity(
    var id: String,
    var idInt: Int,
    var name: String,
    var imageUrl: String?,
    var imageRes: Int,
    var bound: Boolean?,
    var isRecommended: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WithdrawChannelEntity

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
