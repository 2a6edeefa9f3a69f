/*
 * Holds one film's record: text in Chinese and English variants, categories, labels, scores,
 * finishing users, the posting user and its video. It implements MultiItemEntity, so a multi-type
 * list adapter can pick the film layout from its item type.
 */
package com.bralatec.lib_base.data.pojo

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bralatec.lib_base.bean.common.SimpleLabelOrCategoryEntity
import com.bralatec.lib_base.bean.label.LabelEntity
import com.bralatec.lib_base.bean.search.CommonSearchResultWrapperEntity
import com.bralatec.lib_base.bean.user.UserEntity

/**
 * Being a data class, equality, hashCode and copy cover every constructor field. Only
 * playFinishUsers accepts null.
 */
data class Film(
    val categories: List<SimpleLabelOrCategoryEntity>,
    val createTime: String,
    val deleted: Boolean,
    val description: String,
    val descriptionEn: String,
    val director: String,
    val directorEn: String,
    val directorPhoto: String,
    val douBanScore: Float,
    val id: String,
    val labels: List<LabelEntity>,
    val languageLevel: Int,
    val name: String,
    val nameEn: String,
    val playFinishUserNum: Int,
    val playFinishUsers: List<UserEntity>?,
    val releaseDate: String,
    val star: Float,
    val starNum: Int,
    val summary: String,
    val summaryEn: String,
    val title: String,
    val titleEn: String,
    val updateTime: String,
    val user: User,
    val video: CommonVideoEntity
) : MultiItemEntity {

    /**
     * Each Film returns the same film constant from CommonSearchResultWrapperEntity. In a mixed
     * search list this value alone marks the row as a film.
     */
    override val itemType: Int
        get() = CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_FILM
}
