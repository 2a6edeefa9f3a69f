package com.bralatec.lib_common.utils;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Tells the screens that show coupons that one changed (status 1: used on an order).
 */
public class CouponHelper {
    public static final String EVENT_COUPON_STATUS = "event_coupon_status";

    public static void notifyCouponEvent(String couponId, int status) {
        LiveEventBus.get(EVENT_COUPON_STATUS).post(new String[]{couponId, String.valueOf(status)});
    }
}
