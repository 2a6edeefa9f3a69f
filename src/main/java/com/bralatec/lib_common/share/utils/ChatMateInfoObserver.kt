package com.bralatec.lib_common.share.utils

import android.os.Bundle
import com.bralatec.lib_base.bean.user.ChatmateUserEntity
import com.bralatec.lib_base.net.RxJavas
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.bralatec.lib_base.route.RouteCenter

/**
 * Opens the chat mate's home page once their info has loaded; a failure is shown to the user.
 */
class ChatMateInfoObserver : RxJavas.ObserverAdapter<ChatmateUserEntity>() {

    override fun onNext(entity: ChatmateUserEntity) {
        super.onNext(entity)
        val bundle = Bundle()
        bundle.putSerializable("arg_entity", entity)
        RouteCenter.navigate("/study/chat-mate/profile/home", bundle)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e))
    }
}
