package com.bralatec.lib_base.net.error;

/**
 * A failed request: either the server answered with an error code (a business code error), or
 * the answer had no data or could not be read, or the request did not reach the server.
 */
public class BusinessErrorException extends RuntimeException {

    public static final int TYPE_BUSINESS_CODE = 1;
    public static final int TYPE_DATA_NULL = 2;
    public static final int TYPE_DATA_UNPARSABLE = 3;
    public static final int TYPE_NETWORK = 4;
    public static final int TYPE_UNKNOWN = 5;

    private final int code;
    private final String msg;
    private final int type;
    private Object errorData;

    public BusinessErrorException(int code) {
        this(code, null);
    }

    public BusinessErrorException(int code, String msg) {
        this(code, msg, TYPE_BUSINESS_CODE, null);
    }

    public BusinessErrorException(int code, String msg, int type, Throwable cause) {
        super(msg != null ? msg : "error " + code, cause);
        this.code = code;
        this.msg = msg;
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public Object getErrorData() {
        return errorData;
    }

    public BusinessErrorException setErrorData(Object errorData) {
        this.errorData = errorData;
        return this;
    }

    public boolean isBusinessCodeError() {
        return type == TYPE_BUSINESS_CODE;
    }

    public boolean isBusinessDataNullError() {
        return type == TYPE_DATA_NULL;
    }

    public boolean isBusinessDataUnparsableError() {
        return type == TYPE_DATA_UNPARSABLE;
    }

    public boolean isNetworkError() {
        return type == TYPE_NETWORK;
    }
}
