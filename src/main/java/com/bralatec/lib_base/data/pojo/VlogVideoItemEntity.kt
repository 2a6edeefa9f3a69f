package com.bralatec.lib_base.data.pojo

import android.os.Parcel
import android.os.Parcelable
import com.bralatec.lib_base.bean.search.CommonSearchResultWrapperEntity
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
    val room: Any?
) : Serializable, Parcelable, MultiItemEntity {

    override val itemType: Int
        get() = moment?.itemType ?: CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_MOMENT_TEXT

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VlogVideoItemEntity> {
            override fun createFromParcel(source: Parcel): VlogVideoItemEntity =
                source.readSerializable() as VlogVideoItemEntity

            override fun newArray(size: Int): Array<VlogVideoItemEntity?> = arrayOfNulls(size)
        }
    }
}
