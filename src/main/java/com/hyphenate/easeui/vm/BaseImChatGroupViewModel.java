package com.hyphenate.easeui.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.net.RxJavas;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads a chat group's detail by group id or IM group id into chatGroupDetailLivedata.
 */
public class BaseImChatGroupViewModel extends BaseViewModel {

    public final MutableLiveData<ChatGroupEntity> chatGroupDetailLivedata = new MutableLiveData<>();

    /**
     * An empty group id makes the lookup go by the IM group id (the conversation id).
     */
    public void getGroupInfo(String groupId, String conversationId) {
        addSubscribe(getModel().getChatGroupInfo(emptyToNull(groupId), emptyToNull(conversationId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxJavas.ObserverAdapter<ChatGroupEntity>() {
                    @Override
                    public void onNext(ChatGroupEntity chatGroup) {
                        super.onNext(chatGroup);
                        chatGroupDetailLivedata.setValue(chatGroup);
                    }
                }));
    }

    private static String emptyToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }
}
