/*
 * Sends three independent requests through the shared model, each bound to the view model by
 * RxLife and answered on the main thread. Each has its own success and failure LiveData, and
 * failures carry only the text produced by message().
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.bean.statistic.StudyStatisticsEntity;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.study.IPayCourseJoinGroup;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_base.vm.BaseRequestViewModel;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * The payment result's model: the user's study figures, recommended courses and the course chat
 * group an order offers.
 */
public class MyCoursesModel extends BaseRequestViewModel {

    public final MutableLiveData<StudyStatisticsEntity> studyStatisticSuccess = new MutableLiveData<>();
    public final MutableLiveData<String> studyStatisticFail = new MutableLiveData<>();
    public final MutableLiveData<List<CourseEntity>> recommendCoursesSuccessNotifier = new MutableLiveData<>();
    public final MutableLiveData<String> recommendCoursesErrorNotifier = new MutableLiveData<>();
    public final MutableLiveData<IPayCourseJoinGroup> joinGroupInfoSuccess = new MutableLiveData<>();
    public final MutableLiveData<String> joinGroupInfoFail = new MutableLiveData<>();

    /**
     * Keeps only the message of the converted exception; its code is dropped.
     */
    private static String message(Throwable e) {
        return ExceptionHandel.handleException(e).getMessage();
    }

    public void getStudyStatistic() {
        getModel().getStudyStatistic()
                .to(RxLife.toMain(this))
                .subscribe(studyStatisticSuccess::setValue, e -> studyStatisticFail.setValue(message(e)));
    }

    /**
     * This is the same recommended-courses call as on the detail page, but failures arrive here as
     * text.
     */
    public void getRecommendCourses(String courseId, int page, int size) {
        getModel().getRecommendedCourses(courseId, page, size)
                .to(RxLife.toMain(this))
                .subscribe(recommendCoursesSuccessNotifier::setValue, e -> recommendCoursesErrorNotifier.setValue(message(e)));
    }

    /**
     * The group of a course (courseId) or of the courses an order bought (orderId).
     */
    public void getNeedJoinGroupInfo(String courseId, String orderId) {
        // A null orderId is sent as "", so when there is no order the request carries only the
        // course id.
        getModel().getCourseJoinGroup(courseId, orderId == null ? "" : orderId)
                .to(RxLife.toMain(this))
                .subscribe(joinGroupInfoSuccess::setValue, e -> joinGroupInfoFail.setValue(message(e)));
    }
}
