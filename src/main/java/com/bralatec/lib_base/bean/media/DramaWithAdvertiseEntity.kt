/*
 * Wraps one feed item that holds either a course advertisement or a drama snippet. Accessors
 * prefer the advertisement whenever it is non-null and otherwise fall back to the drama, returning
 * its video as a common entity or converted for playback.
 */
package com.bralatec.lib_base.bean.media

import com.google.gson.annotations.SerializedName
import com.bralatec.lib_base.bean.ad.DramaItemWithAdInterface
import com.bralatec.lib_base.bean.base.BaseSubjectEntity
import com.bralatec.lib_base.bean.study.SimpleAdvertiseCourseEntity
import com.bralatec.lib_base.data.pojo.TxVideoEntity
import com.bralatec.lib_base.data.pojo.toTxVideo

class DramaWithAdvertiseEntity : BaseSubjectEntity(), DramaItemWithAdInterface<SimpleAdvertiseCourseEntity> {

    // nullable
    @SerializedName("course")
    @JvmField
    var advertisement: SimpleAdvertiseCourseEntity? = null

    // nullable
    @SerializedName("snippet")
    var drama: DramaEntity? = null

    /**
     * True only when the inherited subject equals exactly "COURSE"; with the literal on the left,
     * a null subject gives false.
     */
    val isAdvertisement: Boolean get() {
        return "COURSE" == subject
    }

    fun getAdvertisement(): SimpleAdvertiseCourseEntity? = advertisement

    override fun getAdvertisementEntity(): SimpleAdvertiseCourseEntity? {
        return advertisement
    }

    override fun getDramaEntity(): DramaItemInterface? {
        return drama
    }

    /**
     * Checks the advertisement field rather than isAdvertisement, so a set course wins even when
     * subject says otherwise.
     */
    val video: CommonVideoEntity? get() {
        return if (advertisement != null) {
            advertisement!!.courseAd?.video as CommonVideoEntity?
        } else {
            drama?.video as CommonVideoEntity?
        }
    }

    fun getPlayVideo(): TxVideoEntity? {
        return if (advertisement != null) {
            advertisement!!.courseAd?.video?.toTxVideo()
        } else {
            drama?.video?.toTxVideo()
        }
    }
}
