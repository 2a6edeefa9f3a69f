// Stands in for rxlife's RxLife: converters that end a stream with a lifecycle or scope.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {

    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> to(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, new LifecycleScope(owner, Lifecycle.Event.ON_DESTROY), false);
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, new LifecycleScope(owner, Lifecycle.Event.ON_DESTROY), true);
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner, Lifecycle.Event event) {
        return upstream -> new ObservableLife<>(upstream, new LifecycleScope(owner, event), true);
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> to(Scope scope) {
        return upstream -> new ObservableLife<>(upstream, scope, false);
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(Scope scope) {
        return upstream -> new ObservableLife<>(upstream, scope, true);
    }
}
