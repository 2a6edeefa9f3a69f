/*
 * Adapts a vlog record to the player's media interface and to the list adapter's multi-type item.
 * Nearly every getter reads through the nested moment and falls back to a default when moment or
 * one of its fields is null. Follow, like, course-cart and reward state live in private vars that
 * callers can overwrite. The follow and like getters use that override once a setter has run, and
 * until then fall back to moment's flags. Parcelling writes the whole object as one Serializable,
 * and CREATOR reads it back with a cast.
 */
package com.bralatec.lib_base.data.pojo

import android.os.Parcel
import android.os.Parcelable
import com.bralatec.lib_base.bean.address.LocationEntity
import com.bralatec.lib_base.bean.label.LabelEntity
import com.bralatec.lib_base.bean.media.VLogMediaInterface
import com.bralatec.lib_base.bean.payment.UserRewardEntity
import com.bralatec.lib_base.bean.search.CommonSearchResultWrapperEntity
import com.bralatec.lib_base.bean.statistic.CommonStatisticsEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.SimpleAdvertiseCourseEntity
import com.bralatec.lib_base.bean.user.SimpleUserInterface
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * A vlog of the full-screen player's list, or a moment row of the search results (item type from
 * its moment); parcelled as its serialized form.
 */
data class VlogVideoItemEntity(
    val createTime: String?,
    val distance: Int,
    val id: String?,
    val index: Int,
    val moment: Moment?,
    val snippet: DramaItemEntity?,
    val subject: String?,
    val updateTime: String?,
    val room: Any? = null
) : Serializable, Parcelable, MultiItemEntity, VLogMediaInterface {

    /**
     * With no moment, the row is typed as a text moment, so the adapter always gets a valid view
     * type.
     */
    override val itemType: Int
        get() = moment?.itemType ?: CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_MOMENT_TEXT

    /**
     * Null means no local override yet, so isFollowUser and isLiked still read the server flags;
     * these vars are not transient, so overrides survive parcelling.
     */
    private var followed: Boolean? = null
    private var liked: Boolean? = null
    private var inCart = false
    private var rewarded: List<UserRewardEntity>? = null

    /**
     * Returns the moment's id, not this entity's own id field, so two rows with the same moment
     * report the same id.
     */
    override fun id(): String? = moment?.id

    override fun toShareObject(): Serializable = this

    override fun labels(): List<LabelEntity>? = moment?.labels

    override fun momentLinkCourse(): List<CourseEntity>? = moment?.courses

    override fun course(): SimpleAdvertiseCourseEntity? = null

    /** 1 passed, 0 in review, 2 refused. */
    override fun auditStatus(): Int = moment?.auditStatus ?: 1

    /**
     * Because auditStatus falls back to 1 when moment is null, an item with no moment counts as
     * passed; 0, 2 and any other value count as auditing or failed.
     */
    override fun isInAuditingOrFailed(): Boolean = auditStatus() != 1

    override fun videoId(): String? = moment?.video?.id

    /**
     * Prefers the video's cover; when video or its cover is null, it falls back to the moment's
     * own cover.
     */
    override fun videoCoverUrl(): String? = moment?.video?.cover ?: moment?.cover

    override fun videoSubject(): String = "MOMENT"

    override fun videoSummary(): String? = moment?.summary

    override fun videoWidth(): Int = moment?.video?.width ?: 0

    override fun videoHeight(): Int = moment?.video?.height ?: 0

    override fun videoCoverWidth(): Int = moment?.mediaCoverWidth ?: 0

    override fun videoCoverHeight(): Int = moment?.mediaCoverHeight ?: 0

    override fun tencentPSign(): String? = moment?.video?.pSign

    override fun tencentToken(): String? = moment?.video?.token

    override fun tencentFileId(): String? = moment?.video?.fileId

    /**
     * Tries the nested user's id first, then moment.userId, turning either into a String; null
     * only when both are missing.
     */
    override fun videoUserId(): String? = moment?.user?.id?.toString() ?: moment?.userId?.toString()

    /**
     * Builds a new adapter object over moment.user on each call and returns null when moment or
     * user is null; namePinyin repeats the name, and birthday is always 0.
     */
    override fun videoUser(): SimpleUserInterface? = moment?.user?.let { u ->
        object : SimpleUserInterface, Serializable {
            override fun userId() = u.id.toString()
            override fun name() = u.name
            override fun imId() = u.rongYunId
            override fun namePinyin() = u.name
            override fun avatar() = u.avatar
            override fun gender() = u.sex
            override fun birthday() = 0L
            override fun age() = u.age
            override fun city() = u.city
        }
    }

    override fun statistic(): CommonStatisticsEntity? = moment?.momentStatistic

    /**
     * For example, a moment with follow false and user.follow true reads true; after
     * setFollowUser(false) it reads false, whatever the moment says.
     */
    override fun isFollowUser(): Boolean = followed ?: (moment?.follow == true || moment?.user?.follow == true)

    override fun setFollowUser(isFollowUser: Boolean) {
        followed = isFollowUser
    }

    override fun isLiked(): Boolean = liked ?: (moment?.like == true)

    override fun setLiked(isLiked: Boolean) {
        liked = isLiked
    }

    override fun isInCourseCart(): Boolean = inCart

    override fun setInCourseCart(isInCourseCart: Boolean) {
        inCart = isInCourseCart
    }

    override fun isAdvertisement(): Boolean = false

    override fun publishLocation(): LocationEntity? = moment?.location

    override fun userRewardedList(): List<UserRewardEntity>? = rewarded

    override fun putUserRewardedList(list: List<UserRewardEntity>?) {
        rewarded = list
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeSerializable throws NotSerializableException if any non-null value reachable from
        // this object, such as room or the nested moment, is not Serializable.
        dest.writeSerializable(this)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VlogVideoItemEntity> {
            // The cast expects the Serializable that writeToParcel wrote; a parcel holding
            // anything else fails with ClassCastException.
            override fun createFromParcel(source: Parcel): VlogVideoItemEntity =
                source.readSerializable() as VlogVideoItemEntity

            override fun newArray(size: Int): Array<VlogVideoItemEntity?> = arrayOfNulls(size)
        }
    }
}
