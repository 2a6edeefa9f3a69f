// Stands in for Tencent COS's CosXmlClientException: a failure on the client side, with its error code.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public static final int SOURCE_NOT_FOUND = 10003;
    public static final int IO_ERROR = 20002;
    public static final int USER_CANCELLED = 30000;

    public final int errorCode;

    public CosXmlClientException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
