package com.bralatec.lib_base.bean.study;

import java.io.Serializable;

/**
 * Points on an order: the user's points (integralAmount), the points usable (integral) and the
 * money and coins they take off.
 */
public class IntegralDiscountEntity implements Serializable {
    private float integral;
    private float integralAmount;
    private float priceDiscount;
    private float coinDiscount;

    public float getIntegral() {
        return integral;
    }

    public float getIntegralAmount() {
        return integralAmount;
    }

    public float getPriceDiscount() {
        return priceDiscount;
    }

    public float getCoinDiscount() {
        return coinDiscount;
    }
}
