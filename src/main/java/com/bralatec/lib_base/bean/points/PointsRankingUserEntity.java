/*
 * Ranking entry parsed by Gson that may carry user data either nested in a user object or as flat
 * fields. Getters for name, id and avatar read the nested object when it is present and fall back
 * to the flat fields otherwise. Setters write only the flat fields. Points and rank are plain
 * values.
 */
package com.bralatec.lib_base.bean.points;

import com.google.gson.annotations.SerializedName;
import com.bralatec.lib_base.bean.base.BaseEntity;

public class PointsRankingUserEntity extends BaseEntity {

    @SerializedName("user")
    SimpleUserEntity user;

    /**
     * Gson fills this from integral, or from amount when the JSON uses that key instead.
     */
    @SerializedName(value = "integral", alternate = "amount")
    int points;

    String userAvatar;

    String userId;
    String userName;

    /**
     * Starts at -1 so an entry whose rank was never set can be told apart from any real position.
     */
    int rank = -1;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Nested user shape whose JSON keys avatar, id, name and follow differ from the outer field
     * names.
     */
    public static class SimpleUserEntity {

        @SerializedName("avatar")
        String userAvatar;

        @SerializedName("id")
        String userId;

        @SerializedName("name")
        String userName;

        @SerializedName("follow")
        boolean isFollowedByMe;
    }

    public SimpleUserEntity getUser() {
        return user;
    }

    public void setUser(SimpleUserEntity user) {
        this.user = user;
    }

    /**
     * A non-null user object wins even when its name is null; setUserName() changes the flat
     * field, which is returned only when user is null.
     */
    public String getUserName() {
        SimpleUserEntity user = this.user;
        if (user != null) {
            return user.userName;
        }
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        SimpleUserEntity user = this.user;
        if (user != null) {
            return user.userId;
        }
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Without a nested user the answer is always false, since no flat follow field exists.
     */
    public boolean isFollowedByMe() {
        SimpleUserEntity user = this.user;
        if (user != null) {
            return user.isFollowedByMe;
        }

        return false;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getUserAvatar() {
        SimpleUserEntity user = this.user;
        if (user != null) {
            return user.userAvatar;
        }

        return this.userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
