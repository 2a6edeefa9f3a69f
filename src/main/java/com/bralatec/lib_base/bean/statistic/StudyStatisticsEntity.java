package com.bralatec.lib_base.bean.statistic;

import java.io.Serializable;

/**
 * The user's study figures: courses wished for (in the cart), daily tasks done, coupons held and
 * study room members.
 */
public class StudyStatisticsEntity implements Serializable {
    private int studyCartCount;
    private int dailyTaskCount;
    private int dailyTaskFinishCount;
    private int couponCount;
    private int studyRoomMemberNum;
    private int boughtCourseCount;
    /** What is left of the user's free study time, in ms (0 when none). */
    private long freeDuration;
    private int dayWordStudyCount;
    private int dayWordFinishCount;
    /** Time studied today, in ms. */
    private long studyDuration;
    private float coin;

    public int getDayWordStudyCount() {
        return dayWordStudyCount;
    }

    public int getDayWordFinishCount() {
        return dayWordFinishCount;
    }

    public long getStudyDuration() {
        return studyDuration;
    }

    public float getCoin() {
        return coin;
    }

    public int getStudyCartCount() {
        return studyCartCount;
    }

    public int getDailyTaskCount() {
        return dailyTaskCount;
    }

    public int getDailyTaskFinishCount() {
        return dailyTaskFinishCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getStudyRoomMemberNum() {
        return studyRoomMemberNum;
    }

    public int getBoughtCourseCount() {
        return boughtCourseCount;
    }

    public long getFreeDuration() {
        return freeDuration;
    }
}
