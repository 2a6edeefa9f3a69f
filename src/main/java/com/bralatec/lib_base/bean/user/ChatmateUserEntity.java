/*
 * Extends the IM user with a chat-mate's teaching profile: school, years, student count, level,
 * album pictures and experience text. It also holds application details such as summary, ID card,
 * voice intro, fail reason and audit state, plus labels, videos, albums and qualification media.
 * Package-private fields are read through getters. auditStatus and bookingStatus are the only
 * fields with setters.
 */
package com.bralatec.lib_base.bean.user;

import com.bralatec.lib_base.bean.common.SimpleLabelOrCategoryEntity;
import com.bralatec.lib_base.bean.media.RichMediaEntity;

import java.util.List;

/**
 * A user who teaches as a chat mate.
 */
public class ChatmateUserEntity extends ImUserEntity {

    public String school;
    public int teachingYears;
    public int studentCount;
    /**
     * 0 when the teacher has no level yet.
     */
    public int teacherLevel;
    /**
     * Picture addresses of the teacher's album.
     */
    public List<String> album;
    public String experiences;

    public String getExperiences() {
        return experiences;
    }

    String summary;
    String failReason;
    String idCard;
    /**
     * teachAge is separate from the public teachingYears; each getter reads only its own field.
     */
    int teachAge;
    String voice;
    int voiceDuration;
    /**
     * 0 under review, 1 passed, 2 refused.
     */
    int auditStatus;
    /**
     * Integer rather than int, so a missing booking state stays null instead of becoming 0.
     */
    Integer bookingStatus;
    List<SimpleLabelOrCategoryEntity> labels;
    List<RichMediaEntity> videos;
    List<RichMediaEntity> albums;
    List<RichMediaEntity> qualification;

    /**
     * Delegates to the inherited getUserIdLong, giving the id as a long.
     */
    public long getUserId() {
        return getUserIdLong();
    }

    /**
     * The record the server gives a user who never applied.
     */
    public boolean isEmptyChatUser() {
        // Tests only the inherited id: a record without one counts as empty, whatever its other
        // fields hold.
        return id == null;
    }

    public String getSummary() {
        return summary;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getIdCard() {
        return idCard;
    }

    public int getTeachAge() {
        return teachAge;
    }

    /** The chat-mate's level (the user's level field). */
    public Integer getLevel() {
        return level;
    }

    public String getVoice() {
        return voice;
    }

    public int getVoiceDuration() {
        return voiceDuration;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Integer getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(Integer bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public List<SimpleLabelOrCategoryEntity> getLabels() {
        return labels;
    }

    public List<RichMediaEntity> getVideos() {
        return videos;
    }

    public List<RichMediaEntity> getAlbums() {
        return albums;
    }

    public List<RichMediaEntity> getQualification() {
        return qualification;
    }

    public String getSchool() {
        return school;
    }
}
