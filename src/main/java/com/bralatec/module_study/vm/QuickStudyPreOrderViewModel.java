/*
 * Fetches a target's quick-study courses and posts either the courses or the mapped error to one
 * of two LiveData fields. Each value is paired with the target id, so an observer can tell which
 * target an answer is for.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.bean.study.QuickStudyCourseEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.rxjava.rxlife.RxLife;

import kotlin.Pair;

/**
 * The quick-study order page: a target's quick-study courses (answers carry the target) and the order of them.
 */
public class QuickStudyPreOrderViewModel extends CourseOrderViewModel {

    public final MutableLiveData<Pair<String, QuickStudyCourseEntity.Wrapper>> quickStudySuccess = new MutableLiveData<>();
    public final MutableLiveData<Pair<String, BusinessErrorException>> quickStudyFail = new MutableLiveData<>();

    public void getQuickStudyCourses(String studyTargetId) {
        // RxLife.toMain delivers on the main thread, which setValue requires, and ties the
        // subscription to this view model's life.
        getModel().getQuickStudyCourses(studyTargetId)
                .to(RxLife.toMain(this))
                .subscribe(w -> quickStudySuccess.setValue(new Pair<>(studyTargetId, w)),
                        e -> quickStudyFail.setValue(new Pair<>(studyTargetId, ExceptionHandel.handleException(e))));
    }
}
