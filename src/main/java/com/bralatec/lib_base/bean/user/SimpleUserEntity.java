/*
 * Base profile bean that Gson fills from server JSON and exposes through the SimpleUserInterface
 * accessors. Identity comes from userId, with a fallback to the inherited id, both as a string and
 * as a converted long. Static helpers create a deregistered user or convert an existing one in
 * place, and subclasses reuse makeUnregisterUser. The isUnregisterUser and isEmptyUser flags let
 * callers recognise these placeholder instances.
 */
package com.bralatec.lib_base.bean.user;

import com.google.gson.annotations.SerializedName;
import com.bralatec.lib_base.bean.base.BaseEntity;
import com.bralatec.lib_base.bean.common.LanguageLevelEntity;
import com.bralatec.lib_base.bean.study.StudyTargetEntity;

import java.io.Serializable;
import java.util.List;

public class SimpleUserEntity extends BaseEntity implements Serializable, SimpleUserInterface {

    /**
     * -1 marks a user type that was not supplied, because the initializer value stays when the
     * JSON key is absent.
     */
    public int userType = -1;
    public String userId;
    public String city;
    public int level;
    public String name;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("signature")
    public String signature;
    public String sex;
    /**
     * Both default to -1 when absent. RelationUserEntity falls back to otherUser's birthday or
     * age when its own is -1.
     */
    public long birthday = -1;
    public int age = -1;
    public String constellation;
    public String constellationEn;
    /**
     * 账户已注销的标识
     */
    protected boolean isUnregisterUser;
    protected boolean isEmptyUser;
    public LanguageLevelEntity languageLevel;
    protected List<StudyTargetEntity> studyTargetLabels;
    public String backgroundImage;
    @SerializedName("parttimer")
    public Boolean isPartTimer = null;

    public boolean isPartTimer() {
        return isPartTimer == null ? false : isPartTimer;
    }

    /**
     * Converts userId when it is non-null, otherwise the inherited id. Any exception thrown during
     * conversion gives -1L.
     */
    public long getUserIdLong() {
        try {
            return userId != null ? convertIdToLong(userId) : convertIdToLong(id);
        } catch (Exception e) {
            return -1L;
        }
    }

    /**
     * Returns userId whenever it is non-null, even if it is empty; only a null userId falls back
     * to id.
     */
    public String getUserIdString() {
        try {
            return userId != null ? userId : id;
        } catch (Exception e) {
            return null;
        }
    }

    public void setUserIdString(String userId) {
        this.userId = userId;
    }

    public LanguageLevelEntity getLanguageLevel() {
        return languageLevel;
    }

    public void setLanguageLevel(LanguageLevelEntity languageLevel) {
        this.languageLevel = languageLevel;
    }

    public List<StudyTargetEntity> getStudyTargetLabels() {
        return studyTargetLabels;
    }

    public void setStudyTargetLabels(List<StudyTargetEntity> studyTargetLabels) {
        this.studyTargetLabels = studyTargetLabels;
    }

    public String getUserName() {
        return name;
    }

    @Override
    public String userId() {
        return getUserIdString();
    }

    @Override
    public String name() {
        return getUserName();
    }

    /**
     * This class carries no IM id or pinyin, so both return null. UserEntity overrides imId() and
     * RelationUserEntity overrides namePinyin().
     */
    @Override
    public String imId() {
        return null;
    }

    @Override
    public String namePinyin() {
        return null;
    }

    @Override
    public String avatar() {
        return avatar;
    }

    @Override
    public String gender() {
        return sex;
    }

    @Override
    public long birthday() {
        return birthday;
    }

    @Override
    public int age() {
        return age;
    }

    @Override
    public String city() {
        return city;
    }

    /**
     * Stores the argument in id and leaves userId null, so getUserIdString and getUserIdLong fall
     * back to it.
     */
    public static SimpleUserEntity createUnregisterUser(String userIdOrImId) {
        SimpleUserEntity simpleUserEntity = new SimpleUserEntity();
        simpleUserEntity.id = userIdOrImId;
        makeUnregisterUser(simpleUserEntity);
        return simpleUserEntity;
    }

    /**
     * Mutates the given object in place: it sets the flag and overwrites name with a fixed display
     * string, leaving all other fields untouched. Passing null throws a NullPointerException.
     */
    public static void makeUnregisterUser(SimpleUserEntity simpleUserEntity) {
        simpleUserEntity.isUnregisterUser = true;
        simpleUserEntity.name = "此账户已注销";
    }

    public boolean isUnregisterUser() {
        return isUnregisterUser;
    }

    public boolean isEmptyUser() {
        return isEmptyUser;
    }

    /**
     * Only userId, name and avatar appear in the output.
     */
    @Override
    public String toString() {
        return "SimpleUserEntity{" +
                "userId=" + userId +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
