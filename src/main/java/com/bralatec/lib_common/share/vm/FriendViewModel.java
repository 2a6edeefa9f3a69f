/*
 * Loads the friends and groups a user can share to, and records a share, each with one call
 * through the model. Each result is published into its own LiveData for observers. RxLife.toMain
 * moves every result to the main thread, which setValue requires. A failure only shows an error
 * message, so the LiveData keeps whatever it held before.
 */
package com.bralatec.lib_common.share.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.bean.share.ShareRecordRespEntity;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * The friends and groups content can be shared to in the app, and the record of each share.
 */
public class FriendViewModel extends BaseViewModel {

    public final MutableLiveData<List<RelationUserEntity>> friendsSuccess = new MutableLiveData<>();
    public final MutableLiveData<List<ChatGroupEntity>> groupsSuccess = new MutableLiveData<>();
    public final MutableLiveData<ShareRecordRespEntity> shareRecordAddSuccess = new MutableLiveData<>();

    /**
     * Each call starts its own request. If two calls with different keywords overlap, whichever
     * result arrives last is the one left in friendsSuccess.
     */
    public void getAllFriends(long userId, String keyword) {
        getModel().getAllFriends(userId, keyword)
                .to(RxLife.toMain(this))
                .subscribe(friendsSuccess::setValue,
                        e -> ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e)));
    }

    public void getGroups(String keyword) {
        getModel().getMyChatGroups(keyword)
                .to(RxLife.toMain(this))
                .subscribe(groupsSuccess::setValue,
                        e -> ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e)));
    }

    /**
     * Every argument is passed through as given; the LiveData receives whatever record the model
     * returns.
     */
    public void shareRecordAdd(int channel, String deviceId, String subject, String subjectId, String extra, long userId) {
        getModel().shareRecordAdd(channel, deviceId, subject, subjectId, extra, userId)
                .to(RxLife.toMain(this))
                .subscribe(shareRecordAddSuccess::setValue,
                        e -> ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e)));
    }
}
