/*
 * Holds the state of the first group-creation flow in one shared instance: the picked users in
 * insertion order, a flag for whether any are selected, and LiveData for the created group.
 * createChatGroup sends the request through the data repository and publishes the group on the
 * main thread. An error is shown as a message and leaves createGroupResultNotifier unchanged.
 */
package com.hyphenate.easeui.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The first group-creation flow: picked friends and the create request, whose result
 * createGroupResultNotifier carries.
 */
public class ChatGroupCreatorHelper {
    private static final ChatGroupCreatorHelper INSTANCE = new ChatGroupCreatorHelper();

    public final MutableLiveData<ChatGroupEntity> createGroupResultNotifier = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isSelectedLiveData = new MutableLiveData<>(false);
    private final Map<String, String> selectedUsers = new LinkedHashMap<>();

    public static ChatGroupCreatorHelper getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getSelectedUserMap() {
        // Returns a copy, so the caller cannot change the selection; the HashMap copy does not
        // keep the insertion order.
        return new HashMap<>(selectedUsers);
    }

    public void removeAllSelectedUsers() {
        selectedUsers.clear();
        // LiveData.setValue must be called on the main thread, so this method must be too.
        isSelectedLiveData.setValue(false);
    }

    public void createChatGroup(String name, String showWith, String summary, int cover, List<String> memberIds) {
        // No subscribeOn is applied here, so the request runs on whatever scheduler the
        // repository's observable already uses. The subscription is not kept, so nothing here can
        // cancel it.
        Injection.INSTANCE.getDataRepository().createChatGroup(name, showWith, summary, cover, memberIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createGroupResultNotifier::setValue, e -> ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e)));
    }
}
