package com.hyphenate.easeim.common.interfaceOrImplement;

/**
 * What to do with an IM operation's result: its data on success, its code and message on error.
 */
public abstract class OnResourceParseCallback<T> {

    public abstract void onSuccess(T data);

    public void onError(int code, String message) {
    }
}
