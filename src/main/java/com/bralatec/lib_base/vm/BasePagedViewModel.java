/*
 * Adapts the tag-based request flow of BaseRequestViewModel so that a subclass supplies each
 * request from just a tag and its args. requestOrLoadData(tag, ...) wraps
 * onCreateRequestObservable in a lazy creator, and by default that method uses the plain-list
 * creator.
 */
package com.bralatec.lib_base.vm;

import androidx.lifecycle.SavedStateHandle;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * Requests made by tag alone: a subclass creates each tag's request, a plain list or a page of a
 * list.
 */
public abstract class BasePagedViewModel extends BaseRequestViewModel {

    public BasePagedViewModel() {
    }

    public BasePagedViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    @Override
    protected abstract boolean shouldSaveState();

    protected abstract Observable<List> onCreateNormalRequestObservable(Object tag, Object args);

    protected abstract Observable<List<Object>> onCreatePagedRequestObservable(Object tag, Object args, int page, boolean refresh);

    /**
     * Override to pick a different creator for some tags.
     */
    protected Observable onCreateRequestObservable(Object tag, Object args) {
        return onCreateNormalRequestObservable(tag, args);
    }

    @SuppressWarnings("unchecked")
    protected void requestOrLoadData(Object tag, Object args, boolean showLoading, boolean cancelPrevious,
                                     boolean useCache, boolean cancelable, String loadingTitle) {
        // The lambda defers building the request until the cache and in-flight checks have passed;
        // it runs with page 0 and no onResult, so a success is cached and posted.
        requestOrLoadData(() -> onCreateRequestObservable(tag, args), showLoading, tag, args,
                cancelPrevious, useCache, cancelable, loadingTitle);
    }
}
