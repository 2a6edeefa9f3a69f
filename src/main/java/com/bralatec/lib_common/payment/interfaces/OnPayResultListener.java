package com.bralatec.lib_common.payment.interfaces;

/**
 * Result of a third-party payment: success, the channel's result code and its message.
 */
public interface OnPayResultListener {
    void onCallback(boolean success, int errorCode, String result);
}
