/*
 * Reloads one chat mate's record by user id. Success goes to chatmateSuccess; failure shows an
 * error message and leaves the value unchanged.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.rxjava.rxlife.RxLife;

/**
 * A chat-mate's record loaded again by user id.
 */
public class StudyModel extends BaseViewModel {

    public final MutableLiveData<ChatmateUserEntity> chatmateSuccess = new MutableLiveData<>();

    public void getChatmatesInfo(long userId) {
        // The id is sent as its decimal string, so 42 becomes "42".
        getModel().getChatmatesInfo(String.valueOf(userId))
                .to(RxLife.toMain(this))
                .subscribe(chatmateSuccess::setValue, e -> ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e)));
    }
}
