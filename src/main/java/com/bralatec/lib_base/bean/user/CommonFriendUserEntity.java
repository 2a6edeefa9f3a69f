package com.bralatec.lib_base.bean.user;

import com.bralatec.lib_base.bean.address.SimpleLocationEntity;

import java.util.List;

/**
 * A user as search and friend lists show them, with the follow state as seen by the current user
 * and the friends the two have in common.
 */
public class CommonFriendUserEntity extends UserEntity {

    private SimpleLocationEntity location;
    private List<UserEntity> commonFriends;
    private int commonFriendsCount;

    public String getRongYunId() {
        return imId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public SimpleLocationEntity getLocation() {
        return location;
    }

    public List<UserEntity> getCommonFriends() {
        return commonFriends;
    }

    public int getCommonFriendsCount() {
        return commonFriendsCount;
    }
}
