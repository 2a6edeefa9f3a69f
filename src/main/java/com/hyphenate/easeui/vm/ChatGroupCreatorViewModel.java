/*
 * Backs the group-creation pages: loadAllFriends fetches all of the current user's relations for
 * picking members, and createChatGroup sends the create request. Each call can show a loading
 * indicator, dismisses it on both result and error, and publishes a Tuple5 of (null, success,
 * null, data, error) to its LiveData on the main thread. Observers attach through the observe
 * methods with a lifecycle owner. Subscriptions go through addSubscribe, so the base view model
 * can dispose them.
 */
package com.hyphenate.easeui.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.friend.UserAllFriendsWrapperEntity;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Loads the people to pick and creates a chat group. Results are (args, success, null, data, error).
 */
public class ChatGroupCreatorViewModel extends BaseViewModel {
    /**
     * On success it holds (null, true, null, group, null); on failure it holds (null, false, null,
     * null, error).
     */
    private final MutableLiveData<Tuple5<Object, Boolean, Object, ChatGroupEntity, BusinessErrorException>> createChatGroupNotifier = new MutableLiveData<>();

    private final MutableLiveData<Tuple5<Object, Boolean, Object, UserAllFriendsWrapperEntity, BusinessErrorException>> loadAllFriendsNotifier = new MutableLiveData<>();

    public void observeLoadAllFriends(LifecycleOwner owner, Observer<Tuple5<Object, Boolean, Object, UserAllFriendsWrapperEntity, BusinessErrorException>> observer) {
        // Bound to the owner's lifecycle through LiveData, so the observer gets results only while
        // the owner is active.
        loadAllFriendsNotifier.observe(owner, observer);
    }

    /** My friends, the users I follow, my fans and recent contacts, for picking group members. */
    public void loadAllFriends(boolean showLoading) {
        if (showLoading) {
            // Loading is shown only when asked for, but dismissLoading runs in both branches
            // either way.
            showLoading(null);
        }
        addSubscribe(getModel().getAllMyRelations()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(all -> {
                    dismissLoading();
                    loadAllFriendsNotifier.setValue(new Tuple5<>(null, true, null, all, null));
                }, e -> {
                    dismissLoading();
                    BusinessErrorException error = ExceptionHandel.handleException(e);
                    // This failure path shows the error message itself and also publishes the
                    // error; createChatGroup only publishes it, so its observer must show it.
                    ErrorHandler.showErrorMessage(error);
                    loadAllFriendsNotifier.setValue(new Tuple5<>(null, false, null, null, error));
                }));
    }

    public void observeCreateChatGroup(LifecycleOwner owner, Observer<Tuple5<Object, Boolean, Object, ChatGroupEntity, BusinessErrorException>> observer) {
        createChatGroupNotifier.observe(owner, observer);
    }

    public void createChatGroup(boolean showLoading, String name, String showWith, String summary, int cover, List<String> memberIds) {
        if (showLoading) {
            showLoading(null);
        }
        // The first and third slots of the result are always null here, as in loadAllFriends.
        addSubscribe(getModel().createChatGroup(name, showWith, summary, cover, memberIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(group -> {
                    dismissLoading();
                    createChatGroupNotifier.setValue(new Tuple5<>(null, true, null, group, null));
                }, e -> {
                    dismissLoading();
                    // The error is converted and published with no message shown here.
                    createChatGroupNotifier.setValue(new Tuple5<>(null, false, null, null, ExceptionHandel.handleException(e)));
                }));
    }
}
