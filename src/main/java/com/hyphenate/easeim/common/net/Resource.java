package com.hyphenate.easeim.common.net;

/**
 * Result of an IM operation: success with data, or an error code with its message.
 */
public class Resource<T> {
    public static final int SUCCESS = 0;

    public final int code;
    public final T data;
    private final String message;

    private Resource(int code, T data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(SUCCESS, data, "success");
    }

    public static <T> Resource<T> error(int code, String message) {
        return new Resource<>(code, null, message);
    }

    public String getMessage() {
        return message;
    }
}
