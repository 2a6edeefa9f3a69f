/*
 * Adapts a feed item holding a moment to the vlog media interface the player reads. Nearly every
 * getter goes through moment() and, for video fields, also through video(). Each returns null, 0
 * or false when either is missing, so an item without a moment or a video still answers without
 * throwing. Only inCourseCart and the reward list live in this wrapper; follow and like are
 * written back into the moment itself.
 */
package com.bralatec.lib_base.bean.dynamic;

import android.os.Parcel;

import com.bralatec.lib_base.bean.address.LocationEntity;
import com.bralatec.lib_base.bean.address.SimpleLocationEntity;
import com.bralatec.lib_base.bean.label.LabelEntity;
import com.bralatec.lib_base.bean.media.VLogMediaInterface;
import com.bralatec.lib_base.bean.media.VideoMediaEntity;
import com.bralatec.lib_base.bean.payment.UserRewardEntity;
import com.bralatec.lib_base.bean.statistic.CommonStatisticsEntity;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.study.SimpleAdvertiseCourseEntity;
import com.bralatec.lib_base.bean.user.SimpleUserInterface;
import com.bralatec.lib_base.bean.user.UserEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A video moment of the feed as the full-screen vlog player plays it.
 */
public class MomentVlogWrapperEntity implements VLogMediaInterface {

    /**
     * Must be non-null, because moment() dereferences it on every call without a check.
     */
    private final DynamicWrapperEntity entity;
    private boolean inCourseCart;
    private List<UserRewardEntity> rewarded;

    public MomentVlogWrapperEntity(DynamicWrapperEntity entity) {
        this.entity = entity;
    }

    public DynamicWrapperEntity getEntity() {
        return entity;
    }

    /**
     * Re-reads the moment on each call, so changes to the wrapped item show up at once.
     */
    private MomentDetailEntity moment() {
        return entity.getMoment();
    }

    private VideoMediaEntity video() {
        return moment() == null ? null : moment().getVideoMedia();
    }

    @Override
    public String id() {
        return moment() == null ? null : moment().getId();
    }

    @Override
    public Serializable toShareObject() {
        return entity;
    }

    @Override
    public List<LabelEntity> labels() {
        return moment() == null ? null : moment().getLabels();
    }

    @Override
    public List<CourseEntity> momentLinkCourse() {
        return moment() == null ? null : moment().courses;
    }

    @Override
    public SimpleAdvertiseCourseEntity course() {
        // Moment items carry no advertised course; their linked courses come from momentLinkCourse
        // instead.
        return null;
    }

    /** 1 passed, 0 in review, 2 refused. */
    @Override
    public int auditStatus() {
        // A missing moment or a null status counts as 1, passed. So isInAuditingOrFailed is true
        // only for an explicit value other than 1, such as 0 or 2.
        Integer status = moment() == null ? null : moment().getAuditStatus();
        return status == null ? 1 : status;
    }

    @Override
    public boolean isInAuditingOrFailed() {
        return auditStatus() != 1;
    }

    @Override
    public String videoId() {
        return video() == null ? null : video().getId();
    }

    @Override
    public String videoCoverUrl() {
        // Prefers the video's own cover. If there is no video or its cover is null, it falls back
        // to the moment cover, and then to null.
        return video() != null && video().getCover() != null ? video().getCover() : moment() == null ? null : moment().getCover();
    }

    @Override
    public String videoSubject() {
        // The same subject label for every wrapped item, whatever the feed item's subject field
        // holds.
        return "MOMENT";
    }

    @Override
    public String videoSummary() {
        return moment() == null ? null : moment().getSummary();
    }

    @Override
    public int videoWidth() {
        return video() == null ? 0 : video().getWidth();
    }

    @Override
    public int videoHeight() {
        return video() == null ? 0 : video().getHeight();
    }

    @Override
    public int videoCoverWidth() {
        return moment() == null ? 0 : moment().getMediaCoverWidth();
    }

    @Override
    public int videoCoverHeight() {
        return moment() == null ? 0 : moment().getMediaCoverHeight();
    }

    @Override
    public String tencentPSign() {
        return video() == null ? null : video().getpSign();
    }

    @Override
    public String tencentToken() {
        return video() == null ? null : video().getToken();
    }

    @Override
    public String tencentFileId() {
        return video() == null ? null : video().getFileId();
    }

    @Override
    public String videoUserId() {
        return moment() == null ? null : moment().getUserIdBy();
    }

    @Override
    public SimpleUserInterface videoUser() {
        return moment() == null ? null : moment().getUser();
    }

    @Override
    public CommonStatisticsEntity statistic() {
        return moment() == null ? null : moment().getMomentStatistic();
    }

    @Override
    public boolean isFollowUser() {
        UserEntity user = moment() == null ? null : moment().getUser();
        // True if either the moment's follow flag or its user's follow flag is set; && binds
        // tighter than ||, so each side is checked on its own.
        return moment() != null && moment().follow || user != null && user.isFollow();
    }

    @Override
    public void setFollowUser(boolean isFollowUser) {
        // Writes both places that isFollowUser reads, so a later read agrees with the value just
        // set.
        UserEntity user = moment() == null ? null : moment().getUser();
        if (moment() != null) {
            moment().follow = isFollowUser;
        }
        if (user != null) {
            user.setFollow(isFollowUser);
        }
    }

    @Override
    public boolean isLiked() {
        return moment() != null && moment().like;
    }

    @Override
    public void setLiked(boolean isLiked) {
        if (moment() != null) {
            moment().like = isLiked;
        }
    }

    @Override
    public boolean isInCourseCart() {
        return inCourseCart;
    }

    @Override
    public void setInCourseCart(boolean isInCourseCart) {
        // Kept only in this wrapper and not in the feed item, so it does not survive writeToParcel
        // and CREATOR.
        inCourseCart = isInCourseCart;
    }

    @Override
    public boolean isAdvertisement() {
        return false;
    }

    @Override
    public LocationEntity publishLocation() {
        SimpleLocationEntity location = moment() == null ? null : moment().getLocation();
        // A null location passes through the cast as null, and an object already of the richer
        // type is returned as it is. Any other location is wrapped in a new LocationEntity.
        if (location == null || location instanceof LocationEntity) {
            return (LocationEntity) location;
        }
        return new LocationEntity(location);
    }

    /** Parcelled as its feed item's serialized form. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the feed item is written. CREATOR builds a new wrapper around it, so on that side
        // inCourseCart starts as false and the reward list as null.
        dest.writeSerializable(entity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MomentVlogWrapperEntity> CREATOR = new Creator<MomentVlogWrapperEntity>() {
        @Override
        public MomentVlogWrapperEntity createFromParcel(Parcel in) {
            // The read must match writeToParcel: a single serializable, cast back to the feed item
            // type.
            return new MomentVlogWrapperEntity((DynamicWrapperEntity) in.readSerializable());
        }

        @Override
        public MomentVlogWrapperEntity[] newArray(int size) {
            return new MomentVlogWrapperEntity[size];
        }
    };

    @Override
    public List<UserRewardEntity> userRewardedList() {
        return rewarded;
    }

    @Override
    public void putUserRewardedList(List<UserRewardEntity> list) {
        // Stores the list reference as given; null is allowed, and userRewardedList returns null
        // until a list is put.
        rewarded = list;
    }
}
