/*
 * Fetches a course's handouts and posts the list to handoutSuccess on the main thread. Errors are
 * swallowed, so observers see no change on failure.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.study.CourseHandoutEntity;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * The handouts of a course; a failed load shows none.
 */
public class CourseHandoutModel extends BaseViewModel {
    public final MutableLiveData<List<CourseHandoutEntity>> handoutSuccess = new MutableLiveData<>();

    public void getHandout(String courseId) {
        // A null course id is sent as "".
        getModel().getCourseHandouts(courseId == null ? "" : courseId)
                .to(RxLife.toMain(this))
                .subscribe(handoutSuccess::setValue, e -> { });
    }
}
