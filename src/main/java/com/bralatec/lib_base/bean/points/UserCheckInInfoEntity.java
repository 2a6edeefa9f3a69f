package com.bralatec.lib_base.bean.points;

import com.google.gson.annotations.SerializedName;
import com.bralatec.lib_base.bean.base.BaseEntity;

import java.util.List;

/**
 * The user's daily check-in: the current streak, whether today is done, and the seven days of a
 * week's cycle with the points each gives.
 */
public class UserCheckInInfoEntity extends BaseEntity {
    private int continuousCheckDayCount;
    private boolean checkedToday;
    private String checkInDesc;
    @SerializedName("days")
    private List<UserCheckInDayEntryEntity> checkInDayEntryEntities;

    public int getContinuousCheckDayCount() {
        return continuousCheckDayCount;
    }

    public boolean isCheckedToday() {
        return checkedToday;
    }

    public String getCheckInDesc() {
        return checkInDesc;
    }

    public List<UserCheckInDayEntryEntity> getCheckInDayEntryEntities() {
        return checkInDayEntryEntities;
    }

    public static class UserCheckInDayEntryEntity extends BaseEntity {
        public int dayCount;
        public int todayPoints;
    }
}
