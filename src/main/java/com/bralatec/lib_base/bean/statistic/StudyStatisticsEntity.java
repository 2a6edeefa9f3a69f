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
}
