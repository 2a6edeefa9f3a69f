package com.bralatec.lib_common.common

import androidx.lifecycle.LifecycleOwner
import com.bralatec.lib_base.bean.translate.TransResultEntity
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.net.error.ExceptionHandel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Hands a translation result to the callback; an error_code in the answer counts as a failure.
 * The plugin forgets its request when the observer ends.
 */
class TranslateObserver(
    private val callback: TranslationPluginKt.TranslationCallback?,
    private val query: String,
    private val from: String,
    private val to: String,
    private val plugin: TranslationPluginKt
) : Observer<TransResultEntity> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: TransResultEntity) {
        val code = t.code
        if (code != null && code != 52000) {
            callback?.onTranslateFailure(query, from, to, BusinessErrorException(code, "翻译失败"))
        } else {
            callback?.onTranslateSuccess(query, from, to, t.getResultString())
        }
    }

    override fun onError(e: Throwable) {
        plugin.cancelRequest()
        callback?.onTranslateFailure(query, from, to, ExceptionHandel.handleException(e))
    }

    override fun onComplete() {
        plugin.cancelRequest()
    }
}

/** The request bound to the owner's lifecycle (none: lives until done), results on the main thread. */
fun <T : Any> convertLifeCycle(request: Observable<T>, owner: LifecycleOwner?): Observable<T> =
    Observable.create { emitter ->
        val d = request.convertLifeCycle(owner).subscribe({ emitter.onNext(it) }, { emitter.tryOnError(it) }, { emitter.onComplete() })
        emitter.setDisposable(d)
    }

fun <T : Any> subscribeCompat(observable: Observable<T>, observer: Observer<T>): Disposable =
    observable.subscribeCompat(observer)
