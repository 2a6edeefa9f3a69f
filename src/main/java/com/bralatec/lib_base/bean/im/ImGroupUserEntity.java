/*
 * Group-member record that extends UserEntity with a group id, join and exit times and a mute
 * status, and exposes the same data through the BaseImUser and GroupUserInterface methods. Those
 * interface methods delegate to the getters, so getBaseImId reads imId through getRongYunId and
 * userId() goes through getBaseUserId. Mute status lives in one field that both setMuteStatus and
 * updateMuteStatus write.
 */
package com.bralatec.lib_base.bean.im;

import com.google.gson.annotations.SerializedName;
import com.bralatec.lib_base.bean.user.UserEntity;
import com.bralatec.lib_base.interf.BaseImUser;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.io.Serializable;

public class ImGroupUserEntity extends UserEntity implements Serializable, BaseImUser, GroupUserInterface {

    String chatGroupId;
    String exitTime;
    String joinTime;

    /**
     * Gson fills this from the JSON key status, not muteStatus.
     */
    @SerializedName(value = "status")
    protected String muteStatus;

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public String getExitTime() {
        return exitTime;
    }

    public void setExitTime(String exitTime) {
        this.exitTime = exitTime;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Backed by the inherited imId field; the setter below writes the same field.
     */
    public String getRongYunId() {
        return imId;
    }

    public void setRongYunId(String rongYunId) {
        this.imId = rongYunId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMuteStatus() {
        return muteStatus;
    }

    public void setMuteStatus(String status) {
        muteStatus = status;
    }

    @Override
    public String getBaseImId() {
        return getRongYunId();
    }

    /**
     * Converts the inherited userId to text; userId() returns this same string.
     */
    @Override
    public String getBaseUserId() {
        return String.valueOf(userId);
    }

    @Override
    public String getBaseAvatar() {
        return getAvatar();
    }

    /**
     * Uses the inherited getUserName(), while name() uses getName(), so the two can differ for the
     * same member.
     */
    @Override
    public String getBaseNickname() {
        return getUserName();
    }

    @Override
    public String userId() {
        return getBaseUserId();
    }

    @Override
    public String name() {
        return getName();
    }

    /**
     * Returns one index letter for the first character of the name. Null or empty names give "#".
     * pinyin4j gives readings for Chinese characters and null for others, so the code takes the
     * first letter of the first reading or else the character itself, then uppercases it. For
     * example, "张三" gives "zhang1", so the result is "Z". "bob" gives no reading, so the result is
     * "B". "3x" yields '3', which is outside A to Z, so the result is "#".
     */
    @Override
    public String namePinyin() {
        String name = getName();
        if (name == null || name.isEmpty()) {
            return "#";
        }
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
        char first = Character.toUpperCase(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : name.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    @Override
    public String avatar() {
        return getAvatar();
    }

    @Override
    public String muteStatus() {
        return muteStatus;
    }

    /**
     * Writes the same field as setMuteStatus, so either path changes what muteStatus() returns.
     */
    @Override
    public void updateMuteStatus(String status) {
        muteStatus = status;
    }
}
