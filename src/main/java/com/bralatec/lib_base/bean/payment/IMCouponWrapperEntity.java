package com.bralatec.lib_base.bean.payment;

import java.io.Serializable;

/**
 * A coupon that came as an IM message.
 */
public class IMCouponWrapperEntity implements Serializable {
    public CouponEntity coupon;
    public String name;
    public String rongYunId;

    public IMCouponWrapperEntity() {
    }

    public IMCouponWrapperEntity(CouponEntity coupon) {
        this.coupon = coupon;
    }
}
