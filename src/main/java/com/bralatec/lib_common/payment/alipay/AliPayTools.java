package com.bralatec.lib_common.payment.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bralatec.lib_common.payment.interfaces.OnPayResultListener;

/**
 * Stand-in for Alipay app payment (a billing service that is not here): no payment is ever made.
 * Every order string answers Alipay's "not completed" code 6001 on the main thread, so orders stay
 * unpaid and the caller's unpaid path runs.
 */
public class AliPayTools {
    public static final int CODE_NOT_COMPLETED = 6001;

    public void aliPay(Activity activity, String orderInfo, OnPayResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onCallback(false, CODE_NOT_COMPLETED, "支付未完成");
            }
        });
    }
}
