/*
 * Hosts an externally built verification view in a frameless dialog, and offers static helpers
 * that decide from a BusinessErrorException whether that verification or a rate-limit message
 * applies. Showing, preloading and destroying the view are passed to AntiDialogHelper. Each
 * instance keeps a content view and a callback that must be set before it is shown. onCreateView
 * returns that view, onStart sizes the window, and onDestroyView hands the view back to be
 * destroyed.
 */
package com.bralatec.module_my.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FixLeakDialogFragmentV2
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.RegexUtils
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.module_login.R

class AntiDialog : FixLeakDialogFragmentV2() {

    companion object {
        const val SCENARIO_LOGIN = "LOGIN"
        const val SCENARIO_CREATE_OR_RESET_PASSWORD = "PWD_RESET"
        const val SCENARIO_UPDATE_PHONE = "MOBILE_CHANGE"
        const val SCENARIO_UNREGISTER = "LOGOFF"

        private const val USE_CACHE = true

        @JvmStatic
        fun preloadWebView(context: Context): View? {
            return AntiDialogHelper.preloadWebView(context)
        }

        @JvmStatic
        fun destroyWebView(webView: View?) {
            AntiDialogHelper.destroyWebView(webView)
        }

        @JvmStatic
        fun tryShow(
            mobile: String,
            code: String,
            baseUrl: String?,
            scenario: String,
            m: FragmentManager,
            context: Context,
            callback: Callback?): Unit {

            // The helper takes scenario before baseUrl, which is the reverse of this method's
            // parameter order.
            AntiDialogHelper.tryShow(mobile, code, scenario, baseUrl, m, context, callback)
        }

        @JvmStatic
        fun extractDynamicVerifyUrl(exception: BusinessErrorException?): String? {
            // A null exception gives null. errorData is used only when it is a String that
            // RegexUtils accepts as a URL.
            return exception?.errorData.let {
                if(it is String && RegexUtils.isURL(it)) it else null
            }
        }

        @JvmStatic
        fun shouldShowVerifyDialog(exception: BusinessErrorException?): Boolean {
            return ErrorHandler.isInterestedBusinessError(exception, 3068)
        }

        @JvmStatic
        fun isRobotOrMessageLimitationTriggered(exception: BusinessErrorException?): Boolean {
            // Returns true for business error 3068, or when the message contains either the
            // rate-limit marker or the limit-reached marker. The message checks are null-safe.
            if(ErrorHandler.isInterestedBusinessError(exception, 3068)) {
                return true
            }
            if(exception?.msg?.contains("流控") == true) {
                return true
            }
            if(exception?.msg?.contains("已达上限") == true) {
                return true
            }

            return false
        }

        @JvmStatic
        fun convertMessageMaxCountErrorText(exception: BusinessErrorException?): CharSequence? {
            val message = exception?.msg
            // A message that already contains the limit-reached phrase is returned unchanged and
            // takes priority over the finer checks. The day, hour and minute markers then map to
            // fixed texts, and any other message gives null.
            if(message?.contains("已达上限") == true) {
                return message
            }
            if(message?.contains("天级流控") == true) {
                return "今日请求短信验证码已达上限，请明日再试"
            }
            if(message?.contains("小时级流控") == true) {
                return "请求短信验证码频繁，请1h后再次尝试"
            }
            if(message?.contains("分钟级流控") == true) {
                return "请求频繁，请稍后重试"
            }

            return null
        }
    }

    interface Callback {
        fun onShowingVerifyDialog()
        fun onVerifyCancelled()
        fun onVerifyError(errorCode: Int, errorMsg: String?)
        fun onVerifyPassed()
        fun onVerifyFailed()
    }

    private var mCallback: Callback? = null

    private var mView: View? = null

    fun setContentView(view: View) {
        mView = view
    }

    fun setCallback(c: Callback) {
        mCallback = c
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_DialogPanel)
    }

    override fun onDestroyView() {
        // Passes the held view to destroyWebView before the base teardown runs.
        destroyWebView(mView)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog != null) {
            val context: Context = requireContext()
            val displayMetrics = context.resources.displayMetrics
            val dialogWidth = (displayMetrics.widthPixels * 0.75).toInt()
            val dialogHeight = (displayMetrics.heightPixels * 0.75).toInt()
            // Width is 75% of the shorter screen side. On a 1080x2340 screen it is min(810, 1755)
            // = 810, and the result is the same in landscape. Height wraps the content.
            val width = dialogWidth.coerceAtMost(dialogHeight)

            dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Returns whatever setContentView stored, so setContentView must be called before the
        // fragment creates its view.
        return mView
    }
}
