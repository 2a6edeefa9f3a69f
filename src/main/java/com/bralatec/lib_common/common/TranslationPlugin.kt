/*
 * Sends text to the Baidu translation endpoint and reports progress, failure and success through a
 * TranslationCallback. Each instance tracks one request at a time: starting a translation first
 * disposes the previous one, and cancelRequest disposes the current one. The shorter public
 * overloads all end in the six-argument translate. That overload signs the form, ties the request
 * to the given lifecycle owner, and stores the resulting Disposable.
 */
package com.bralatec.lib_common.common

import androidx.lifecycle.LifecycleOwner
import com.bralatec.lib_base.bean.translate.TransResultEntity
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.util.MD5
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import rxhttp.wrapper.param.RxHttp

class TranslationPluginKt {


    interface TranslationCallback {

        fun onTranslating(query: String, from: String, to: String)

        fun onTranslateFailure(query: String, from: String, to: String, e: BusinessErrorException)

        fun onTranslateSuccess(query: String, from: String, to: String, result: String)
    }

    /**
     * Holds the last request started by translate and is replaced on each call.
     */
    private var mTranslateRequest: Disposable? = null

    fun cancelRequest() {
        mTranslateRequest?.dispose()
        mTranslateRequest = null
    }

    /**
     * 中文 to 英文
     */
    fun translateToEnglish(
        lifecycleOwner: LifecycleOwner?,
        query: String,
        callback: TranslationCallback?
    ): Disposable {

        return translate(lifecycleOwner, query, "zh", "en", callback)
    }

    fun translate(
        lifecycleOwner: LifecycleOwner?,
        query: String,
        from: String,
        to: String,
        callback: TranslationCallback?
    ): Disposable {

        return translate(lifecycleOwner, query, from, to, true, callback)
    }

    fun translate(
        lifecycleOwner: LifecycleOwner?,
        query: String,
        from: String,
        to: String,
        breakLines: Boolean = true,
        callback: TranslationCallback?
    ): Disposable {

        // Disposed first so that only the newest query stays active on this instance.
        mTranslateRequest?.let {
            it.dispose()
            mTranslateRequest = null
        }

        callback?.onTranslating(query, from, to)

        // Current time in milliseconds, used both as the salt field and inside the sign, so each
        // request gets a fresh signature.
        val salt: String = System.currentTimeMillis().toString()

        // MD5 of the app id, query, salt and secret key, concatenated in exactly that order.
        val sign: String =
            MD5.md5("YOUR_BAIDU_APP_ID" + query + salt + "YOUR_BAIDU_SECRET_KEY")

        val request: Observable<TransResultEntity> =
            RxHttp.postForm("http://api.fanyi.baidu.com/api/trans/vip/translate")
                .add("q", query)
                .add("from", from)
                .add("to", to)
                .add("appid", "YOUR_BAIDU_APP_ID")
                .add("salt", salt)
                .add("sign", sign)
                .asClass(TransResultEntity::class.java)

        return subscribeCompat(convertLifeCycle(request, lifecycleOwner), TranslateObserver(callback, query, from, to, this)).also { mTranslateRequest = it }
    }
}
