package com.bralatec.lib_base.data.pojo

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A vlog of the full-screen player's list; parcelled as its serialized form.
 */
data class VlogVideoItemEntity(
    val createTime: String?,
    val distance: Int,
    val id: String?,
    val itemType: Int,
    val moment: Moment?,
    val snippet: DramaItemEntity?,
    val subject: String?,
    val updateTime: String?,
    val room: Any?
) : Serializable, Parcelable {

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
