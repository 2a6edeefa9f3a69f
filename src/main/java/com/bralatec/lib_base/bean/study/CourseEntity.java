/*
 * Models a course with its price, cover, labels, teachers, study progress, coupon and comments,
 * plus views derived from those fields. isPortrait decides orientation: a user choice, once set,
 * takes precedence over the server direction value. Some getters return an empty string, an empty
 * list or a new statistics object instead of null, while the others return the stored value as is.
 * The label and style lookups scan their lists in order and return the first match.
 */
package com.bralatec.lib_base.bean.study;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.bralatec.lib_base.bean.base.BaseEntity;
import com.bralatec.lib_base.bean.label.LabelEntity;
import com.bralatec.lib_base.bean.payment.CouponEntity;
import com.bralatec.lib_base.bean.statistic.CourseStatisticsEntity;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.bean.user.UserEntity;
import com.bralatec.lib_base.util.UrlUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseEntity extends BaseEntity implements Serializable, Cloneable, CourseInterface {
    private float challengeAmount;

    /**
     * Uses the user's choice once setUserDisplayPortrait has been called. Until then the field is
     * null and direction decides, with 2 meaning portrait. For example, direction 2 with a user
     * choice of false returns false.
     */
    public boolean isPortrait() {
        if(userDisplayPortrait != null){
            return userDisplayPortrait;
        }

        return direction == 2;
    }

    /**
     * Ignores any user choice and reports only the server direction, so it can differ from
     * isPortrait after setUserDisplayPortrait.
     */
    public boolean isRealPortrait(){
        return direction == 2;
    }

    /**
     * Boxed so that null means no choice has been made. The setter takes a primitive, so once set,
     * this class never returns the field to null.
     */
    private Boolean userDisplayPortrait;

    public void setUserDisplayPortrait(boolean userDisplayPortrait) {
        this.userDisplayPortrait = userDisplayPortrait;
    }

    /**
     * 方向，2 为竖屏
     */
    private int direction;

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Backed by the JSON key inCart through the annotation on the field below.
     */
    public boolean isInCourseCart() {
        return isInCourseCart;
    }

    public void setInCourseCart(boolean inCourseCart) {
        isInCourseCart = inCourseCart;
    }

    /**
     * 是否已加入购物车
     */
    @SerializedName("inCart")
    private boolean isInCourseCart;
    /**
     * isBought and isApply both read this one field, so they always agree.
     */
    private boolean apply;

    public boolean isBought() {
        return apply;
    }

    public boolean isApply() {
        return apply;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    /**
     * Stored as an int here, whereas CommonOrderEntity keeps its integral as a string.
     */
    private int integral;
    private String code;
    private CourseStatisticsEntity courseStatistic;
    private String cover;
    private int coverHeight;
    private int coverWidth;
    private long createTime;
    private String detail;

    private CoursePeriodEntity lastStudyPeriod;
    private boolean like;
    private String name;
    private boolean open;
    private float price;
    /**
     * 原价
     */
    private float originalPrice;
    private String summary;
    private long updateTime;

    /**
     * 最近查看时间
     */
    private long viewTime;
    /**
     * 课程难度、程度
     */
    private int degreeOfDifficulty;

    /**
     * 佣金
     */
    protected float commission;

    private List<LabelEntity> labels;
    private List<ChatmateUserEntity> teachers;
    private StudyStatusEntity studyStatus;
    private List<UserEntity> applyUsers;
    private Integer bookingStatus;
    /**
     * 优惠券
     */
    private CouponEntity coupon;
    /**
     * 使用优惠券后的价格
     */
    private Float afterCouponPrice;

    private List<CourseCommentEntity> comments;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * When no statistics are stored, returns a new empty object without saving it in the field, so
     * each such call builds a fresh one.
     */
    public CourseStatisticsEntity getCourseStatistic() {
        return courseStatistic == null ? new CourseStatisticsEntity() : courseStatistic;
    }

    public void setCourseStatistic(CourseStatisticsEntity courseStatistic) {
        this.courseStatistic = courseStatistic;
    }

    /**
     * Null becomes an empty string. Otherwise the caller gets the result of
     * UrlUtils.getEntireAvatar, not the raw field.
     */
    public String getCover() {
        if (cover == null) return "";
        return UrlUtils.getEntireAvatar(cover);
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(int coverHeight) {
        this.coverHeight = coverHeight;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getViewTime() {
        return viewTime;
    }

    public void setViewTime(long viewTime) {
        this.viewTime = viewTime;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Returns the id field from BaseEntity, which this class reaches directly.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CoursePeriodEntity getLastStudyPeriod() {
        return lastStudyPeriod;
    }

    public void setLastStudyPeriod(CoursePeriodEntity lastStudyPeriod) {
        this.lastStudyPeriod = lastStudyPeriod;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    /**
     * TextUtils.isEmpty is true for both null and an empty string, so this never returns null.
     */
    public String getName() {
        if (TextUtils.isEmpty(name)) {
            return "";
        } else {
            return name;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getCommission() {
        return commission;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public List<LabelEntity> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelEntity> labels) {
        this.labels = labels;
    }

    public List<ChatmateUserEntity> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<ChatmateUserEntity> teachers) {
        this.teachers = teachers;
    }

    public StudyStatusEntity getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(StudyStatusEntity studyStatus) {
        this.studyStatus = studyStatus;
    }

    /**
     * Returns a new empty list when none is stored; items added to that list are not kept on the
     * course.
     */
    public List<UserEntity> getApplyUsers() {
        return applyUsers == null ? new ArrayList<>() : applyUsers;
    }

    public void setApplyUsers(List<UserEntity> applyUsers) {
        this.applyUsers = applyUsers;
    }

    /**
     * Boxed, so this can return null when no booking status was supplied. Unboxing it into an int
     * without a check would throw.
     */
    public Integer getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(Integer bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public CouponEntity getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponEntity coupon) {
        this.coupon = coupon;
    }

    /**
     * Boxed, so null means no coupon price was supplied, which is distinct from a price of 0.
     */
    public Float getAfterCouponPrice() {
        return afterCouponPrice;
    }

    public void setAfterCouponPrice(Float afterCouponPrice) {
        this.afterCouponPrice = afterCouponPrice;
    }

    public int getDegreeOfDifficulty() {
        return degreeOfDifficulty;
    }

    public void setDegreeOfDifficulty(int degreeOfDifficulty) {
        this.degreeOfDifficulty = degreeOfDifficulty;
    }

    /**
     * Like getApplyUsers, a missing list yields a new empty list that is not stored.
     */
    public List<CourseCommentEntity> getComments() {
        return comments == null ? new ArrayList<>() : comments;
    }

    public void setComments(List<CourseCommentEntity> comments) {
        this.comments = comments;
    }

    public float getChallengeAmount() {
        return challengeAmount;
    }

    public void setChallengeAmount(float challengeAmount) {
        this.challengeAmount = challengeAmount;
    }

    /**
     * Joins at most the first two label names with " | ". For labels A, B and C it returns "A |
     * B", and for a null or empty list it returns an empty string.
     */
    public String getLabelsText() {
        if (this.labels == null) return "";

        int labelSize = labels.size();
        if (labelSize == 1) {
            return labels.get(0).name;
        }

        if (labelSize > 1) {
            return labels.get(0).name + " | " + labels.get(1).name;
        }

        return "";
    }

    /**
     * Declaring Cloneable on this class lets an inherited Object.clone copy the object instead of
     * throwing CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private List<TextStyleEntity> courseStyles;

    public List<TextStyleEntity> getCourseStyles() {
        return courseStyles;
    }

    public void setCourseStyles(List<TextStyleEntity> courseStyles) {
        this.courseStyles = courseStyles;
    }

    /**
     * Returns the first style whose module equals the given name. It returns null for an empty
     * name, a null style list or no match.
     */
    public TextStyleEntity getTextStyle(String module){
        if(!TextUtils.isEmpty(module) && courseStyles != null){
            for (TextStyleEntity courseStyle : courseStyles) {
                if(module.equals(courseStyle.getModule())){
                    return courseStyle;
                }
            }
        }

        return null;
    }

    /**
     * Returns the name of the first label whose subject is SPEAK_ENGLISH_CATEGORY, or an empty
     * string. The constant is on the left of equals, so a null subject simply fails to match.
     */
    public String getSpeakEnglishLabel(){
        if (labels != null){
            for (LabelEntity label : labels) {
                if("SPEAK_ENGLISH_CATEGORY".equals(label.getSubject())){
                    return label.name;
                }
            }
        }

        return "";
    }
}
