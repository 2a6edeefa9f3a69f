/*
 * Holds one paragraph of a news article, mapped from JSON by Gson through the sectionEn, sectionCn
 * and type keys. A paragraph is either text in English and Chinese or an image, and the two
 * predicates tell the kinds apart by comparing sectionType with the companion constants.
 */
package com.bralatec.lib_base.bean.study

import com.google.gson.annotations.SerializedName
import com.bralatec.lib_base.bean.base.BaseEntity

data class NewsSectionEntity(
    var image: String?,

    @SerializedName("sectionEn")
    var contentEn: String?,

    @SerializedName("sectionCn")
    var contentCn: String?,

    /**
     * 文章段落类型:
     * 1. 文章
     * 2. 图片
     */
    @SerializedName("type")
    var sectionType: Int

) : BaseEntity() {

    /**
     * Both shorter constructors set sectionType to -1, which matches neither constant, so both
     * isImageParagraph and isTextParagraph return false for such objects.
     */
    constructor() : this(null, null, null, -1)

    constructor(image: String?, contentEn: String?, contentCn: String?) : this(image, contentEn, contentCn, -1)

    fun isImageParagraph(): Boolean =  NEWS_SECTION_IMAGE == sectionType
    fun isTextParagraph(): Boolean = NEWS_SECTION_TEXT == sectionType

    override fun toString(): String {
        return "NewsSectionEntity(image=$image, contentEn=$contentEn, contentCn=$contentCn, sectionType=$sectionType)"
    }

    companion object {
        /**
         * 段落类型: 文章
         */
        const val NEWS_SECTION_TEXT = 1

        /**
         * 段落类型: 图片
         */
        const val NEWS_SECTION_IMAGE = 2

    }
}
