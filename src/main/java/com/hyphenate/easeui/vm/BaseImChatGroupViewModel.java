/*
 * Requests a chat group's details from the model on the io scheduler and posts them to LiveData on
 * the main thread. Each subscription is registered through addSubscribe so the base view model can
 * dispose it. getGroupInfo and getChatGroupInfo publish a single group. getChatGroupMembers
 * fetches the group and its member list together and publishes them as one pair, or null on error.
 */
package com.hyphenate.easeui.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.bean.im.GroupUserInterface;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_base.net.RxJavas;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads a chat group's detail by group id or IM group id into chatGroupDetailLivedata.
 */
public class BaseImChatGroupViewModel extends BaseViewModel {

    public final MutableLiveData<ChatGroupEntity> chatGroupDetailLivedata = new MutableLiveData<>();
    public final MutableLiveData<Tuple2<ChatGroupEntity, List<GroupUserInterface>>> groupMembersLiveData = new MutableLiveData<>();

    /**
     * An empty group id makes the lookup go by the IM group id (the conversation id).
     */
    public void getGroupInfo(String groupId, String conversationId) {
        // Empty strings become null before the request, so "" and null are treated alike; for
        // example ("", "abc") passes (null, "abc").
        addSubscribe(getModel().getChatGroupInfo(emptyToNull(groupId), emptyToNull(conversationId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxJavas.ObserverAdapter<ChatGroupEntity>() {
                    @Override
                    public void onNext(ChatGroupEntity chatGroup) {
                        // The adapter's own onNext runs first, then the group is published. Errors
                        // go to the adapter and leave chatGroupDetailLivedata unchanged.
                        super.onNext(chatGroup);
                        chatGroupDetailLivedata.setValue(chatGroup);
                    }
                }));
    }

    public void getChatGroupInfo(String groupId, String imGroupId) {
        // Only forwards to getGroupInfo, so the same empty-to-null rule applies.
        getGroupInfo(groupId, imGroupId);
    }

    /**
     * The group and its members; null when either request fails.
     */
    public void getChatGroupMembers(String groupId) {
        // zip waits for both requests and pairs their first results; if either fails, the whole
        // result fails. The members are copied into a new ArrayList for the pair.
        addSubscribe(Observable.zip(getModel().getChatGroupInfo(groupId, null), getModel().getChatGroupMembers(groupId),
                        (group, members) -> new Tuple2<ChatGroupEntity, List<GroupUserInterface>>(group, new ArrayList<>(members)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groupMembersLiveData::setValue, e -> {
                    // Null tells observers that loading failed, so they must handle a null pair;
                    // the error message is shown after it.
                    groupMembersLiveData.setValue(null);
                    ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e));
                }));
    }

    private static String emptyToNull(String s) {
        // Null and "" both give null; any other string, even blank spaces, passes through
        // unchanged.
        return s == null || s.isEmpty() ? null : s;
    }
}
