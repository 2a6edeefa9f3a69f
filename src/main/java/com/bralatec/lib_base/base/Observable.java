/*
 * Observers are kept in insertion order, each with the executor it was registered on, and adding
 * the same observer again replaces its executor. setValue and setError copy the map under the lock
 * and dispatch outside it. An observer may therefore add or remove observers from its callback,
 * and one added during a dispatch misses that value.
 */
package com.bralatec.lib_base.base;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Holds the latest value and hands each new value (or error) to its observers, each on its own
 * executor.
 */
public class Observable<T> {

    public interface Observer<T> {
        void onNewData(T data);

        void onError(Throwable throwable);
    }

    private final Map<Observer<T>, Executor> mObservers = new LinkedHashMap<>();
    private T mValue;

    public synchronized T getValue() {
        return mValue;
    }

    /**
     * The current value is not replayed, so a new observer hears only later values.
     */
    public void addObserver(Executor executor, Observer<T> observer) {
        synchronized (this) {
            mObservers.put(observer, executor);
        }
    }

    public synchronized void removeObserver(Observer<T> observer) {
        mObservers.remove(observer);
    }

    public synchronized void removeAllObservers() {
        mObservers.clear();
    }

    public void setValue(T value) {
        Map<Observer<T>, Executor> observers;
        synchronized (this) {
            mValue = value;
            observers = new LinkedHashMap<>(mObservers);
        }
        for (Map.Entry<Observer<T>, Executor> e : observers.entrySet()) {
            e.getValue().execute(() -> e.getKey().onNewData(value));
        }
    }

    /**
     * The stored value stays unchanged, so getValue still returns the last one set.
     */
    public void setError(Throwable throwable) {
        Map<Observer<T>, Executor> observers;
        synchronized (this) {
            observers = new LinkedHashMap<>(mObservers);
        }
        for (Map.Entry<Observer<T>, Executor> e : observers.entrySet()) {
            e.getValue().execute(() -> e.getKey().onError(throwable));
        }
    }
}
