package com.bralatec.lib_base.bean.user;

import java.io.Serializable;

/**
 * The logged-in user's own profile: the user entity plus account details.
 */
public class UserProfileWrapperEntity implements Serializable {
    public UserProfileEntity userEntity;
    /** The account as IM sees it (its userType marks customer service, system and operator accounts). */
    public UserEntity userInfo;
    public String mobile;
    public String imId;
    public boolean realNameVerified;

    public UserProfileEntity getUserEntity() {
        return userEntity;
    }

    public boolean isRealNameVerified() {
        return realNameVerified;
    }

    /**
     * Basic info is there once the user has a name and a gender.
     */
    public boolean isHasBasicInfo() {
        return userEntity != null && userEntity.name != null && !userEntity.name.isEmpty()
                && userEntity.sex != null && !userEntity.sex.isEmpty();
    }

    public String getAvatar() {
        return userEntity == null ? null : userEntity.avatar;
    }

    public String getUserIdString() {
        return userEntity == null ? null : userEntity.getUserIdString();
    }
}
