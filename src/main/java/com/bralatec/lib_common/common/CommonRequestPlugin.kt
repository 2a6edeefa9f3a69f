/*
 * Runs cancellable reactive requests one at a time per instance, and turns the outcome of joining
 * an open chat group into a result code. Each doRequest overload disposes the request the instance
 * still tracks before subscribing a new one, then stores the new disposable, so cancelRequest acts
 * on the latest. The companion's join helpers map success and recognised business errors to codes
 * 2001–2003, paired with the group id, and pass other errors on.
 */
package com.bralatec.lib_common.common

import androidx.lifecycle.LifecycleOwner

import com.rxjava.rxlife.RxLife
import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.net.RxJavas
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.net.error.ExceptionHandel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import kotlin.jvm.JvmStatic

class CommonRequestPluginKt {

    /**
     * The one request this instance tracks, cleared on cancel and replaced by each doRequest call.
     */
    private var mRequest: Disposable? = null

    fun cancelRequest() {
        mRequest?.dispose()
        mRequest = null
    }

    /**
     * Calls onRequesting before the observable is created, then forwards success, business failure
     * and disposal to the callback with this plugin and the original item. Disposing the previous
     * request here fires its own onRequestDispose first, so the earlier item's dispose is reported
     * before the new item's onRequesting.
     */
    fun <T, R> doRequest(
        item: T,
        creator: (T) -> Observable<R>,
        callback: CallbackExt<T, R>?,
        lifecycleOwner: LifecycleOwner?
    ): Disposable {

        mRequest?.apply {
            dispose()
            mRequest = null
        }

        callback?.onRequesting(this, item)

        return creator(item)
            .convertLifeCycle(lifecycleOwner)
            .subscribeWith(object : RxJavas.DisposableObserver<R>() {
                override fun onResponse(t: R) {
                    callback?.onRequestSuccess(this@CommonRequestPluginKt, item, t)
                }

                override fun onFailure(error: BusinessErrorException) {
                    callback?.onRequestFailure(this@CommonRequestPluginKt, item, error)
                }

                // Overridden so a disposal from cancelRequest or a newer doRequest reaches the
                // callback after the base disposal.
                override fun dispose() {
                    super.dispose()
                    callback?.onRequestDispose(this@CommonRequestPluginKt, item)
                }
            }).also { mRequest = it }
    }

    /**
     * Same replace-then-track rule, but the caller supplies the observer and the stream is bound
     * to the owner through RxLife.toMain.
     */
    fun <T> doRequest(o: Observable<T>, owner: LifecycleOwner, observer: RxJavas.DisposableObserver<T>) : Disposable {

        mRequest?.apply {
            dispose()
            mRequest = null
        }

        val observer2 = o.to(RxLife.toMain(owner))
            .subscribeWith(observer)

        mRequest = observer2

        return observer2
    }

    /**
     * Same events as CallbackExt, without the plugin argument.
     */
    interface Callback<T, R> {
        fun onRequestSuccess(item: T, result: R)

        fun onRequestFailure(item: T, error: BusinessErrorException)

        fun onRequesting(item: T)

        fun onRequestDispose(item: T)
    }

    interface CallbackExt<T, R> {
        fun onRequestSuccess(plugin: CommonRequestPluginKt, item: T, result: R)

        fun onRequestFailure(plugin: CommonRequestPluginKt, item: T, error: BusinessErrorException)

        fun onRequesting(plugin: CommonRequestPluginKt, item: T)

        fun onRequestDispose(plugin: CommonRequestPluginKt, item: T)
    }

    companion object {
        /**
         * Result codes carried in the second slot of the Tuple2 that both join helpers emit.
         */
        val REQUEST_JOIN_OPEN_RESULT_OK = 2001
        val REQUEST_JOIN_OPEN_RESULT_FULL = 2002
        val REQUEST_JOIN_OPEN_RESULT_PRIVATE = 2003

        /**
         * Elvis binds tighter than &&, so this reads: (business-code error with code 400 or 403
         * and message containing the marker) or msg containing the marker. A null ex gives false;
         * a msg containing the marker gives true even with code 500.
         */
        @JvmStatic
        fun isPrivateChatGroupException(ex: BusinessErrorException?) : Boolean =
            ex?.isBusinessCodeError() ?: false && (ex?.code == 400 || ex?.code == 403) && (ex?.message ?: "").contains("公开")  || ex?.msg?.contains("公开") == true

        /**
         * Same logic as the private check with a different marker text.
         */
        @JvmStatic
        fun isChatGroupFullException(ex: BusinessErrorException?) : Boolean =
            (ex?.isBusinessCodeError() ?: false && (ex?.code == 400 || ex?.code == 403) && (ex?.message ?: "").contains("人员已满")) || ex?.msg?.contains("人员已满") == true

        /**
         * Joins directly and classifies failures only from the server's error; if handleException
         * returns null, the original throwable is re-emitted.
         */
        @JvmStatic
        fun joinOpenChatGroupV1(groupId: String, owner: LifecycleOwner, observer: Observer<Tuple2<String, Int>>) : Observer<Tuple2<String, Int>> {
            return Injection.getDataRepository().joinOpenChatGroup(groupId)
                .map { Tuple2(groupId, REQUEST_JOIN_OPEN_RESULT_OK) }
                .onErrorResumeNext { t ->
                    val businessErrorException = ExceptionHandel.handleException(t)

                    businessErrorException?.let {
                        if (isChatGroupFullException(it)) {
                            Observable.just(Tuple2(groupId, REQUEST_JOIN_OPEN_RESULT_FULL))
                        } else if (isPrivateChatGroupException(it)) {
                            Observable.just(Tuple2(groupId, REQUEST_JOIN_OPEN_RESULT_PRIVATE))
                        } else {
                            // Unrecognised errors keep the original throwable, not the converted
                            // one.
                            Observable.error(t)
                        }
                    } ?: Observable.error(t)
                }
                .to(RxLife.toMain(owner))
                .subscribeWith(observer)
        }

        /**
         * Reads the group info first, so private or full groups are rejected before
         * joinOpenChatGroup is called.
         */
        @JvmStatic
        fun joinOpenChatGroupV2(groupId: String, owner: LifecycleOwner, observer: Observer<Tuple2<String, Int>>): Observer<Tuple2<String, Int>> {
            return Injection.getDataRepository().getChatGroupInfo(groupId, "")
                .concatMap {
                    if (!it.isPublic()) {
                        throw BusinessErrorException(REQUEST_JOIN_OPEN_RESULT_PRIVATE)
                    }

                    // Example: memberNum 50 and maxMemberNum 50 throws here, and the handler below
                    // emits Tuple2(groupId, 2002).
                    if (it.memberNum >= it.maxMemberNum) {
                        throw BusinessErrorException(REQUEST_JOIN_OPEN_RESULT_FULL)
                    }

                    Injection.getDataRepository().joinOpenChatGroup(groupId)
                }
                .map { Tuple2(groupId, REQUEST_JOIN_OPEN_RESULT_OK) }
                .onErrorResumeNext { t ->
                    val businessErrorException = ExceptionHandel.handleException(t)

                    businessErrorException?.let {
                        // The local check codes are matched first; server messages are classified
                        // afterwards, as in V1.
                        if (it.code == REQUEST_JOIN_OPEN_RESULT_FULL) {
                            Observable.just(Tuple2(groupId, REQUEST_JOIN_OPEN_RESULT_FULL))
                        } else if (it.code == REQUEST_JOIN_OPEN_RESULT_PRIVATE) {
                            Observable.just(Tuple2(groupId, REQUEST_JOIN_OPEN_RESULT_PRIVATE))
                        } else if (isChatGroupFullException(it)) {
                            Observable.just(Tuple2(groupId, REQUEST_JOIN_OPEN_RESULT_FULL))
                        } else if (isPrivateChatGroupException(it)) {
                            Observable.just(Tuple2(groupId, REQUEST_JOIN_OPEN_RESULT_PRIVATE))
                        } else {
                            Observable.error(t)
                        }
                    } ?: Observable.error(t)
                }
                .to(RxLife.toMain(owner))
                .subscribeWith(observer)
        }
    }
}
