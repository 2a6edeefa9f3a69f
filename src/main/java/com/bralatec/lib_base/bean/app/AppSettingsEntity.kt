/*
 * Gathers optional app-wide settings, nesting study and promotion entities, into one mutable data
 * class.
 */
package com.bralatec.lib_base.bean.app

import com.google.gson.annotations.SerializedName
import com.bralatec.lib_base.bean.study.FollowMeStudySettingEntity

/**
 * Gson reads the two promotion fields from the JSON keys named in SerializedName, so renaming
 * these properties does not change parsing.
 */
data class AppSettingsEntity(
    var map: String?,
    var speakTrainingAdImg: String?,
    var studyPlanAdImg: String?,
    var followMeStudySetting: FollowMeStudySettingEntity?,
    var adVideoUrl: String?,
    @SerializedName("vipCardPromotionSetting")
    var vipCardPromotion: PromotionSettingEntity?,
    @SerializedName("chatGptvipCardPromotionSetting")
    var chatGptPromotion: PromotionSettingEntity?
)
