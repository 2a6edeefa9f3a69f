/*
 * Opens one-to-one and group chat screens by routing to the IM chat activity with a Bundle. For a
 * group it first fetches the group, then opens the chat if the user is already in it, or asks the
 * server to join it. Fetches and joins are bound to the owner's lifecycle through RxLife and kept
 * in one CompositeDisposable. Callers get each group outcome once through an Observer, so success
 * and failure both end in the listener.
 */
package com.bralatec.im.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.net.RxJavas;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.lib_common.common.CommonRequestPluginKt;
import com.bralatec.lib_common.im.CommonImHelper;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Opens the chat page; for a group the user is not in, joins the open group first. Results are
 * (group, success, (IM group id, joined now), message, error).
 */
class ImChatHelperInternal {
    /**
     * Used both as the lifecycle that RxLife binds the fetch to and as the owner passed to the
     * join request. The constructors accept only a Fragment or an AppCompatActivity.
     */
    private final LifecycleOwner owner;
    /**
     * When false, a successful join only notifies the listener and leaves opening the chat to the
     * caller. A group already joined is opened either way.
     */
    private final boolean navigateAfterJoin;
    /**
     * Only clear() is called on it, never dispose(), so it keeps accepting new work afterwards.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    ImChatHelperInternal(Fragment host, boolean navigateAfterJoin) {
        this.owner = host;
        this.navigateAfterJoin = navigateAfterJoin;
    }

    ImChatHelperInternal(AppCompatActivity host, boolean navigateAfterJoin) {
        this.owner = host;
        this.navigateAfterJoin = navigateAfterJoin;
    }

    /**
     * Chat type 1 marks a one-to-one chat. The greeting is put even when null. "key_chat_object"
     * is present only when otherSide is non-null.
     */
    static void navigateImSingleChatScreen(Context context, String conversationId, ImUserEntity otherSide, String greeting) {
        Bundle bundle = new Bundle();
        bundle.putString("key_conversation_id", conversationId);
        bundle.putInt("key_chat_type", 1);
        bundle.putString("key_greeting", greeting);
        if (otherSide != null) {
            bundle.putSerializable("key_chat_object", otherSide);
        }
        RouteCenter.navigate(CommonImHelper.IM_CHAT_ACTIVITY, bundle);
    }

    /**
     * The same keys as the single chat, with type 2 and no greeting.
     */
    static void navigateImGroupChatScreen(Context context, String conversationId, BaseChatGroupEntity chatGroup) {
        Bundle bundle = new Bundle();
        bundle.putString("key_conversation_id", conversationId);
        bundle.putInt("key_chat_type", 2);
        if (chatGroup != null) {
            bundle.putSerializable("key_chat_object", chatGroup);
        }
        RouteCenter.navigate(CommonImHelper.IM_CHAT_ACTIVITY, bundle);
    }

    /**
     * Looks the group up by its server id first (ImChatService names it groupId).
     */
    void joinOrNavigateImGroupPage(boolean reload, String conversationId, String groupName,
                                   Observer<Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException>> listener) {
        // The fetch runs on an io thread, its result arrives on the main thread, and RxLife drops
        // it if the owner is destroyed. Adding it to disposables lets clear() cancel it too.
        disposables.add(Injection.INSTANCE.getDataRepository().getChatGroupInfo(conversationId, null)
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(owner))
                .subscribeWith(new RxJavas.DisposableObserver<BaseChatGroupEntity>() {
                    @Override
                    public void onResponse(BaseChatGroupEntity chatGroup) {
                        // Passes reload false, so the fetched entity is used directly instead of
                        // being fetched again.
                        joinOrNavigateImGroupPage(false, chatGroup, listener);
                    }

                    @Override
                    public void onFailure(BusinessErrorException error) {
                        // On a failed fetch, the first slot holds the group name String rather
                        // than an entity, and the id slot holds the conversationId passed in. A
                        // null error gives a null message.
                        listener.onChanged(new Tuple5<>(groupName, false, new ArgsWrapper<>(new Tuple2<>(conversationId, false)), error == null ? null : error.getMsg(), error));
                    }
                }));
    }

    /**
     * @param reload read the group again first, so a stale "not joined" does not join twice
     */
    void joinOrNavigateImGroupPage(boolean reload, BaseChatGroupEntity chatGroup,
                                   Observer<Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException>> listener) {
        // Fetches again by the server id. The result returns through the other overload with
        // reload false, so there is at most one extra fetch.
        if (reload) {
            joinOrNavigateImGroupPage(false, chatGroup.getId(), chatGroup.getName(), listener);
            return;
        }

        // The IM-side group id, which differs from getId(): the chat screen gets this id, while
        // the join request uses getId().
        String imGroupId = chatGroup.getRongYunGroupId();
        // Already a member: opens the chat and reports success with "joined now" false.
        if (chatGroup.isJoin()) {
            navigateImGroupChatScreen(null, imGroupId, chatGroup);
            listener.onChanged(new Tuple5<>(chatGroup, true, new ArgsWrapper<>(new Tuple2<>(imGroupId, false)), null, null));
            return;
        }

        CommonRequestPluginKt.joinOpenChatGroupV2(chatGroup.getId(), owner, new RxJavas.ObserverAdapter<Tuple2<String, Integer>>() {
            @Override
            protected void onStart() {
                // Registering the observer lets clear() cancel a join that is still pending.
                disposables.add(this);
            }

            @Override
            public void onNext(Tuple2<String, Integer> result) {
                // Only the OK code counts as joined. Any other code takes the failure branch.
                if (result.second == CommonRequestPluginKt.Companion.getREQUEST_JOIN_OPEN_RESULT_OK()) {
                    if (navigateAfterJoin) {
                        navigateImGroupChatScreen(null, imGroupId, chatGroup);
                    }
                    listener.onChanged(new Tuple5<>(chatGroup, true, new ArgsWrapper<>(new Tuple2<>(imGroupId, true)), null, null));
                } else {
                    // The FULL code gives a "group is full" message. Any other code gives a
                    // "private group, needs the owner's invitation" message. Both failures report
                    // no error object.
                    String message = result.second == CommonRequestPluginKt.Companion.getREQUEST_JOIN_OPEN_RESULT_FULL() ? "群人数已满" : "该群为私密群，需群主邀请加入";
                    listener.onChanged(new Tuple5<>(chatGroup, false, new ArgsWrapper<>(new Tuple2<>(imGroupId, false)), message, null));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Turns the throwable into a business error. The null check keeps the message null
                // if no error comes back.
                BusinessErrorException error = ExceptionHandel.handleException(e);
                listener.onChanged(new Tuple5<>(chatGroup, false, new ArgsWrapper<>(new Tuple2<>(imGroupId, false)), error == null ? null : error.getMsg(), error));
            }
        });
    }

    /**
     * Cancels any pending fetch or join. The helper can still be used afterwards, because the
     * container is cleared, not disposed.
     */
    void clear() {
        disposables.clear();
    }
}
