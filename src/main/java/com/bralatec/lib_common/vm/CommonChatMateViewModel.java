/*
 * Each request runs on the shared model. RxLife delivers its result on the main thread and ties it
 * to this view model's lifetime, and it ends in exactly one of the notifiers. Errors from the
 * lambda subscriptions are first turned into a BusinessErrorException by ExceptionHandel. A failed
 * booking uses the same error notifier as answering an invitation, so an observer of that notifier
 * cannot tell the two apart.
 */
package com.bralatec.lib_common.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.bean.user.ChatmateUserWrapperEntity;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * Chat-mate requests shared by several screens: answering an invitation (status 1 accept, 2
 * reject); the success notifier gets the backend's message. The chat-mates the user booked, and
 * booking one.
 */
public class CommonChatMateViewModel extends BaseViewModel {

    public final MutableLiveData<String> chatMateRespSuccessNotifier = new MutableLiveData<>();
    public final MutableLiveData<BusinessErrorException> chatMateRespErrorNotifier = new MutableLiveData<>();
    public final MutableLiveData<List<ChatmateUserWrapperEntity>> appliedChatMateUserNotifier = new MutableLiveData<>();
    public final MutableLiveData<BusinessErrorException> appliedChatMateUserErrorNotifier = new MutableLiveData<>();
    public final MutableLiveData<ChatmateUserEntity> chatMateBookedNotifier = new MutableLiveData<>();

    public void getMyAppliedChatMates(int page, int size) {
        // Page and size are passed through unchanged, and each loaded page replaces the notifier's
        // whole value.
        getModel().getMyAppliedChatMates(page, size)
                .to(RxLife.toMain(this))
                .subscribe(appliedChatMateUserNotifier::setValue, e -> appliedChatMateUserErrorNotifier.setValue(ExceptionHandel.handleException(e)));
    }

    /**
     * Success publishes the booked chat-mate entity itself, not a message.
     */
    public void bookChatMate(String chatMateId) {
        getModel().bookChatMate(chatMateId)
                .to(RxLife.toMain(this))
                .subscribe(chatMateBookedNotifier::setValue, e -> chatMateRespErrorNotifier.setValue(ExceptionHandel.handleException(e)));
    }

    /**
     * NetCallback already hands onErr a BusinessErrorException, so it is forwarded unchanged
     * without conversion.
     */
    public void handleChatMateRequest(String id, int status) {
        getModel().handleChatMateRequest(id, status)
                .to(RxLife.toMain(this))
                .subscribe(new NetCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        chatMateRespSuccessNotifier.setValue(message);
                    }

                    @Override
                    public void onErr(BusinessErrorException e) {
                        chatMateRespErrorNotifier.setValue(e);
                    }
                });
    }
}
