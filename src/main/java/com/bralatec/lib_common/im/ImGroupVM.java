/*
 * Fetches one chat group's info and publishes it on the main thread through mGroupInfoLivedata; a
 * failure is turned into a shown error message instead.
 */
package com.bralatec.lib_common.im;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Loads a chat group's info by its id or its IM group id.
 */
public class ImGroupVM extends BaseViewModel {
    public final MutableLiveData<ChatGroupEntity> mGroupInfoLivedata = new MutableLiveData<>();

    public void getGroupInfo(String groupId, String imGroupId) {
        // Empty ids become null, so the request carries only the ids the caller filled in; neither
        // argument may be null, or isEmpty throws.
        addSubscribe(getModel().getChatGroupInfo(groupId.isEmpty() ? null : groupId, imGroupId.isEmpty() ? null : imGroupId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGroupInfoLivedata::setValue, e -> ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e))));
    }
}
