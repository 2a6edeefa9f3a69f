/*
 * Holds a course's counts. The like, cart, share and comment counts are public longs, while the
 * apply and period counts are private ints read through getters. Only the like count has a setter.
 */
package com.bralatec.lib_base.bean.statistic;

import java.io.Serializable;

/**
 * A course's counts.
 */
public class CourseStatisticsEntity implements Serializable {
    public long likeCount;
    public long cartCount;
    private int applyCount;
    public long shareCount;
    public long commentCount;

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public int getApplyCount() {
        return applyCount;
    }

    private int periodCount;

    public int getPeriodCount() {
        return periodCount;
    }
}
