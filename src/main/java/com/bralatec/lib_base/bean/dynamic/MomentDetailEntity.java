/*
 * Holds the full data of one moment: its author, its media (images, or one video with its cover
 * size), its audit state, labels, linked courses, location and counters. Most fields are private
 * with getters. createTime, courses, like and follow are public, so callers such as the vlog
 * wrapper read and flip them directly.
 */
package com.bralatec.lib_base.bean.dynamic;

import com.bralatec.lib_base.bean.address.SimpleLocationEntity;
import com.bralatec.lib_base.bean.base.BaseEntity;
import com.bralatec.lib_base.bean.label.LabelEntity;
import com.bralatec.lib_base.bean.media.RichMediaEntity;
import com.bralatec.lib_base.bean.media.VideoMediaEntity;
import com.bralatec.lib_base.bean.statistic.CommonStatisticsEntity;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.user.UserEntity;

import java.util.List;

public class MomentDetailEntity extends BaseEntity {
    private UserEntity user;
    /**
     * TEXT, IMAGE or VIDEO.
     */
    private String mediaType;
    private String userId;
    private String summary;
    private String cover;
    private int mediaCoverHeight;
    private int mediaCoverWidth;
    /**
     * 0 in review, 1 passed, 2 refused (failureReason says why).
     */
    private Integer auditStatus;
    private String failureReason;
    private String openType;
    public long createTime;
    public List<CourseEntity> courses;
    private List<LabelEntity> labels;
    private SimpleLocationEntity location;
    private List<RichMediaEntity> imageMedias;
    private VideoMediaEntity videoMedia;
    private CommonStatisticsEntity momentStatistic;
    public boolean like;
    /**
     * Whether I follow the author.
     */
    public boolean follow;

    public UserEntity getUser() {
        return user;
    }

    public String getMediaType() {
        return mediaType;
    }

    /**
     * The author's user id.
     */
    public String getUserIdBy() {
        // Prefers the plain userId field. When that is null it falls back to the embedded user's
        // getUserIdString(), and it gives null when both are missing.
        return userId != null ? userId : user != null ? user.getUserIdString() : null;
    }

    public String getSummary() {
        return summary;
    }

    public String getCover() {
        return cover;
    }

    public int getMediaCoverHeight() {
        return mediaCoverHeight;
    }

    public int getMediaCoverWidth() {
        return mediaCoverWidth;
    }

    /**
     * Boxed, so a missing status stays null; unboxing it without a check throws
     * NullPointerException.
     */
    public Integer getAuditStatus() {
        return auditStatus;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public String getOpenType() {
        return openType;
    }

    public List<LabelEntity> getLabels() {
        return labels;
    }

    public SimpleLocationEntity getLocation() {
        return location;
    }

    public List<RichMediaEntity> getImageMedias() {
        return imageMedias;
    }

    public VideoMediaEntity getVideoMedia() {
        return videoMedia;
    }

    public CommonStatisticsEntity getMomentStatistic() {
        return momentStatistic;
    }

    /**
     * Returns the same object as getMomentStatistic, so changes made through either name land in
     * one shared counter set.
     */
    public CommonStatisticsEntity getStatistics() {
        return momentStatistic;
    }
}
