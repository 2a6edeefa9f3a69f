/*
 * Confirms a course payment by order number and reports the outcome on paySuccessStatus as a
 * one-entry map from that order number to true on success or false on error, so an observer can
 * tell which order the result belongs to.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.study.CoursePaymentOrderEntity;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class StudySearchHistoryFragmentViewModel extends BaseViewModel {

    public MutableLiveData<Map<String, String>> courseOrderId = new MutableLiveData<>();

    public MutableLiveData<Map<String, Boolean>> paySuccessStatus = new MutableLiveData<>();

    public void ordersConfirmPaySuccess(String orderSn) {
        // The second argument to ordersConfirmPaySuccess is always an empty string here.
        getModel().ordersConfirmPaySuccess(orderSn, "")
                .subscribe(new NetCallback<CoursePaymentOrderEntity>() {
                    @Override
                    public void onSuccess(CoursePaymentOrderEntity orderCourseResponse) {
                        Map<String, Boolean> result = new HashMap<>();
                        result.put(orderSn, true);
                        // postValue lets the callback publish from whatever thread the
                        // subscription delivers on.
                        paySuccessStatus.postValue(result);
                    }

                    @Override
                    public void onErr(BusinessErrorException error) {
                        // The inherited error handling runs before the false result is posted.
                        super.onErr(error);
                        Map<String, Boolean> result = new HashMap<>();
                        result.put(orderSn, false);
                        paySuccessStatus.postValue(result);
                    }
                });
    }

 }
