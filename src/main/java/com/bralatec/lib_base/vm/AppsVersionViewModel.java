/*
 * A paged view model that opts out of state saving and whose normal and paged request hooks both
 * return null, so it builds no request observable of its own.
 */
package com.bralatec.lib_base.vm;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class AppsVersionViewModel extends BasePagedViewModel {

    public AppsVersionViewModel() {
    }

    @Override
    protected boolean shouldSaveState() {
        return false;
    }

    @Override
    protected Observable<List> onCreateNormalRequestObservable(Object requestTag, Object requestArgs) {
        return null;
    }

    @Override
    protected Observable<List<Object>> onCreatePagedRequestObservable(Object requestTag, Object requestArgs, int nextPage, boolean isNextPage) {
        return null;
    }

}
