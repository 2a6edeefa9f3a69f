/*
 * Describes a user with profile details, counts and relations. The JSON key "follow" fills the
 * private followed, which is exposed read-only as follow and changed only through setFollow.
 */
package com.bralatec.lib_base.data.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class User(
    val age: Int,
    val avatar: String?,
    val backgroundImage: String?,
    val constellation: String?,
    val constellationEn: String?,
    val city: String?,
    val isFan: Boolean,
    val isFriend: Boolean,
    @SerializedName("follow") private var followed: Boolean,
    val id: Long,
    val birthday: String?,
    val languageLevel: Any?,
    val name: String?,
    val rongYunId: String?,
    val level: Int,
    val sex: String?,
    val signature: String?,
    val studyTargetLabels: List<Any>?,
    val nameEn: String?,
    val userType: Int,
    val fansCount: Int,
    val remark: String?,
    val followCount: Int
) : Serializable {
    /** Whether I follow this user. */
    val follow: Boolean get() = followed

    /**
     * Updates the flag in place. followed is a constructor property, so equals and hashCode of
     * this data class change along with it.
     */
    fun setFollow(follow: Boolean) {
        followed = follow
    }
}
