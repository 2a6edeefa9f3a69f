package com.bralatec.lib_base.event;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * A MutableLiveData that does not replay: an observer gets only the values set after it started
 * observing, never the one already held.
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {
    private int version;
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    /**
     * With setOnMainThread a value given on the main thread is set at once, so observers have it
     * when this returns; otherwise it is posted.
     */
    public void postValue(T value, boolean setOnMainThread) {
        if (setOnMainThread && android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        if (wrapper == null) {
            wrappers.values().remove(observer);
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        Observer<T> existing = wrappers.get(observer);
        if (existing != null) {
            return existing;
        }
        final int startVersion = version;
        Observer<T> wrapper = value -> {
            if (version > startVersion) {
                observer.onChanged(value);
            }
        };
        wrappers.put(observer, wrapper);
        return wrapper;
    }
}
