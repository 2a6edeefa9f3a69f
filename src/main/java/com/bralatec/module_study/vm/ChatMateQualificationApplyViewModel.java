package com.bralatec.module_study.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.rxjava.rxlife.RxLife;

import java.util.Map;

/**
 * Applying to be a chat-mate teacher: the labels to pick from and sending the form. isApplySuccess
 * gets "" once sent, or the reason it was refused.
 */
public class ChatMateQualificationApplyViewModel extends ChatMateTeacherViewModel {

    public final MutableLiveData<String> isApplySuccess = new MutableLiveData<>();

    public void submitChatPartnerApply(Map<String, Object> request) {
        getModel().submitChatPartnerApply(request)
                .to(RxLife.toMain(this))
                .subscribe(s -> isApplySuccess.setValue(""), e -> isApplySuccess.setValue(ExceptionHandel.handleException(e).getMessage()));
    }
}
