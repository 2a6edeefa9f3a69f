package com.bralatec.lib_base.bean.user;

import com.bralatec.lib_base.bean.member.VipCardEntity;
import com.bralatec.lib_base.bean.study.CourseEntity;

/**
 * A user's profile as another user (or the user) sees it.
 */
public class UserProfileEntity extends ImUserEntity {

    private VipCardEntity vipCard;

    public static UserProfileEntity createUnregisterUser(String userId) {
        UserProfileEntity entity = new UserProfileEntity();
        entity.id = userId;
        entity.userId = userId;
        makeUnregisterUser(entity);
        return entity;
    }

    @Override
    public String getIdString() {
        return getUserIdString();
    }

    public VipCardEntity getVipCard() {
        return vipCard;
    }

    /**
     * The third-party accounts bound to the user; null when the server sends none.
     */
    private UserAccountEntity account;

    public UserAccountEntity getAccount() {
        return account;
    }

    /**
     * The address of the user's voice introduction, if any.
     */
    private String voice;
    private CourseEntity studyingCourse;

    public String getVoice() {
        return voice;
    }

    public CourseEntity getStudyingCourse() {
        return studyingCourse;
    }

    public void setStudyingCourse(CourseEntity studyingCourse) {
        this.studyingCourse = studyingCourse;
    }
}
