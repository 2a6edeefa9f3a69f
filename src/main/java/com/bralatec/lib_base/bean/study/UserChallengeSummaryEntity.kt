/*
 * Combines a user's study-challenge summary from three sources. Gson fills the serialized totals,
 * the current challenge and the task list. The transient fields are filled from poster and shop
 * objects through the update methods. Each part can be refreshed on its own, and nothing here
 * requires the update calls to happen in a particular order.
 */
package com.bralatec.lib_base.bean.study

import com.google.gson.annotations.SerializedName

class UserChallengeSummaryEntity {
    /**
     * Gson skips transient fields when reading and writing JSON, so these keep their defaults
     * until code assigns them.
     */
    @Transient
    var isRealNameVerified = false
    @Transient
    var isInBlackList: Boolean? = null
    @Transient
    var availableWithdrawAmount: String? = null

    @Transient
    var hasOpenChallenge: Boolean? = null

    @Transient
    var serverTime: Long? = null
    @Transient
    var challengePoster: ChallengeRulesAndPosterEntity? = null

    /** 总挑战金额(历经了所有挑战周期累计获得)  */
    @SerializedName("amount")
    var totalChallengeAmount: String? = null

    /** 总兑现收益(历经了所有挑战周期累计兑现)  */
    @SerializedName("unlockAmount")
    var totalFinishedChallengeAmount: String? = null

    /** 当前进行的挑战任务  */
    @SerializedName("orderStudyChallenge")
    var currentChallenge: StudyEarnChallengeEntity? = null

    /** 挑战任务配置  */
    @SerializedName("studyChallengeTasks")
    var challengeTasks: List<ChallengeTaskEntity>? = null

    fun updateDataFromPoster(poster: ChallengeRulesAndPosterEntity) {
        isRealNameVerified = poster.isRealNameVerified
        challengePoster = poster
    }

    fun updateDataFromShop(shop: UserShopEntity) {
        isInBlackList = shop.isInBlackList
        availableWithdrawAmount = shop.commission
    }

    /**
     * Copies only the four serialized fields from a newly parsed summary, so the poster and shop
     * data already set on this object are kept.
     */
    fun updateDataFromUserChallengeSummaryEntity(summaryEntity: UserChallengeSummaryEntity) {
        currentChallenge = summaryEntity.currentChallenge
        totalChallengeAmount = summaryEntity.totalChallengeAmount
        totalFinishedChallengeAmount = summaryEntity.totalFinishedChallengeAmount
        challengeTasks = summaryEntity.challengeTasks
    }
}
