package com.bralatec.lib_base.bean.payment;

import com.bralatec.lib_base.bean.base.BaseEntity;
import com.bralatec.lib_base.bean.study.CourseEntity;

import java.io.Serializable;

/**
 * A coupon the user holds or is offered.
 */
public class CouponEntity extends BaseEntity {

    /**
     * userCondition of coupons only new users get.
     */
    public static final int USER_CONDITION_NEWER = 2;

    public String couponId;
    public String name;
    public String cover;
    public int type;
    public int status;
    public int userCondition;
    public double fixAmount;
    public long createTime;
    public long expireTime;
    public ShowInfoEntity showInfo;
    /**
     * A message telling that a coupon was received, not a coupon on offer.
     */
    public boolean successMsg;
    /**
     * The course the coupon is for, if any.
     */
    public CourseEntity couponCourseResponse;
    /**
     * Where the coupon was offered, so a course opened from it can tell its source.
     */
    public ExtraObject extraObject;
    /** Usable on the order it was asked for. */
    public boolean enableUse;
    /** Goes together with other coupons on one order. */
    public boolean multiple;
    public int couponConditionType;

    /** What the coupon takes off an order. */
    public float getPriceDiscount() {
        return (float) fixAmount;
    }

    public String getCouponId() {
        return couponId;
    }

    public boolean isCouponForNewer() {
        return userCondition == USER_CONDITION_NEWER;
    }

    public boolean isSuccessMsg() {
        return successMsg;
    }

    public boolean isCouponExpired() {
        return isCouponExpired(System.currentTimeMillis());
    }

    /** Expired as of the given time (e.g. the server-synced clock). */
    public boolean isCouponExpired(long now) {
        return expireTime > 0 && expireTime < now;
    }

    public static class ExtraObject implements Serializable {
        public Integer fromPage;
        public String fromPageArgsId;
    }
}
