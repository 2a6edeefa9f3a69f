/*
 * Loads one page of the groups the user has joined. It publishes the page, or the failure's
 * message, on the main thread while this model lives.
 */
package com.bralatec.module_chatmate.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * The groups the user joined, a page at a time.
 */
public class ChatmateEnCornerViewModel extends BaseViewModel {

    public final MutableLiveData<List<ChatGroupEntity>> myGroupList = new MutableLiveData<>();
    public final MutableLiveData<String> myGroupListOnFail = new MutableLiveData<>();

    /**
     * Each call replaces myGroupList's value with just that page, so the screen must append pages
     * itself.
     */
    public void getMyJoinGroup(int page, int size) {
        getModel().getMyJoinedGroups(page, size)
                .to(RxLife.toMain(this))
                .subscribe(myGroupList::setValue, e -> myGroupListOnFail.setValue(ExceptionHandel.handleException(e).getMessage()));
    }
}
