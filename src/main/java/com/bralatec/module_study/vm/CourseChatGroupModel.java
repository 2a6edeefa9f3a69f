/*
 * Fetches a course's chat groups and reports either the list or the error message on two separate
 * LiveData fields; RxLife.toMain delivers the result on the main thread, bound to this model.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.im.SearchChatGroupEntity;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * The chat groups of a course.
 */
public class CourseChatGroupModel extends BaseViewModel {
    public final MutableLiveData<List<SearchChatGroupEntity>> chatGroupSuccess = new MutableLiveData<>();
    public final MutableLiveData<String> chatGroupFail = new MutableLiveData<>();

    public void getChatGroup(String courseId) {
        // A null course id is sent as "" rather than passed on.
        getModel().getCourseChatGroups(courseId == null ? "" : courseId)
                .to(RxLife.toMain(this))
                .subscribe(chatGroupSuccess::setValue, e -> chatGroupFail.setValue(ExceptionHandel.handleException(e).getMessage()));
    }
}
