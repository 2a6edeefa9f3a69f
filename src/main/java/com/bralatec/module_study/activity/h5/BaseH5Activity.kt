package com.bralatec.module_study.activity.h5

import android.os.Bundle
import android.view.View
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.module_study.R
import com.bralatec.module_study.activity.SharePosterActivity
import com.bralatec.module_study.databinding.StudyActivityH5Binding
import com.bralatec.module_study.helper.h5.ConfigurableWebPage
import com.bralatec.module_study.helper.h5.H5Helper
import com.bralatec.module_study.helper.h5.JsCallbackInternal
import com.bralatec.module_study.helper.h5.JsMessage
import java.lang.reflect.ParameterizedType

/**
 * A screen showing an H5 page of the app (getWebUrl) with its bridge: the page's messages reach
 * handleJsMessageReceived, its share request the screen's callback, and a poster view handed in
 * as the token is shared or saved.
 */
abstract class BaseH5Activity<VM : BaseViewModel> : SharePosterActivity<StudyActivityH5Binding, VM>() {

    var h5Helper: H5Helper? = null
        protected set

    var configurableWebPage: ConfigurableWebPage? = null
        protected set

    abstract fun getWebUrl(): String

    abstract fun createJsCallback(): JsCallbackInternal

    open fun handleJsMessageReceived(msg: JsMessage) {
    }

    override fun layoutId(): Int = R.layout.study_activity_h5

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvH5Back.setOnClickListener { finish() }
        configurableWebPage = ConfigurableWebPage(binding.layoutH5Title)
        h5Helper = H5Helper(binding.webView, createJsCallback()).also { it.load(getWebUrl()) }
    }

    override fun getPosterView(): View? = null

    override fun saveOrSharePoster(isShare: Boolean, token: Any?) {
        if (token is View) {
            saveOrSharePoster(isShare, token)
        } else {
            super.saveOrSharePoster(isShare, token)
        }
    }

    /** The screens give only the view model's type. */
    @Suppress("UNCHECKED_CAST")
    override fun getViewModelClass(): Class<VM> =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>

    open inner class DefaultJsCallbackInternal : JsCallbackInternal {
        override fun onReceiveJsMessage(msg: JsMessage) {
            handleJsMessageReceived(msg)
        }

        override fun onShareH5Click(shareObj: String) {
        }
    }
}
