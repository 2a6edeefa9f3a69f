/*
 * Loads one page of the likes the user received and hands it to the screen through LiveData.
 * Success posts that page's list. Failure posts the whole BusinessErrorException, leaving the
 * wording, chosen by error code, to the screen.
 */
package com.bralatec.module_im.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.message.BaseUserMessageEntity;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * 收到的赞: one page at a time, the failure with its code for the screen to word.
 */
public class MessageLikeViewModel extends BaseViewModel {
    public MutableLiveData<List<BaseUserMessageEntity>> mLikedata = new MutableLiveData<>();
    public MutableLiveData<BusinessErrorException> mLikedataOnFail = new MutableLiveData<>();

    public void getStarMessageList(int page, int size) {
        // page and size pass straight to the model. Results come back on the main thread, where
        // setValue must run, and the request is bound to this view model.
        getModel().messageLike(page, size).to(RxLife.toMain(this)).subscribe(new NetCallback<List<BaseUserMessageEntity>>() {
            @Override
            public void onSuccess(List<BaseUserMessageEntity> data) {
                mLikedata.setValue(data);
            }

            @Override
            public void onErr(BusinessErrorException e) {
                mLikedataOnFail.setValue(e);
            }
        });
    }
}
