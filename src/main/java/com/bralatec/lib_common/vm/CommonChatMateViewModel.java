package com.bralatec.lib_common.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.rxjava.rxlife.RxLife;

/**
 * Chat-mate requests shared by several screens: answering an invitation (status 1 accept, 2
 * reject); the success notifier gets the backend's message.
 */
public class CommonChatMateViewModel extends BaseViewModel {

    public final MutableLiveData<String> chatMateRespSuccessNotifier = new MutableLiveData<>();
    public final MutableLiveData<BusinessErrorException> chatMateRespErrorNotifier = new MutableLiveData<>();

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
