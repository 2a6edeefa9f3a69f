/*
 * Contract for a post or vlog item that is both Serializable and Android Parcelable, so every
 * implementation must support both mechanisms. It exposes identity, labels, linked courses, audit
 * state, video metadata and sizes, Tencent-named token and file fields, the author, statistics,
 * location and rewards. Setters for the follow, like, course-cart and reward-list values let
 * callers update an item in place.
 */
package com.bralatec.lib_base.bean.media;

import com.bralatec.lib_base.bean.address.LocationEntity;
import com.bralatec.lib_base.bean.label.LabelEntity;
import com.bralatec.lib_base.bean.payment.UserRewardEntity;
import com.bralatec.lib_base.bean.statistic.CommonStatisticsEntity;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.study.SimpleAdvertiseCourseEntity;
import com.bralatec.lib_base.bean.user.SimpleUserInterface;

import java.io.Serializable;
import java.util.List;

public interface VLogMediaInterface extends Serializable, android.os.Parcelable {

    String id();

    /**
     * Returns a separate Serializable object for sharing, not necessarily the item itself.
     */
    Serializable toShareObject();

    List<LabelEntity> labels();

    List<CourseEntity> momentLinkCourse();

    SimpleAdvertiseCourseEntity course();

    /**
     * 帖子/Vlog审核状态
     */
    int auditStatus();

    /**
     * 检查是否处在审核中或审核失败的状态
     *
     * @see #auditStatus()
     */
    boolean isInAuditingOrFailed();


    String videoId();

    String videoCoverUrl();

    String videoSubject();

    String videoSummary();

    /**
     * Video size and cover size are separate pairs, so the cover may have different dimensions
     * from the video.
     */
    int videoWidth();

    int videoHeight();

    int videoCoverWidth();

    int videoCoverHeight();

    String tencentPSign();

    String tencentToken();

    String tencentFileId();

    /**
     * Author id as text; videoUser() returns the author object.
     */
    String videoUserId();

    SimpleUserInterface videoUser();

    CommonStatisticsEntity statistic();

    boolean isFollowUser();

    /**
     * Each boolean state here has a setter beside its reader, so the item's follow, like and
     * course-cart values can be changed in place.
     */
    void setFollowUser(boolean isFollowUser);

    boolean isLiked();

    void setLiked(boolean isLiked);

    boolean isInCourseCart();

    void setInCourseCart(boolean isInCourseCart);

    boolean isAdvertisement();

    // 帖子发布地址
    LocationEntity publishLocation();

    // 打赏列表
    List<UserRewardEntity> userRewardedList();

    /**
     * Write counterpart of userRewardedList().
     */
    void putUserRewardedList(List<UserRewardEntity> list);
}
