/*
 * Fetches the course customer-service contact and opens a single chat with it, showing an error
 * message when the fetch fails.
 */
package com.bralatec.module_study.helper;

import androidx.lifecycle.LifecycleOwner;

import androidx.fragment.app.FragmentManager;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_common.im.CommonImHelper;
import com.rxjava.rxlife.RxLife;

/**
 * Asks the server which customer service answers about courses and opens a chat with it.
 */
public class CustomerServiceHelper {

    public static void fetchCustomerAndChat(LifecycleOwner owner, FragmentManager fragmentManager) {
        // RxLife.toMain delivers the result on the main thread and drops it once the owner's
        // lifecycle ends, so no chat opens after the screen is gone.
        Injection.INSTANCE.getDataRepository().fetchCourseCustomer()
                .to(RxLife.toMain(owner))
                .subscribe(entity -> CommonImHelper.startSingleChat(entity, true),
                        e -> ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e)));
    }
}
