/*
 * Adds subscribe helpers that wrap an RxJava Observer in RxJavas.LambdaObserver, subscribe it, and
 * return that wrapper as the Disposable. Also adds a converter that binds an Observable to a
 * lifecycle through RxLifeEx.toMain.
 */
package com.bralatec.lib_common.common

import androidx.lifecycle.LifecycleOwner
import com.rxjava.rxlife.ObservableLife
import com.rxjava.rxlife.RxLifeEx
import com.bralatec.lib_base.net.RxJavas
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

fun <T> RxLifeEx.ObservableLifeEx<T>.subscribeCompat(observer: Observer<T>): Disposable {
    val proxy = RxJavas.LambdaObserver(observer)

    subscribe(proxy)

    return proxy
}

fun <T> ObservableLife<T>.subscribeCompat(observer: Observer<T>): Disposable {
    val proxy = RxJavas.LambdaObserver(observer)

    subscribe(proxy)

    return proxy
}

fun <T> Observable<T>.subscribeCompat(observer: Observer<T>): Disposable {
    val proxy = RxJavas.LambdaObserver(observer)

    subscribe(proxy)

    return proxy
}

/**
 * A null owner falls back to a new EmptyLifecycleOwner, so callers without a lifecycle still get
 * an ObservableLifeEx.
 */
fun <T> Observable<T>.convertLifeCycle(owner: LifecycleOwner?): RxLifeEx.ObservableLifeEx<T> {
    if (owner != null) {
        return to(RxLifeEx.toMain(owner))
    } else {
        return to(RxLifeEx.toMain(RxJavas.EmptyLifecycleOwner()))
    }
}
