package com.bralatec.lib_common.share.utils

import android.os.Bundle
import com.bralatec.lib_base.bean.user.ChatmateUserEntity
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.bralatec.lib_base.route.RouteCenter
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Opens the home page of the chat mate a shared link names, once the chat mate is loaded.
 */
class ChatMateInfoObserver : Observer<ChatmateUserEntity> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(chatMate: ChatmateUserEntity) {
        val bundle = Bundle()
        bundle.putSerializable("arg_entity", chatMate)
        RouteCenter.navigate("/study/chat-mate/profile/home", bundle)
    }

    override fun onError(e: Throwable) {
        ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e))
    }

    override fun onComplete() {
    }
}
