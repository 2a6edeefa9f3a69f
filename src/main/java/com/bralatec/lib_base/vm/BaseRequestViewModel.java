package com.bralatec.lib_base.vm;

import androidx.lifecycle.SavedStateHandle;

import com.bralatec.lib_base.base.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Keeps the running request of each tag, so a request can be cancelled by its tag (e.g. when the
 * user cancels its loading dialog) and a new request replaces the running one of the same tag.
 */
public class BaseRequestViewModel extends BaseViewModel {

    private final Map<Object, Disposable> mRequests = new HashMap<>();

    public BaseRequestViewModel() {
    }

    public BaseRequestViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    protected synchronized void putRequest(Object tag, Disposable request) {
        Disposable old = mRequests.put(tag, request);
        if (old != null && old != request) {
            old.dispose();
        }
    }

    protected synchronized void removeRequest(Object tag, Disposable request) {
        if (mRequests.get(tag) == request) {
            mRequests.remove(tag);
        }
    }

    public synchronized boolean isRequesting(Object tag) {
        Disposable d = mRequests.get(tag);
        return d != null && !d.isDisposed();
    }

    public synchronized void cancelRequest(Object tag) {
        Disposable d = mRequests.remove(tag);
        if (d != null) {
            d.dispose();
        }
    }

    public synchronized void cancelAll() {
        for (Disposable d : mRequests.values()) {
            d.dispose();
        }
        mRequests.clear();
    }

    @Override
    protected void onCleared() {
        cancelAll();
        super.onCleared();
    }
}
