/*
 * Article list item that Gson maps from JSON, carrying the audit and manager statuses that decide
 * whether the article can still be edited. updateNewsItemFrom copies a refreshed item's display
 * fields onto this instance in place. isEditable combines the two statuses using the companion
 * constants.
 */
package com.bralatec.lib_base.bean.study

import com.google.gson.annotations.SerializedName
import com.bralatec.lib_base.bean.base.BaseEntity
import com.bralatec.lib_base.bean.statistic.ArticleStatisticEntity
import com.bralatec.lib_base.bean.user.SimpleUserEntity

open class NewsEntryEntity(
    var cover: String?,
    var title: String?,
    @SerializedName("author")
    var authorName: String?,
    @SerializedName("createTime")
    var createdAt: Long,
    @SerializedName("publishTime")
    var publishedAt: Long,
    @SerializedName("updateTime")
    var updatedAt: Long = -1L,
    var createdAtString: String?,
    var articleStatistic: ArticleStatisticEntity?,
    /**
     * status of audit
     */
    var auditStatus: Int = -1,
    /**
     * status of manager
     */
    @SerializedName("status")
    var managerEditStatus: Int = NEWS_MANAGER_STATUS_NORMAL,
    @SerializedName("rejectReason")
    var auditFailReason: String? = null,
    @SerializedName("like")
    var isLiked: Boolean = false,
    @SerializedName("rewardUserCount")
    var rewardUserCount: Int = 0,
    @SerializedName("rewardAmount")
    var rewardAmount: String? = "0",
    var user: SimpleUserEntity? = null,
) : BaseEntity() {

    /**
     * Creates an empty entry with every timestamp at -1 and no statistics.
     */
    constructor() : this(null, null, null, -1L, -1L, -1L, null, null)

    constructor(title: String?,
                cover: String?,
                createdAtString: String?) : this(cover, title, null, -1L, -1L, -1L, createdAtString, null)

    /**
     * Overwrites fields from item in place, while id, publishedAt, createdAtString,
     * managerEditStatus, auditFailReason and user keep their current values.
     */
    fun updateNewsItemFrom(item: NewsEntryEntity) {
        createdAt = item.createdAt
        updatedAt = item.updatedAt

        cover = item.cover
        title = item.title

        authorName = item.authorName

        articleStatistic = item.articleStatistic

        auditStatus = item.auditStatus
        isLiked = item.isLiked
        rewardUserCount = item.rewardUserCount
        rewardAmount = item.rewardAmount
    }

    fun isDeletedByEditor(): Boolean {
        return managerEditStatus == NEWS_MANAGER_STATUS_DELETED
    }

    fun isEditable(): Boolean {
        // A manager deletion overrides any audit status. Otherwise only a finished audit, passed
        // (1) or failed (2), allows editing, so in-progress (0) and the default -1 return false.
        return if (isDeletedByEditor()) {
            false
        } else {
            when (auditStatus) {
                NEWS_STATUS_AUDIT_FAILURE, NEWS_STATUS_AUDIT_SUCCESS -> {
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    companion object {
        const val NEWS_MANAGER_STATUS_DELETED = 0
        const val NEWS_MANAGER_STATUS_NORMAL = 1

        const val NEWS_STATUS_AUDIT_IN_PROGRESS = 0
        const val NEWS_STATUS_AUDIT_SUCCESS = 1
        const val NEWS_STATUS_AUDIT_FAILURE = 2
    }
}
