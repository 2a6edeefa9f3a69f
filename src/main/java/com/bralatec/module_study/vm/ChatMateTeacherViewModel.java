package com.bralatec.module_study.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.rxjava.rxlife.RxLife;

import java.util.List;
import java.util.Map;

/**
 * A chat-mate teacher's own profile: the labels to pick from, edits of one part of the profile and
 * a nickname translated to English.
 */
public class ChatMateTeacherViewModel extends BaseViewModel {

    public final MutableLiveData<List<SearchLabelEntity>> chatMateLabelNotifier = new MutableLiveData<>();
    public final MutableLiveData<BusinessErrorException> chatMateLabelErrorNotifier = new MutableLiveData<>();
    public final MutableLiveData<String> translateName = new MutableLiveData<>();

    public void getLabels() {
        getModel().getChatPartnerLabels()
                .to(RxLife.toMain(this))
                .subscribe(chatMateLabelNotifier::setValue, e -> chatMateLabelErrorNotifier.setValue(ExceptionHandel.handleException(e)));
    }

    /** editType in the request says which part changes (BASE_INFO_SET, AVATAR_SET, VIDEO_SET, ...). */
    public void submitEditInfo(Map<String, Object> request, NetCallback<String> callback) {
        getModel().editChatPartnerInfo(request).to(RxLife.toMain(this)).subscribe(callback);
    }

    /** Only English is translated to; the answer goes to translateName. */
    public void translateName(String name, String language) {
        getModel().translateToEnglish(name)
                .to(RxLife.toMain(this))
                .subscribe(translateName::setValue, e -> translateName.setValue(null));
    }
}
