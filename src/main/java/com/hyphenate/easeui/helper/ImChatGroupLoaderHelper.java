/*
 * Loads a chat group from the server for a conversation while a blocking loading dialog is shown,
 * then passes a result code and the group, if any, to a caller callback on the main thread. A
 * successful remote load is written to the local cache. A business error with code 404 stays an
 * error, which removes the conversation and reports code 4; any other failure falls back to the
 * cached group. The running load's subscription is kept in a field so clear() can dispose it.
 * clear() also sets a flag that makes later callbacks return before touching the dialog or the
 * callback, so owners should call it when their screen goes away.
 */
package com.hyphenate.easeui.helper;

import androidx.fragment.app.FragmentActivity;

import com.hyphenate.chat.EMConversation;
import com.bralatec.lib_base.bean.common.DataWrapper;
import com.bralatec.lib_base.bean.common.RunnableEx;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.net.RxJavas;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_common.dialog.LoadingDialog;
import com.bralatec.lib_common.dialog.PopupWindowToast;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ImChatGroupLoaderHelper {

    /**
     * Holds the subscription of the load in progress; the subscriber resets it to null when it
     * finishes, but only if it still refers to that same subscriber.
     */
    private Disposable mNaviGroupOrChatDisposable;
    /**
     * Set by clear() and never reset, so once cleared, every later callback of this instance
     * returns early.
     */
    private boolean mIsCleared;

    public void clear() {
        mIsCleared = true;

        // Read into a local so the null check and dispose() act on the same reference.
        Disposable naviGroupOrChatDisposable = mNaviGroupOrChatDisposable;

        if (naviGroupOrChatDisposable != null) {
            naviGroupOrChatDisposable.dispose();
        }
    }

    /**
     * Codes passed to taskNext: 3 when no group was obtained, 4 when the server reports the group
     * missing, otherwise whatever ImChannelHelper.checkChatGroup returns for the loaded group.
     * taskNext may be null, in which case only the dialog and toasts happen.
     */
    public void loadOrRefreshChatGroupAndNext(FragmentActivity fragmentActivity, final String conversationContactId, RunnableEx<Tuple2<Integer, BaseChatGroupEntity>> taskNext) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance("正在加载中");
        // showNow adds the dialog synchronously, so it already exists when the request's callbacks
        // dismiss it.
        loadingDialog.showNow(fragmentActivity.getSupportFragmentManager(), "loading");

        // Results are wrapped in DataWrapper because RxJava cannot emit null, and the cache
        // fallback may produce no group. The request runs on the io scheduler and results arrive
        // on the main thread. subscribeWith returns the observer itself, which is why the
        // callbacks can compare the field with this.
        mNaviGroupOrChatDisposable = ImGroupCacheHelperV2.loadRemoteChatGroup(null, conversationContactId).map(new Function<ChatGroupEntity, DataWrapper<ChatGroupEntity>>() {
            @Override
            public DataWrapper<ChatGroupEntity> apply(ChatGroupEntity response) throws Throwable {
                // Caching the fresh group here is what lets a later failed load fall back to it.
                ImGroupCacheHelper.saveChatGroup(conversationContactId, response);
                return new DataWrapper<>(response);
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<DataWrapper<ChatGroupEntity>>>() {
            @Override
            public ObservableSource<DataWrapper<ChatGroupEntity>> apply(Throwable throwable) throws Throwable {
                //fallback to local
                BusinessErrorException businessErrorException = ExceptionHandel.INSTANCE.handleException(throwable);
                // Only a business-code 404 is passed on as an error so onError can remove the
                // conversation; network or other failures resume with the cached copy instead.
                if (businessErrorException != null && businessErrorException.isBusinessCodeError() && businessErrorException.getCode() == 404) {
                    return Observable.error(throwable);
                } else {
                    ChatGroupEntity cached = ImGroupCacheHelper.getChatGroupFromCache(conversationContactId);
                    // cached may be null; onNext turns a null obj into code 3 with a toast.
                    return Observable.just(new DataWrapper<>(cached));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RxJavas.ObserverAdapter<DataWrapper<ChatGroupEntity>>() {

            @Override
            public void onNext(DataWrapper<ChatGroupEntity> value) {
                super.onNext(value);
                // Clears the field only when it still points at this subscriber, so the reference
                // to a newer load started after this one is kept.
                if (mNaviGroupOrChatDisposable == this) {
                    mNaviGroupOrChatDisposable = null;
                }

                // After clear(), returns before dismissing the dialog or calling taskNext.
                if (!isUiActive(true)) {
                    return;
                }

                loadingDialog.dismissAllowingStateLoss();

                if (taskNext != null) {
                    if (value.obj == null) {
                        PopupWindowToast.show("网络不给力，请检查网络连接", PopupWindowToast.iconSign);
                        taskNext.run(new Tuple2<>(3, null));
                    } else {
                        int code = ImChannelHelper.checkChatGroup(value.obj, true);
                        taskNext.run(new Tuple2<>(code, value.obj));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mNaviGroupOrChatDisposable == this) {
                    mNaviGroupOrChatDisposable = null;
                }

                if (!isUiActive(true)) {
                    return;
                }

                // Errors reaching here are mostly the re-thrown 404, since onErrorResumeNext turns
                // other upstream failures into a cache read.
                loadingDialog.dismissAllowingStateLoss();

                BusinessErrorException businessErrorException = ExceptionHandel.INSTANCE.handleException(e);
                if (businessErrorException != null && businessErrorException.isBusinessCodeError() && businessErrorException.getCode() == 404) {
                    //表示群不存在
                    PopupWindowToast.show("此群不存在", PopupWindowToast.iconSign);
                    // The server says the group does not exist, so its group-chat conversation is
                    // removed locally as well.
                    ImChannelHelper.removeConversation(conversationContactId, EMConversation.EMConversationType.GroupChat, true);

                    if (taskNext != null) {
                        taskNext.run(new Tuple2<>(4, null));
                    }
                } else {
                    if (taskNext != null) {
                        taskNext.run(new Tuple2<>(3, null));
                    }
                }
            }
        });
    }

    /**
     * True until clear() runs; the argument does not affect the result.
     */
    private boolean isUiActive(boolean mayDisposed) {
        return !mIsCleared;
    }
}
