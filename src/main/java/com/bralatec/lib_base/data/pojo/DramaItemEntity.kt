/*
 * Describes a drama snippet that serves as a multi-type list item, is passed between screens as a
 * Parcelable and is also Serializable. writeToParcel and CREATOR must handle the fields in the
 * same order and with the same types, and that order must also match the constructor's parameter
 * order.
 */
package com.bralatec.lib_base.data.pojo

import android.os.Parcel
import android.os.Parcelable
import com.bralatec.lib_base.bean.search.CommonSearchResultWrapperEntity
import com.bralatec.lib_base.bean.statistic.CommonStatisticsEntity
import com.bralatec.lib_base.bean.user.SimpleUserEntity
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class DramaItemEntity(
    val id: String? = null,
    val user: SimpleUserEntity? = null,
    val name: String? = null,
    val description: String? = null,
    var like: Boolean? = null,
    val snippetStatistic: CommonStatisticsEntity? = null,
    val video: CommonVideoEntity? = null,
    val title: String? = null,
    val gatherName: String? = null,
    val episode: Int = 0,
    val filmId: String? = null
) : MultiItemEntity, Parcelable, Serializable {
    /**
     * Every instance reports COMMON_ITEM_TYPE_SNIPPET, whatever its content.
     */
    override val itemType: Int
        get() = CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_SNIPPET

    /** Passed between screens field by field; the user, counts and video in serialized form. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeSerializable(user)
        dest.writeString(name)
        dest.writeString(description)
        // writeValue keeps a null like distinct from false, and readValue in CREATOR reads it back
        // as a Boolean? value.
        dest.writeValue(like)
        dest.writeSerializable(snippetStatistic)
        dest.writeSerializable(video)
        dest.writeString(title)
        dest.writeString(gatherName)
        dest.writeInt(episode)
        dest.writeString(filmId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DramaItemEntity> {
            // The values read here go to the constructor by position, so moving a field in the
            // constructor, in this list or in writeToParcel alone would put one field's data into
            // another.
            override fun createFromParcel(source: Parcel): DramaItemEntity = DramaItemEntity(
                source.readString(),
                source.readSerializable() as SimpleUserEntity?,
                source.readString(),
                source.readString(),
                source.readValue(Boolean::class.java.classLoader) as Boolean?,
                source.readSerializable() as CommonStatisticsEntity?,
                source.readSerializable() as CommonVideoEntity?,
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readString()
            )

            override fun newArray(size: Int): Array<DramaItemEntity?> = arrayOfNulls(size)
        }
    }
}
