package com.bralatec.lib_base.net;

import com.bralatec.lib_base.net.error.BusinessErrorException;

/**
 * A disposable request observer carrying an object of the caller's (e.g. the request plugin that
 * started it).
 */
public abstract class DisposableNetCallback<T> extends RxJavas.DisposableObserver<T> {

    private final Object anyObj;

    public DisposableNetCallback() {
        this(null);
    }

    public DisposableNetCallback(Object anyObj) {
        this.anyObj = anyObj;
    }

    public Object getAnyObj() {
        return anyObj;
    }

    @Override
    public final void onResponse(T t) {
        onSuccess(t);
    }

    @Override
    public final void onFailure(BusinessErrorException error) {
        onErr(error);
    }

    public abstract void onSuccess(T data);

    public void onErr(BusinessErrorException error) {
    }

    @Override
    public void dispose() {
        boolean wasDisposed = isDisposed();
        super.dispose();
        if (!wasDisposed) {
            onDispose();
        }
    }

    /**
     * The request was cancelled before it answered.
     */
    public void onDispose() {
    }
}
