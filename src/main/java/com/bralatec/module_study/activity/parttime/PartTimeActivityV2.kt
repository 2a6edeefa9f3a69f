/*
 * Hosts an H5 page for the part-time feature and links its JavaScript messages to native actions.
 * Incoming JS messages go to a PartTimeH5JsMessageHandler built on first use. Its callback binds
 * an Alipay or WeChat account, or switches the page between fullscreen and normal. A share click
 * from the page is parsed into a share URL and a code. The poster list is loaded once through
 * PartTimeViewModel and cached in sharePosters, so later share clicks open the share dialog at
 * once.
 */
package com.bralatec.module_study.activity.parttime

import android.view.View

import com.blankj.utilcode.util.GsonUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import com.bralatec.lib_base.bean.H5ArgsEntity
import com.bralatec.lib_base.bean.common.RunnableEx
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_common.utils.StandaloneSocialBinder
import com.bralatec.module_study.activity.h5.BaseH5Activity
import com.bralatec.module_study.dialog.PartTimeShareDialogFragment
import com.bralatec.module_study.helper.h5.BaseH5JsMessageHandler
import com.bralatec.module_study.helper.h5.JsCallbackInternal
import com.bralatec.module_study.helper.h5.JsMessage
import com.bralatec.module_study.helper.h5.PartTimeH5JsMessageHandler
import com.bralatec.module_study.vm.PartTimeViewModel

class PartTimeActivityV2 : BaseH5Activity<PartTimeViewModel>() {

    /**
     * Built on the first JS message and reused for every later one.
     */
    private var jsMessageHandler : PartTimeH5JsMessageHandler? = null

    /**
     * Background image URLs from the part-time settings; null until a load succeeds, after which
     * share clicks skip the request.
     */
    private var sharePosters: ArrayList<String>? = null

    override fun getWebUrl(): String {
        return "https://share.example/info/"
    }

    override fun createJsCallback(): JsCallbackInternal {
        return JsCallbackInternalImpl()
    }

    override fun handleJsMessageReceived(msg: JsMessage) {
        // The base activity handles each message first, and the part-time handler runs after it.
        super.handleJsMessageReceived(msg)

        if (jsMessageHandler == null) {
            // h5Helper must already be set when the first message arrives, because it is
            // dereferenced with !!.
            jsMessageHandler = PartTimeH5JsMessageHandler(h5Helper!!)
            jsMessageHandler?.callback = object : PartTimeH5JsMessageHandler.Callback {
                override fun onBindAlipay(completeListener: BaseH5JsMessageHandler.CompleteListener?) {
                    // The complete listener is finished only when the bind succeeds; a failed bind
                    // never calls it.
                    bindThirdAccount(1) {
                        completeListener?.finishWork(null)
                        true
                    }
                }

                override fun onBindWechat(completeListener: BaseH5JsMessageHandler.CompleteListener?) {
                    bindThirdAccount(2) {
                        completeListener?.finishWork(null)
                        true
                    }
                }

                override fun onRequestUpdatePageMode(isFullscreen: Boolean) {
                    configurableWebPage?.requestFullscreenOrNot(isFullscreen)
                }
            }
        }

        jsMessageHandler?.handleMessageReceived(msg)
    }

    // channelInt: 1 = Alipay, 2 = WeChat
    private fun bindThirdAccount(channelInt: Int, next:RunnableEx<Any>) {
        // A new binder is made for each request and reports through its own callback; next runs
        // only on success and receives the binder's result.
        val socialBinder = StandaloneSocialBinder(this@PartTimeActivityV2)
        socialBinder.registerCallback(object : StandaloneSocialBinder.SocialBinderCallback {
            override fun onSocialBindResult(success: Boolean, result: Any?) {
                if (success) {
                    next.run(result)
                }
            }
        })

        // A channel other than 1 or 2 starts no connection, so next is never called.
        when (channelInt) {
            1 -> socialBinder.connectAlipay()

            2 -> socialBinder.connectThirdAccount(SHARE_MEDIA.WEIXIN)
        }
    }

    inner class JsCallbackInternalImpl : DefaultJsCallbackInternal() {
        override fun onShareH5Click(shareObj: String) {
            super.onShareH5Click(shareObj)

            // Share taps that the anti-shake check flags as too fast are dropped.
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return
            }

            // Malformed JSON becomes null instead of throwing, so the click is ignored by the
            // check below.
            val params = try {
                GsonUtils.fromJson(shareObj, H5ArgsEntity::class.java)
            } catch (e: Exception) {
                null
            }

            // Both the share URL and the code are required; if either is missing, the click ends
            // silently.
            if (params?.shareUrl == null || params.code == null) {
                return
            }

            val shareUrl = params.shareUrl!!
            val code = params.code!!

            // Cached posters open the dialog immediately; otherwise the settings are fetched first
            // with a loading indicator.
            if (sharePosters != null) {
                showShareDialog(shareUrl, code, sharePosters!!)
            } else {
                loadPartTimeSettingsAndShare(true, shareUrl, code)
            }
        }

        override fun onReceiveJsMessage(msg: JsMessage) {
            super.onReceiveJsMessage(msg)
        }
    }

    private fun showShareDialog(shareUrl: String, code: String, posters: ArrayList<String>) {
        val d = PartTimeShareDialogFragment.newInstance(shareUrl, code, posters)
        // Sharing a poster and saving it use the same permission path, told apart by the boolean.
        d.setCallback(object : PartTimeShareDialogFragment.Callback {
            override fun onPosterShareClick(view: View) {
                checkPermissionAndSharePoster(true, view)
            }

            override fun onPosterSaveClick(view: View) {
                checkPermissionAndSharePoster(false, view)
            }
        })
        d.show(supportFragmentManager, PartTimeShareDialogFragment::class.java.simpleName)
    }

    private fun loadPartTimeSettingsAndShare(showLoading : Boolean, shareUrl: String, code: String) {
        // The success flag is read from second and the settings from forth; on success the
        // background images become the cached poster list and the dialog opens, while a failure or
        // a null image list shows nothing.
        viewModel.observePartTimeSettings(this) {
            val success : Boolean = it.second
            if (success) {
                sharePosters = it.forth?.partTimeSetting?.bgImages as ArrayList<String>?
                if (sharePosters != null) {
                    showShareDialog(shareUrl, code, sharePosters!!)
                }
            }
        }

        viewModel.loadPartTimeSettings(showLoading)
    }
}
