/*
 * Represents a relation list entry whose own fields may be sparse, and falls back to a nested
 * ImUserEntity, otherUser, for identity and profile values. Most BaseImUser and ImUserInterface
 * getters check this object first, then otherUser, then a default of an empty string or -1. User
 * id and nickname reverse that order and prefer otherUser. The stub factory produces an otherwise
 * empty instance flagged by isStubUserForFollow.
 */
package com.bralatec.lib_base.bean.user;

import android.text.TextUtils;

import com.bralatec.lib_base.bean.im.ImUserInterface;
import com.bralatec.lib_base.interf.BaseImUser;

public class RelationUserEntity extends UserEntity implements BaseImUser, ImUserInterface {

    protected ImUserEntity otherUser;
    protected String namePinyin;
    protected String greeting;

    private boolean isStubUserForFollow;

    public static RelationUserEntity createStubUser() {
        RelationUserEntity user = new RelationUserEntity();
        user.isStubUserForFollow = true;
        return user;
    }
    /**
     * Returns this object's flag when present, else otherUser's, else null, so callers can tell
     * unknown from false.
     */
    public Boolean isMyFan() {
        if (isMyFan != null) {
            return isMyFan;
        }

        if (otherUser != null && otherUser.isMyFan != null) {
            return otherUser.isMyFan;
        }

        return null;
    }

    /**
     * Reads only this object's own flag, unlike isMyFan(). A value held only by otherUser yields
     * false here.
     */
    public boolean isFan() {
        return isMyFan != null && isMyFan;
    }

    public Boolean isFollowedByMe() {
        if (isFollowedByMe != null) {
            return isFollowedByMe;
        }

        if (otherUser != null && otherUser.isFollowedByMe != null) {
            return otherUser.isFollowedByMe;
        }

        return null;
    }

    public boolean isStubUserForFollow() {
        return isStubUserForFollow;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ImUserEntity getOtherUser() {
        return otherUser;
    }

    public void setOtherUser(ImUserEntity imUser) {
        otherUser = imUser;
    }

    @Override
    public String getBaseImId() {
        // Example: with an empty imId and an otherUser whose rongYunId is "r1", the result is
        // "r1". With otherUser null, the result is "" rather than null.
        return TextUtils.isEmpty(imId) ? getOtherUser() == null ? "" : getOtherUser().getRongYunId() : imId;
    }

    @Override
    public String getBaseUserId() {
        // Prefers otherUser's id when it is non-empty. Otherwise it falls back to this object's
        // userId, then id.
        return getOtherUser() == null || TextUtils.isEmpty(getOtherUser().getId()) ? getUserIdString() : getOtherUser().getId();
    }

    @Override
    public String getBaseAvatar() {
        return TextUtils.isEmpty(avatar) ? getOtherUser() == null ? "" : getOtherUser().avatar() : avatar;
    }

    @Override
    public String getBaseNickname() {
        // If otherUser is missing, or its resolved name (userName, else name) is empty, this
        // returns this object's raw name field, which may be null.
        return getOtherUser() == null || TextUtils.isEmpty(getOtherUser().getUserName()) ? name : getOtherUser().getUserName();
    }

    public String getNamePinyin() {
        return namePinyin;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    @Override
    public String userId() {
        return getBaseUserId();
    }

    @Override
    public String imId() {
        return getBaseImId();
    }

    @Override
    public String name() {
        return getBaseNickname();
    }

    @Override
    public String namePinyin() {
        return namePinyin;
    }

    @Override
    public String avatar() {
        return getBaseAvatar();
    }

    @Override
    public String gender() {
        return TextUtils.isEmpty(sex) ? getOtherUser() == null ? "" : getOtherUser().gender() : sex;
    }

    @Override
    public long birthday() {
        return birthday == -1 ? getOtherUser() == null ? -1 : getOtherUser().birthday() : birthday;
    }

    @Override
    public int age() {
        // -1 is the unset marker from SimpleUserEntity. Example: an own age of -1 and an otherUser
        // age of 25 gives 25. An own age of 0 is returned as is.
        return age == -1 ? getOtherUser() == null ? -1 : getOtherUser().age() : age;
    }

    @Override
    public String city() {
        return TextUtils.isEmpty(city) ? getOtherUser() == null ? "" : getOtherUser().city() : city;
    }
}
