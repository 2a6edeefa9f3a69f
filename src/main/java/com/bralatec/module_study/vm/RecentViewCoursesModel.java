/*
 * Loads course lists and confirms course payments through the base model, publishing each outcome
 * on public LiveData fields for observers. Both list loaders share one success channel and one
 * failure channel, so an observer sees the latest list no matter which loader produced it. Payment
 * confirmation reports a one-entry map from order number to outcome.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.study.CourseListEntity;
import com.bralatec.lib_base.bean.study.CoursePaymentOrderEntity;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class RecentViewCoursesModel extends BaseViewModel {
    /**
     * Receives the course list from either history or category loading; postValue lets the network
     * callback set it off the main thread.
     */
    public MutableLiveData<List<CourseEntity>> courseSuccess = new MutableLiveData<>();
    public MutableLiveData<String> courseFail = new MutableLiveData<>();
    public MutableLiveData<Map<String, String>> courseOrderId = new MutableLiveData<>();
    public MutableLiveData<Map<String, Boolean>> paySuccessStatus = new MutableLiveData<>();

    public void getCoursesHistory(int page, int size) {
        getModel().getHistoryCourses(page, size).subscribe(new NetCallback<List<CourseEntity>>() {
            @Override
            public void onSuccess(List<CourseEntity> courses) {
                courseSuccess.postValue(courses);
            }

            @Override
            public void onErr(BusinessErrorException e) {
                courseFail.postValue(e.getMessage());
            }
        });
    }

    public void getCoursesCategory(int page, int size, String categoryId) {
        getModel().getCategoryCourses(page, size, categoryId).subscribe(new NetCallback<CourseListEntity>() {
            @Override
            public void onSuccess(CourseListEntity courseList) {
                // Only the inner list is published; any other data in the category response is
                // dropped here.
                courseSuccess.postValue(courseList.getList());
            }

            @Override
            public void onErr(BusinessErrorException e) {
                courseFail.postValue(e.getMessage());
            }
        });
    }

    @Deprecated
    public void ordersConfirmPaySuccess(String orderSn) {
        // The callback captures orderSn so the result can be keyed back to the order being
        // confirmed.
        getModel().ordersConfirmPaySuccess(orderSn, "").subscribe(new NetCallback<CoursePaymentOrderEntity>() {
            @Override
            public void onSuccess(CoursePaymentOrderEntity orderCourseResponse) {
                Map<String, Boolean> map = new HashMap<>();
                map.put(orderSn, true);
                paySuccessStatus.postValue(map);
            }

            @Override
            public void onErr(BusinessErrorException error) {
                super.onErr(error);
                // Failure still posts an entry, set to false, after the base error handling, so
                // observers learn the outcome either way.
                Map<String, Boolean> map = new HashMap<>();
                map.put(orderSn, false);
                paySuccessStatus.postValue(map);
            }
        });
    }
}
