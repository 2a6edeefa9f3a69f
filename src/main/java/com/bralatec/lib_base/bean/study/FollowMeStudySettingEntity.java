package com.bralatec.lib_base.bean.study;

import java.io.Serializable;

/**
 * The follow-me study part of the app settings: the pictures of the study guide's modules.
 */
public class FollowMeStudySettingEntity implements Serializable {
    private String speakTrainingAdImg;
    private String studyPlanAdImg;
    private String quickStudyEnglishAdImg;
    private String dailyBenefitAdImg;

    public String getSpeakTrainingAdImg() {
        return speakTrainingAdImg;
    }

    public String getStudyPlanAdImg() {
        return studyPlanAdImg;
    }

    public String getQuickStudyEnglishAdImg() {
        return quickStudyEnglishAdImg;
    }

    public String getDailyBenefitAdImg() {
        return dailyBenefitAdImg;
    }
}
