package com.bralatec.lib_base.bean.user;

import com.google.gson.annotations.SerializedName;

/**
 * How the current user and another user relate: follow is "I follow them", fan is "they follow
 * me".
 */
public class SimpleUserRelationEntity {
    @SerializedName("follow")
    private boolean follow;
    @SerializedName("fan")
    private boolean fan;
    @SerializedName("blacklist")
    private boolean blacklist;

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isFan() {
        return fan;
    }

    public void setFan(boolean fan) {
        this.fan = fan;
    }

    public boolean isBlacklist() {
        return blacklist;
    }
}
