// Stands in for rxlife's RxLifeEx: like RxLife.toMain, giving an ObservableLifeEx.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLifeEx {

    private RxLifeEx() {
    }

    public static <T> ObservableConverter<T, ObservableLifeEx<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLifeEx<>(upstream, new LifecycleScope(owner, Lifecycle.Event.ON_DESTROY));
    }

    public static class ObservableLifeEx<T> extends ObservableLife<T> {
        ObservableLifeEx(Observable<T> upstream, Scope scope) {
            super(upstream, scope, true);
        }
    }
}
