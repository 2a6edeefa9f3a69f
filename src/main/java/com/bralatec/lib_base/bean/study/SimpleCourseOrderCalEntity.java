package com.bralatec.lib_base.bean.study;

import java.io.Serializable;

/**
 * The prices of an order worked out for a coupon and the points choice, with what points give.
 */
public class SimpleCourseOrderCalEntity extends CommonOrderEntity implements Serializable {
    private IntegralDiscountEntity integralDiscount;

    public IntegralDiscountEntity getIntegralDiscount() {
        return integralDiscount;
    }
}
