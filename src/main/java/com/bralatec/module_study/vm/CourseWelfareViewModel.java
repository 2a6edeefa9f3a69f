/*
 * Fetches one page of the daily welfare courses through the shared model. It reports the answer on
 * one of two LiveData fields, each paired with the page that was asked for, so a view can tell a
 * first page from a later one.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.bean.study.BenefitEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_base.vm.BaseRequestViewModel;
import com.rxjava.rxlife.RxLife;

import kotlin.Pair;

/**
 * The daily welfare courses, a page at a time, with the welfare coupon; answers carry their page.
 */
public class CourseWelfareViewModel extends BaseRequestViewModel {

    public final MutableLiveData<Pair<Integer, BenefitEntity>> benefitSuccess = new MutableLiveData<>();
    public final MutableLiveData<Pair<Integer, BusinessErrorException>> benefitFail = new MutableLiveData<>();

    /**
     * RxLife binds the request to this view model and delivers it on the main thread, where
     * setValue must run. Several pages can be in flight at once.
     */
    public void getBenefitCourse(int page, int size) {
        getModel().getWelfareCourses(page, size)
                .to(RxLife.toMain(this))
                .subscribe(b -> benefitSuccess.setValue(new Pair<>(page, b)),
                        e -> benefitFail.setValue(new Pair<>(page, ExceptionHandel.handleException(e))));
    }
}
