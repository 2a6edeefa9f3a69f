package com.bralatec.lib_base.net.error;

import android.text.TextUtils;

import com.bralatec.lib_base.util.ToastUtil;

public final class ErrorHandler {

    private ErrorHandler() {
    }

    /**
     * True when the error is a business code error with one of the given codes.
     */
    public static boolean isInterestedBusinessError(BusinessErrorException e, int... codes) {
        if (e == null || !e.isBusinessCodeError()) {
            return false;
        }
        for (int code : codes) {
            if (e.getCode() == code) {
                return true;
            }
        }
        return false;
    }

    public static void showErrorMessage(BusinessErrorException e) {
        showErrorMessage(e, false, null, 0, false, null);
    }

    /**
     * With replace set and a business error of the given code, replacement is shown instead of
     * the server text. defaultMsg is shown when the error carries no text.
     */
    public static void showErrorMessage(BusinessErrorException e, boolean replace, String replacement,
                                        int code, boolean longDuration, String defaultMsg) {
        if (e == null) {
            return;
        }
        String msg = replace && isInterestedBusinessError(e, code) ? replacement : e.getMsg();
        if (TextUtils.isEmpty(msg)) {
            msg = defaultMsg != null ? defaultMsg : e.getMessage();
        }
        if (TextUtils.isEmpty(msg) || BusinessExceptionCodes.isTokenExpiredException(e)) {
            return;
        }
        ToastUtil.showCenter(msg, longDuration ? 3500 : 2000);
    }
}
