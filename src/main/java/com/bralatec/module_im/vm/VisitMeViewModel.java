/*
 * Loads the list of users who viewed the current user and follows a user, and publishes each
 * result through LiveData fields that the view observes. getMessageVisitMe asks the model for one
 * page, ties the subscription to this view model's lifecycle with results delivered on the main
 * thread, and then sets either the list or the error message. follow parses the embedded user's
 * id, calls the follow endpoint, broadcasts a confirmed follow to other listeners and then
 * publishes the returned relation.
 */
package com.bralatec.module_im.vm;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rxjava.rxlife.RxLife;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.message.UserViewMessageEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.event.UserFollowEventHelper;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.util.ToastUtil;

import java.util.List;

public class VisitMeViewModel extends BaseViewModel {
    public MutableLiveData<List<UserViewMessageEntity>> mUserViewMessageResponse = new MutableLiveData<>();
    public MutableLiveData<String> mUserViewMessageResponseOnFail = new MutableLiveData<>();
    public MutableLiveData<RelationUserEntity> mFollowLivedata = new MutableLiveData<>();

    public VisitMeViewModel() {
    }

    public void getMessageVisitMe(int page, int size) {
        getModel().messageViewMe(page, size)
                .to(RxLife.toMain(this))
                .subscribe(new NetCallback<List<UserViewMessageEntity>>() {
                    @Override
                    public void onSuccess(List<UserViewMessageEntity> data) {
                        // setValue is usable here because RxLife.toMain delivers callbacks on the
                        // main thread.
                        mUserViewMessageResponse.setValue(data);
                    }

                    @Override
                    public void onErr(BusinessErrorException e) {
                        // postValue queues the message for the main thread, so observers see it
                        // after this callback returns.
                        mUserViewMessageResponseOnFail.postValue(e.getMsg());
                    }
                });

    }

    @Deprecated
    public void follow(BaseQuickAdapter adapter, UserViewMessageEntity data) {
        ImUserEntity user = data.getUserSimpleResponse();
        // A missing user or id ends the call quietly with no request, no toast and no LiveData
        // update.
        if (user != null && user.getId() != null) {
            // A non-numeric id throws NumberFormatException before any request is made.
            long id = Long.parseLong(user.getId());
            getModel().followUser(id)
                    .to(RxLife.toMain(this))
                    .subscribe(new NetCallback<RelationUserEntity>() {
                        @Override
                        public void onSuccess(RelationUserEntity data) {
                            if (data.getOtherUser().isFollow()) {
                                ToastUtil.showCenter("关注成功!");
                                UserFollowEventHelper.postUserFollowEvent(
                                        data.getBaseUserId(),
                                        data.getBaseImId(),
                                        true);
                            }
                            mFollowLivedata.setValue(data);
                        }

                        @Override
                        public void onErr(BusinessErrorException e) {
                            ToastUtil.showCenter("Code:" + e.getCode() + ",message:" + e.getMsg());
                        }
                    });
        }
    }

}
