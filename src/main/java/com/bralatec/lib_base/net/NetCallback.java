/*
 * Subscription and completion are no-ops, so this observer keeps no Disposable and gives callers
 * no way to cancel; onSuccess runs once for each emitted item and onErr does nothing unless
 * overridden.
 */
package com.bralatec.lib_base.net;

import androidx.annotation.NonNull;

import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A request observer: the result goes to onSuccess, any failure as a BusinessErrorException to
 * onErr.
 */
public abstract class NetCallback<T> implements Observer<T> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull T t) {
        onSuccess(t);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // A BusinessErrorException passes through as is, while anything else is wrapped in one.
        onErr(ExceptionHandel.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);

    public void onErr(BusinessErrorException error) {
    }
}
