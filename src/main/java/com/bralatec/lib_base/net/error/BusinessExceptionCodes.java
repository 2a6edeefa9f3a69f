/*
 * The predicates go through ErrorHandler.isInterestedBusinessError, so they are false for null and
 * for network, parse or unknown errors, and match only a business code error with the exact code.
 */
package com.bralatec.lib_base.net.error;

/**
 * Server codes of the {code, msg, data} envelope that callers treat specially.
 */
public final class BusinessExceptionCodes {

    public static final int SUCCESS = 200;
    public static final int TOKEN_EXPIRED = 401;
    public static final int DEVICE_KICKOUT = 402;
    public static final int USER_UNREGISTER = 3001;
    public static final int ORDER_REPEAT_CONFIRM = 7001;

    private BusinessExceptionCodes() {
    }

    public static boolean isTokenExpiredException(BusinessErrorException e) {
        return ErrorHandler.isInterestedBusinessError(e, TOKEN_EXPIRED);
    }

    public static boolean isUserUnregisterException(BusinessErrorException e) {
        return ErrorHandler.isInterestedBusinessError(e, USER_UNREGISTER);
    }

    public static boolean isOrderRepeatConfirmException(BusinessErrorException e) {
        return ErrorHandler.isInterestedBusinessError(e, ORDER_REPEAT_CONFIRM);
    }

    /**
     * Order errors are the 7000 range.
     */
    public static boolean isOrderException(BusinessErrorException e) {
        // Range check on the raw code, false for null: 7000 and 7999 match, 8000 does not.
        return e != null && e.isBusinessCodeError() && e.getCode() >= 7000 && e.getCode() < 8000;
    }
}
