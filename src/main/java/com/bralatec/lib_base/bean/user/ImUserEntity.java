/*
 * Holds a chat-facing user profile that Gson fills from JSON, adding social info, statistics,
 * online, blacklist, mute and gag flags, location, chat language, greeting and shared friends to
 * the fields inherited from UserEntity. Two factories build special instances: a deregistered user
 * keyed by IM id, and an empty placeholder. Most members are plain accessors over these fields or
 * inherited ones. The BaseImUser methods route the IM id, user id, avatar and nickname through the
 * inherited lookups, so the fallbacks in UserEntity and SimpleUserEntity still apply.
 */
package com.bralatec.lib_base.bean.user;

import com.google.gson.annotations.SerializedName;
import com.bralatec.lib_base.bean.address.UserContactLocationEntity;
import com.bralatec.lib_base.bean.common.LanguageLevelEntity;
import com.bralatec.lib_base.bean.statistic.UserStatisticEntity;
import com.bralatec.lib_base.interf.BaseImUser;

import java.io.Serializable;
import java.util.List;

public class ImUserEntity extends UserEntity implements Serializable, BaseImUser {

    /**
     * Values intended for chatLanguage. The field accepts any int and is 0 when the JSON omits it,
     * which matches neither constant.
     */
    public static final int CHAT_LANGUAGE_EN = 1;
    public static final int CHAT_LANGUAGE_CN = 2;

    UserSocialInfoEntity userSocialInfo;
    UserStatisticEntity userStatistic;
    boolean online;
    @Deprecated
    protected boolean fromLocal;
    protected boolean blacklist;
    /**
     * Gson reads this from either the location or the userLocation key, and writes it back under
     * location.
     */
    @SerializedName(alternate = "userLocation", value = "location")
    UserContactLocationEntity location;
    int chatLanguage;
    String greeting;
    List<UserEntity> commonFriends;
    int commonFriendsCount;

    boolean gag;
    Boolean isDubious;
    String mobile;
    float match;

    /**
     * Only the IM id is set before the shared helper marks the object deregistered and overwrites
     * its name. The user id fields are left as they were.
     */
    public static ImUserEntity createUnregisterUser(String imId) {
        ImUserEntity imUserEntity = new ImUserEntity();
        imUserEntity.imId = imId;
        makeUnregisterUser(imUserEntity);
        return imUserEntity;
    }

    /**
     * Only isEmptyUser is set; every other field keeps its default, such as -1 for age and
     * birthday and null for the strings.
     */
    public static ImUserEntity createEmptyUser() {
        ImUserEntity imUserEntity = new ImUserEntity();
        imUserEntity.isEmptyUser = true;
        return imUserEntity;
    }

    long updatedTimestamp;

    public void setUpdatedTimestamp(long updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    public long getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    public boolean isBlacklist() {
        return blacklist;
    }

    public void setBlacklist(boolean blacklist) {
        this.blacklist = blacklist;
    }

    public int getChatLanguage() {
        return chatLanguage;
    }

    public void setChatLanguage(int chatLanguage) {
        this.chatLanguage = chatLanguage;
    }

    public String imId() {
        return imId;
    }

    /**
     * Filled from the JSON status key. There is no setter, and muteStatus() and getMuteStatus()
     * return this same value.
     */
    @SerializedName("status")
    protected String muteStatus;

    public boolean isGag() {
        return gag;
    }

    public void setGag(boolean gag) {
        this.gag = gag;
    }

    public String muteStatus() {
        return muteStatus;
    }

    public String getMuteStatus() {
        return muteStatus;
    }

    /**
     * A null isMyFan counts as not a fan.
     */
    public boolean isFan() {
        return isMyFan != null && isMyFan;
    }

    public void setFan(boolean fan) {
        isMyFan = fan;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public LanguageLevelEntity getLanguageLevel() {
        return languageLevel;
    }

    public void setLanguageLevel(LanguageLevelEntity languageLevel) {
        this.languageLevel = languageLevel;
    }

    public float getMatch() {
        return match;
    }

    public void setMatch(float match) {
        this.match = match;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Writes the inherited name field. getUserName in UserEntity still prefers a non-empty
     * userName, so the nickname shown by getBaseNickname may not change.
     */
    public void setName(String nic) {
        name = nic;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads and writes the same inherited imId field as imId() and getImId().
     */
    public String getRongYunId() {
        return imId;
    }

    public void setRongYunId(String imId) {
        this.imId = imId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public UserContactLocationEntity getLocation() {
        return location;
    }

    public void setLocation(UserContactLocationEntity location) {
        this.location = location;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getConstellationEn() {
        return constellationEn;
    }

    public void setConstellationEn(String constellationEn) {
        this.constellationEn = constellationEn;
    }

    /**
     * Returns the boxed value so callers can tell unknown (null) from false; unboxing it without a
     * null check throws.
     */
    public Boolean isDubious() {
        return isDubious;
    }

    public void setDubious(Boolean dubious) {
        isDubious = dubious;
    }

    public UserSocialInfoEntity getUserSocialInfo() {
        return userSocialInfo;
    }

    public void setUserSocialInfo(UserSocialInfoEntity userSocialInfo) {
        this.userSocialInfo = userSocialInfo;
    }

    public UserStatisticEntity getUserStatistic() {
        return userStatistic;
    }

    public void setUserStatistic(UserStatisticEntity userStatistic) {
        this.userStatistic = userStatistic;
    }

    public int getCommonFriendsCount() {
        return commonFriendsCount;
    }

    public void setCommonFriendsCount(int commonFriendsCount) {
        this.commonFriendsCount = commonFriendsCount;
    }

    public List<UserEntity> getCommonFriends() {
        return commonFriends;
    }

    public void setCommonFriends(List<UserEntity> commonFriends) {
        this.commonFriends = commonFriends;
    }

    /**
     * getBaseUserId resolves to userId, else id; getBaseNickname resolves to userName if
     * non-empty, else name.
     */
    @Override
    public String getBaseImId() {
        return getRongYunId();
    }

    @Override
    public String getBaseUserId() {
        return getUserIdString();
    }

    @Override
    public String getBaseAvatar() {
        return getAvatar();
    }

    @Override
    public String getBaseNickname() {
        return getUserName();
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    @Deprecated
    public boolean isFromLocal() {
        return fromLocal;
    }

    @Deprecated
    public void setFromLocal(boolean fromLocal) {
        this.fromLocal = fromLocal;
    }
}
