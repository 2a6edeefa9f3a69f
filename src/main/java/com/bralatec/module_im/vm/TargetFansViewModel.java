/*
 * Loads one page of follow messages and publishes it, either as a list or as an error message. It
 * extends UserFollowViewModel, so it also has that class's follow actions and mFollowLivedata.
 */
package com.bralatec.module_im.vm;

import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.RxLife;
import com.bralatec.lib_base.bean.message.UserFollowMessageEntity;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;

import java.util.List;

/**
 * 我的关注
 */
public class TargetFansViewModel extends UserFollowViewModel {

    public MutableLiveData<List<UserFollowMessageEntity>> mHomeFollowAndFanResponse = new MutableLiveData<>();
    public MutableLiveData<String> mHomeFollowAndFanResponseOnFail = new MutableLiveData<>();

    public void loadTargetFans(int pageNum, int pageSize) {
        getModel().messageFollow(pageNum, pageSize).to(RxLife.toMain(this)).subscribe(new NetCallback<List<UserFollowMessageEntity>>() {
            @Override
            public void onSuccess(List<UserFollowMessageEntity> mBeans) {
                // Set on the main thread from the success callback, with the page exactly as
                // returned.
                mHomeFollowAndFanResponse.setValue(mBeans);
            }

            @Override
            public void onErr(BusinessErrorException error) {
                // Only the error's message text is published, so observers do not get the error
                // code.
                mHomeFollowAndFanResponseOnFail.postValue(error.getMsg());
            }
        });
    }

}
