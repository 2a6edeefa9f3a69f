/*
 * Holds a user's follow, fan, friend and like counts as private ints read through getters. No
 * setter or constructor in the class fills them.
 */
package com.bralatec.lib_base.bean.statistic;

import java.io.Serializable;

/**
 * A user's counts of followings, fans, friends and likes.
 */
public class UserStatisticEntity implements Serializable {
    private int followCount;
    private int fanCount;
    private int friendCount;
    private int likeCount;

    public int getFollowCount() {
        return followCount;
    }

    public int getFanCount() {
        return fanCount;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public int getLikeCount() {
        return likeCount;
    }
}
