package com.bralatec.module_study.vm;

import com.bralatec.lib_base.vm.BaseRequestViewModel;

import io.reactivex.rxjava3.core.Observable;

/**
 * Base of the course screens' models: a screen that loads by tag names the request here.
 */
public class CommonCourseViewModelV2 extends BaseRequestViewModel {

    protected Observable onCreateRequestObservable(Object tag, Object args) {
        return null;
    }
}
