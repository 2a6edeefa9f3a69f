package com.bralatec.lib_base.bean.user;

/**
 * A user as search and friend lists show them, with the follow state as seen by the current user.
 */
public class CommonFriendUserEntity extends UserEntity {

    public String getRongYunId() {
        return imId;
    }
}
