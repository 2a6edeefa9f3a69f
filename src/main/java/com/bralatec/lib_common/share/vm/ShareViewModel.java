/*
 * Deletes a moment through the model and reports each attempt as a pair of the moment id and
 * whether the delete succeeded. Observers can therefore match the outcome to the moment they acted
 * on.
 */
package com.bralatec.lib_common.share.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.rxjava.rxlife.RxLife;

/**
 * Actions of the share sheet that change content: deleting the shared moment.
 */
public class ShareViewModel extends BaseViewModel {

    /**
     * {momentId, deleted}
     */
    public final MutableLiveData<Tuple2<String, Boolean>> momentDeleteNotifier = new MutableLiveData<>();

    public void deleteMoment(String momentId, long userId) {
        getModel().deleteMoment(momentId, userId)
                .to(RxLife.toMain(this))
                .subscribe(s -> momentDeleteNotifier.setValue(new Tuple2<>(momentId, true)),
                        e -> {
                            // On failure the message is shown first, then (momentId, false) is
                            // posted, so observers hear of failed attempts as well as successes.
                            ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e));
                            momentDeleteNotifier.setValue(new Tuple2<>(momentId, false));
                        });
    }
}
