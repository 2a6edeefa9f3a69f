/*
 * Extends the simple profile with relationship flags, the IM id and English name variants. Each
 * flag is boxed, so it stays null when its key is absent. The boolean getters such as isFollow
 * treat null as false, and the name getters prefer userName over name. getUserRelation combines
 * the flags with the raw buttonStatus string through UserEntityHelper to produce an int relation
 * code.
 */
package com.bralatec.lib_base.bean.user;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.bralatec.lib_base.util.UserEntityHelper;

public class UserEntity extends SimpleUserEntity {
    /**
     * Read from the fan, friend, follow and mutual keys; null means the key was absent or null.
     */
    @SerializedName("fan")
    public Boolean isMyFan = null;

    @SerializedName("friend")
    public Boolean isMyFriend;

    @SerializedName("follow")
    public Boolean isFollowedByMe;

    @SerializedName("mutual")
    public Boolean isFollowMutual = null;

    protected String nameEn;
    protected String userName;
    protected String userNameEn;

    @SerializedName("buttonStatus")
    protected String relationInternal;

    @SerializedName("rongYunId")
    public String imId;

    /**
     * Sets both the user id and the IM id before marking the object deregistered, so both
     * identifiers remain available.
     */
    public static UserEntity createUnregisterUser(String userId, String imId) {
        UserEntity simpleUserEntity = new UserEntity();
        simpleUserEntity.id = userId;
        simpleUserEntity.imId = imId;
        makeUnregisterUser(simpleUserEntity);
        return simpleUserEntity;
    }

    public boolean isFollow() {
        return isFollowedByMe != null && isFollowedByMe;
    }

    public void setFollow(boolean isFollowedByMe) {
        this.isFollowedByMe = isFollowedByMe;
    }

    public boolean isMutual() {
        return isFollowMutual != null && isFollowMutual;
    }

    public void setMutual(boolean isFollowMutual) {
        this.isFollowMutual = isFollowMutual;
    }

    public boolean isFriend() {
        return isMyFriend != null && isMyFriend;
    }

    public void setFriend(boolean isMyFriend) {
        this.isMyFriend = isMyFriend;
    }

    public String getImId() {
        return imId;
    }

    public String imId() {
        return imId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNameEn(String userNameEn) {
        this.userNameEn = userNameEn;
    }

    /**
     * Example: a userName of "" with a name of "Ann" returns "Ann", while a userName of "A"
     * returns "A".
     */
    public String getUserName() {
        return TextUtils.isEmpty(userName) ? name : userName;
    }

    public String getUserNameEn() {
        return TextUtils.isEmpty(userNameEn) ? nameEn : userNameEn;
    }

    @Deprecated
    public String getButtonStatus() {
        // Never returns null: an absent buttonStatus becomes an empty string.
        return relationInternal == null ? "" : relationInternal;
    }

    @Deprecated
    public void setButtonStatus(String buttonStatus) {
        relationInternal = buttonStatus;
    }

    /**
     * 用户关系
     */
    public int getUserRelation() {
        // When mutual is unknown (null), the friend flag stands in for it, and a null friend flag
        // counts as false. The follow and fan flags are passed boxed and may be null.
        boolean isMutual = isFollowMutual == null ? isFriend() : isFollowMutual;
        return UserEntityHelper.getUserRelation(relationInternal, isMutual, isFollowedByMe, isMyFan);
    }
}
