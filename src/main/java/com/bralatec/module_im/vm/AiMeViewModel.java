/*
 * Loads one page of the notifications in which the user was mentioned and hands it to the screen
 * through LiveData. Success posts that page's list. Failure posts the whole BusinessErrorException
 * rather than its message, so the screen can choose its wording by error code.
 */
package com.bralatec.module_im.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.message.UserAtMessageEntity;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * @我的消息: one page at a time, the failure with its code for the screen to word.
 */
public class AiMeViewModel extends BaseViewModel {
    public MutableLiveData<List<UserAtMessageEntity>> mUserAtMessageResponse = new MutableLiveData<>();
    public MutableLiveData<BusinessErrorException> mUserAtMessageResponseOnFail = new MutableLiveData<>();

    public void getMessageAtMe(int page, int size) {
        // page and size pass straight to the model. RxLife.toMain delivers on the main thread,
        // where setValue must run, and ties the request to this view model.
        getModel().messageAtMe(page, size).to(RxLife.toMain(this)).subscribe(new NetCallback<List<UserAtMessageEntity>>() {
            @Override
            public void onSuccess(List<UserAtMessageEntity> data) {
                mUserAtMessageResponse.setValue(data);
            }

            @Override
            public void onErr(BusinessErrorException e) {
                mUserAtMessageResponseOnFail.setValue(e);
            }
        });
    }
}
