/*
 * Serves three independent requests, each stored and observed under its own fixed tag: hot
 * chat-mates, the user's own record and recommended chat-mates. The observe methods only register,
 * and the load methods only request. For recommendations the class keeps its own running list of
 * everything loaded so far, and the list's size decides the next page number. The response stream
 * fills that list, and a first-page load or clearRecommendedChatMateUsers empties it.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.lib_base.vm.BaseRequestViewModel;
import com.bralatec.lib_base.vm.PagedArgsWrapperExt;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function0;

/**
 * The chat-mate home: the hot chat-mates, the recommended ones (a page at a time, in a sort
 * order that travels back with each page) and the user's own chat-mate record.
 */
public class OneForOneChatModel extends BaseRequestViewModel {

    private static final String TAG_HOT = "tag_hot_chat_mates";
    private static final String TAG_RECOMMENDED = "tag_recommended_chat_mates";
    private static final String TAG_MINE = "tag_my_chat_mate";
    private static final int PAGE_SIZE = 10;

    /**
     * The only record of how many recommendations have arrived; paging depends on it.
     */
    private final List<ChatmateUserEntity> loadedRecommended = new ArrayList<>();

    public void observeLoadHotChatMateUsers(LifecycleOwner owner,
                                            Observer<Tuple5<String, Boolean, ArgsWrapper<Object>, List<ChatmateUserEntity>, BusinessErrorException>> observer) {
        observe(TAG_HOT, owner, observer);
    }

    public void observeLoadRecommendedChatMateUsersCommon(LifecycleOwner owner,
                                                          Observer<Tuple5<String, Boolean, PagedArgsWrapperExt<String>, List<ChatmateUserEntity>, BusinessErrorException>> observer) {
        observe(TAG_RECOMMENDED, owner, observer);
    }

    public void observeLoadChatMatesInfo(LifecycleOwner owner,
                                         Observer<Tuple5<String, Boolean, ArgsWrapper<Object>, ChatmateUserEntity, BusinessErrorException>> observer) {
        observe(TAG_MINE, owner, observer);
    }

    public void loadHotChatMateUsers(boolean refresh) {
        // The request is wrapped in a Function0 so it is built when the loader calls it, and the
        // refresh flag rides back in the ArgsWrapper.
        requestOrLoadData((Function0<Observable<List<ChatmateUserEntity>>>) () -> getModel().getHotChatMates(),
                false, TAG_HOT, new ArgsWrapper<>(null, refresh), true, false, true, null);
    }

    public void loadChatMatesInfo(boolean refresh) {
        requestOrLoadData((Function0<Observable<ChatmateUserEntity>>) () -> getModel().getMyChatmateInfo(),
                false, TAG_MINE, new ArgsWrapper<>(null, refresh), true, false, true, null);
    }

    /** A refresh asks for the first page again; otherwise the page after those loaded. */
    public void loadRecommendedChatMateUsers(String sort, boolean refresh) {
        // Pages start at 0. With 20 items loaded, 20 / 10 = 2, so page 2 is asked next.
        int page = refresh ? 0 : loadedRecommended.size() / PAGE_SIZE;
        // The sort and page travel with the answer, so an observer knows which order and page it
        // received.
        PagedArgsWrapperExt<String> wrapper = new PagedArgsWrapperExt<>(sort, page, refresh, 0);
        requestOrLoadData((Function0<Observable<List<ChatmateUserEntity>>>) () ->
                        getModel().getRecommendedChatMates(sort, page, PAGE_SIZE).doOnNext(list -> {
                            // Clearing happens only when page 0 arrives, so a failed refresh
                            // leaves the earlier list intact.
                            if (page == 0) {
                                loadedRecommended.clear();
                            }
                            loadedRecommended.addAll(list);
                        }),
                false, TAG_RECOMMENDED, wrapper, true, false, true, null);
    }

    public void clearRecommendedChatMateUsers() {
        // After this, the next non-refresh load works out page 0 again.
        loadedRecommended.clear();
    }
}
