package com.bralatec.lib_base.bean.study;

import java.io.Serializable;

/**
 * The prices of an order worked out for a coupon and the points choice, with what points give.
 */
public class SimpleCourseOrderCalEntity extends CommonOrderEntity implements Serializable {
    private IntegralDiscountEntity integralDiscount;
    /** What choosing the whole plan saves, and what the courses left out would save more. */
    private float checkPriceDiscount;
    private float unCheckPriceDiscount;

    public float getCheckPriceDiscount() {
        return checkPriceDiscount;
    }

    public float getUnCheckPriceDiscount() {
        return unCheckPriceDiscount;
    }

    public IntegralDiscountEntity getIntegralDiscount() {
        return integralDiscount;
    }
}
