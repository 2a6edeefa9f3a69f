/*
 * Adds two intent builders for the payment result page and fixes the view model to MyCoursesModel,
 * while the screen itself comes from the parent class. Both builders put the order id under arg_id
 * and choose the page mode through arg_action. The success builder also carries the order entity
 * and the course ids; the failure builder carries the error code and the error message.
 */
package com.bralatec.module_study.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bralatec.lib_base.bean.study.OrderDetailEntity;
import com.bralatec.module_study.vm.MyCoursesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment result: paid (recommended courses and the course group to join) or not paid. The
 * order and the ids of the courses it bought travel with a success.
 */
public class CoursesPayResultActivityV2 extends CoursesPayResultActivity {

    public static Intent getLaunchIntentForPaymentSuccess(Context context, String orderId, OrderDetailEntity order,
                                                          List<String> courseIds) {
        Bundle bundle = new Bundle();
        bundle.putInt("arg_action", SHOW_UI_ACTION_DETAIL_ORDER_S);
        bundle.putString("arg_id", orderId);
        bundle.putSerializable("arg_entity", order);
        // Copied into an ArrayList because putStringArrayList takes only that type; a null
        // courseIds throws here.
        bundle.putStringArrayList("arg_ids", new ArrayList<>(courseIds));
        return new Intent(context, CoursesPayResultActivityV2.class).putExtras(bundle);
    }

    public static Intent getLaunchIntentForPaymentFailure(Context context, String orderId, int errorCode, String errorMessage) {
        Bundle bundle = new Bundle();
        bundle.putInt("arg_action", SHOW_UI_ACTION_DETAIL_ORDER_F);
        bundle.putString("arg_id", orderId);
        // The error values use their own underscore-wrapped keys rather than the arg_ style.
        bundle.putInt("_arg_error_code_", errorCode);
        bundle.putString("_arg_error_msg_", errorMessage);
        return new Intent(context, CoursesPayResultActivityV2.class).putExtras(bundle);
    }

    @Override
    public Class<MyCoursesModel> getViewModelClass() {
        return MyCoursesModel.class;
    }
}
