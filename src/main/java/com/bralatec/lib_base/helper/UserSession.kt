@file:JvmName("UserSessionKt")

package com.bralatec.lib_base.helper

import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.bean.common.Tuple3
import com.bralatec.lib_base.bean.user.TokenEntity
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.lib_base.net.TokenProvider
import com.bralatec.lib_base.net.interceptor.BaseInterceptor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Tells the server the user logs out; gives true when it answered within timeoutSeconds, false
 * otherwise. Local data is the caller's to clear.
 */
fun logout(timeoutSeconds: Int): Observable<Boolean> {
    return Injection.getDataRepository().logout()
        .timeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        .map { true }
        .onErrorReturnItem(false)
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Refreshes the token, then loads the user's profile: {done, new token, profile}. Without a
 * refresh token, or on any error, done is false.
 */
fun refreshToken(viewModel: BaseViewModel?, showLoading: Boolean): Observable<Tuple3<Boolean, TokenEntity?, UserProfileWrapperEntity?>> {
    val refreshToken = TokenProvider.getTokenProvider().getRefreshToken()
    if (refreshToken.isEmpty()) {
        return Observable.just(Tuple3(false, null, null))
    }
    val repository = Injection.getDataRepository()
    // One refresh at a time with BaseInterceptor's: a request sent meanwhile with the old token
    // then goes on with the new one, rather than refreshing again with a used refresh token.
    return Observable.fromCallable {
        synchronized(BaseInterceptor.lock) {
            repository.refreshToken(TokenProvider.getTokenProvider().getRefreshToken()).blockingFirst()
        }
    }
        .subscribeOn(Schedulers.io())
        .concatMap { token ->
            repository.getUserProfile(null, true, null)
                .map { Tuple3<Boolean, TokenEntity?, UserProfileWrapperEntity?>(true, token, it) }
        }
        .onErrorReturn { Tuple3(false, null, null) }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { if (showLoading) viewModel?.showLoading(null) }
        .doFinally { if (showLoading) viewModel?.dismissLoading() }
}
