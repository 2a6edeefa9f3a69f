/*
 * Extends ImUserEntity with what a profile page shows: the VIP card, the bound accounts, the voice
 * introduction and its length, the course being studied, and seven label lists, all read through
 * getters. Only the studying course has a setter, so it is the one field here that can be replaced
 * after the entity is built. createUnregisterUser builds a profile from a user id alone.
 */
package com.bralatec.lib_base.bean.user;

import com.bralatec.lib_base.bean.label.SimpleLabelEntity;
import com.bralatec.lib_base.bean.member.VipCardEntity;
import com.bralatec.lib_base.bean.study.CourseEntity;

import java.util.List;

/**
 * A user's profile as another user (or the user) sees it.
 */
public class UserProfileEntity extends ImUserEntity {

    private VipCardEntity vipCard;

    /**
     * Puts the same value in both id and userId before makeUnregisterUser gets the entity; for
     * example, createUnregisterUser("42") yields id "42" and userId "42".
     */
    public static UserProfileEntity createUnregisterUser(String userId) {
        UserProfileEntity entity = new UserProfileEntity();
        entity.id = userId;
        entity.userId = userId;
        makeUnregisterUser(entity);
        return entity;
    }

    /**
     * Answers with getUserIdString's value, so any caller of getIdString on a profile gets the
     * user id string.
     */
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
     * The voice introduction: its address (empty when none is recorded) and length in seconds.
     */
    private String voice;
    private int voiceDuration;
    /**
     * Unlike every other field here, this one can be replaced through setStudyingCourse.
     */
    private CourseEntity studyingCourse;

    /**
     * Each list stays null until it is filled. The getters hand out these lists themselves rather
     * than copies, so a change to a returned list changes the profile.
     */
    private List<SimpleLabelEntity> dispositions;
    private List<SimpleLabelEntity> favoriteFilmGenres;
    private List<SimpleLabelEntity> momentLabels;
    private List<SimpleLabelEntity> snippetLabels;
    private List<SimpleLabelEntity> favoriteFoodGenres;
    private List<SimpleLabelEntity> favoriteGameGenres;
    private List<SimpleLabelEntity> favoriteMusicGenres;

    public String getVoice() {
        return voice;
    }

    public CourseEntity getStudyingCourse() {
        return studyingCourse;
    }

    public void setStudyingCourse(CourseEntity studyingCourse) {
        this.studyingCourse = studyingCourse;
    }

    public int getVoiceDuration() {
        return voiceDuration;
    }

    public List<SimpleLabelEntity> getDispositions() {
        return dispositions;
    }

    public List<SimpleLabelEntity> getFavoriteFilmGenres() {
        return favoriteFilmGenres;
    }

    public List<SimpleLabelEntity> getMomentLabels() {
        return momentLabels;
    }

    public List<SimpleLabelEntity> getSnippetLabels() {
        return snippetLabels;
    }

    public List<SimpleLabelEntity> getFavoriteFoodGenres() {
        return favoriteFoodGenres;
    }

    public List<SimpleLabelEntity> getFavoriteGameGenres() {
        return favoriteGameGenres;
    }

    public List<SimpleLabelEntity> getFavoriteMusicGenres() {
        return favoriteMusicGenres;
    }
}
