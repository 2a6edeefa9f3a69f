package com.bralatec.lib_base.base;

/**
 * The outcome of a request: its data, or the exception it failed with.
 */
public abstract class Result<T> {

    public static class Success<T> extends Result<T> {
        private final T data;

        /**
         * @param fromCache whether the data came from a local cache rather than the server
         */
        public Success(T data, boolean fromCache) {
            this.data = data;
        }

        public T getData() {
            return data;
        }
    }

    public static class Error<T> extends Result<T> {
        private final Exception exception;

        public Error(Exception exception) {
            this.exception = exception;
        }

        public Exception getException() {
            return exception;
        }
    }
}
