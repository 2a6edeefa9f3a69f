/*
 * Runs the launch screen and decides where the app goes next. onCreate drops a duplicate launcher
 * start or a share entry when the app is already running, records the launch start time, and
 * passes push data from the intent to PushHelper. initView asks SplashViewModel whether the terms
 * were accepted. Once they are, either already or through the dialog, it starts stats, the share
 * SDK and crash logging, then calls checkUserAndNext. The view model's refresh notifiers then
 * choose the login screen or the main screen. A one-key callback set on the view model opens the
 * one-key login helper and a login-finish observer, and onDestroy tears both down.
 */
package com.bralatec.module_login.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.blankj.utilcode.util.Utils
import com.bralatec.lib_base.logger.LogUtils
import com.bralatec.lib_base.logger.LoggerHelper
import com.bralatec.lib_base.net.RxJavas
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.util.ActivityManager
import com.bralatec.lib_base.util.FixedNetworkUtils
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.base.BaseApplication
import com.bralatec.lib_common.base.RecordTracker
import com.bralatec.lib_common.im.CommonImHelper
import com.bralatec.lib_common.push.PushHelper
import com.bralatec.lib_common.share.ShareLinkHelper
import com.bralatec.lib_common.share.UmHelper
import com.bralatec.lib_common.share.utils.ShareH5EntryHelper
import com.bralatec.lib_common.stat.mgr.StatManager
import com.bralatec.module_login.R
import com.bralatec.module_login.common.OneKeyLoginHelper
import com.bralatec.module_login.databinding.LoginActivitySplashBinding
import com.bralatec.module_login.dialog.UserAgreeDialog
import com.bralatec.module_login.vm.BaseLoginViewModel
import com.bralatec.module_login.vm.LoginSharedPrefs
import com.bralatec.module_login.vm.SplashViewModel
import kotlin.system.exitProcess

class SplashActivity : BaseUserModuleActivity<LoginActivitySplashBinding, SplashViewModel>() {

    companion object {
        private const val TAG = "SplashActivity"
    }

    init {
        RecordTracker.trackTime("[On SplashActivity init]")
    }

    /**
     * When true and no network is available, both terms paths show a tip and open the login screen
     * instead of calling checkUserAndNext.
     */
    private var mLoginWhenNetworkUnavailable = false

    /**
     * Copied from isTaskRoot in onCreate. initView returns early when this is false, so a non-root
     * splash sets up no observers or callbacks.
     */
    private var mIsTaskRoot = true
    /**
     * Created only from the one-key token-success callback. onDestroy destroys it and sets it back
     * to null.
     */
    var mOneKeyLoginHelper: OneKeyLoginHelper? = null
    /**
     * The holder and mObserverImpl are registered together and cleared together.
     * removeLoginFinishEvent acts only when both are non-null.
     */
    private var mLoginFinishEvent: BaseLoginViewModel.LoginFinishEventHolder? = null
    private var mObserverImpl: BaseLoginViewModel.CommonUserObserverImpl<SplashActivity>? = null


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // 可以在这里停止启动性能跟踪
        if (hasFocus) {
            RecordTracker.stopMethodTracing()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StatManager.testId(applicationContext)
        LogUtils.e(TAG, "onCreate")

        RecordTracker.trackTime("[Before SplashActivity onCreate]")

        // Taken before super.onCreate. checkWarmStart uses it as the start time on a warm start.
        mActivityCreated = System.currentTimeMillis()
        super.onCreate(savedInstanceState)

        RecordTracker.trackTime("[After SplashActivity onCreate]")

        mIsTaskRoot = isTaskRoot

        if (!isTaskRoot) {

            val intent = intent
            val action = intent.action
            // A launcher tap while the task already exists lands this activity on top of the
            // running screens. Finishing it leaves the user where they were.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action == Intent.ACTION_MAIN) {
                finish();
                return;
            } else if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {

            }
        }

        // Share data is handled in both cases. Only when other activities already exist does the
        // splash finish instead of continuing startup.
        if (ShareH5EntryHelper.isForShare(intent)) {
            // 已有其他页面在运行时，只处理分享数据后结束当前页面；否则继续启动流程
            val haveStarted = ActivityManager.activityCount > 1

            // 处理当前启动时，分享小程序传递过来的页面参数信息
            ShareH5EntryHelper.handleIntentData(this, intent, haveStarted)

            if (haveStarted) {
                LogUtils.d(TAG, "app原来已经运行了")

                finish()
                return
            } else {
                LogUtils.d(TAG, "app打开")
            }
        }

        // Runs after the early-exit branches, so a finished duplicate or share entry neither marks
        // the activity started nor sets a start time.
        checkWarmStart()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = this.window.decorView
            // Keeps the left, right and bottom insets but zeroes the top one. For example, insets
            // (0, 72, 0, 126) become (0, 0, 0, 126), so content starts at the top edge behind the
            // transparent status bar.
            decorView.setOnApplyWindowInsetsListener { v, insets ->
                // 内容延伸到状态栏下方
                val defaultInsets = v.onApplyWindowInsets(insets)
                defaultInsets.replaceSystemWindowInsets(
                    defaultInsets.systemWindowInsetLeft,
                    0,
                    defaultInsets.systemWindowInsetRight,
                    defaultInsets.systemWindowInsetBottom
                )
            }
            ViewCompat.requestApplyInsets(decorView)

            window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        }

        extractPushData()
    }


    private fun extractPushData() {
        LogUtils.e(TAG, "SplashActivity处理离线消息,保存本地")
        PushHelper.transferPush(intent)
    }

    private fun startTrackApp() {
        // The flag is marked before the KK-1 event is sent, so the event fires on the first launch
        // only. startTrackApp itself runs on every launch.
        if (LoginSharedPrefs.isAppFirstLaunch()) {
            LoginSharedPrefs.markAppLaunched()
            StatManager.getInstance(applicationContext).trackEvent("KK-1")
        }

        StatManager.getInstance(Utils.getApp()).startTrackApp()
    }


    override fun onDestroy() {
        // The helper is destroyed and the view model callback removed first, so no token result
        // can reopen the screen during teardown.
        clearOneKeyScreenInternal()
        clearOneKeyCallback()
        removeLoginFinishEvent()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun layoutId(): Int {
        return R.layout.login_activity_splash
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.e(TAG, "onNewIntent")
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (!mIsTaskRoot) {
            return
        }

        setOneKeyCallback()

        if (SplashViewModel.DEBUG_SPLASH) {
            ToastUtil.showCenter("检查terms")
        }
        // The value is false when terms are not yet accepted, which shows the dialog. When it is
        // true, this path runs the same init steps as the dialog's confirm button and then
        // proceeds with the user check.
        viewModel.userTermsNotifier.observe(this) {
            if (SplashViewModel.DEBUG_SPLASH) {
                ToastUtil.showCenter("terms检查完成")
            }

            if (!it) {
                showTermsPopup()
            } else {
                startTrackApp()
                initUm()
                initCrashReport()
                if (mLoginWhenNetworkUnavailable && !FixedNetworkUtils.isNetworkAvailable()) {
                    ToastUtil.showCenter(getString(R.string.no_network_tip))
                    navigateLoginScreen()
                    return@observe
                }
                viewModel.checkUserAndNext()
            }
        }

        // Starts the check whose result the observer above receives.
        viewModel.checkUserTermsStatus()

        // Only failures are handled here: first is the success flag and third the error. Code,
        // null-data or unparsable-data errors mean the user data was rejected, so the IM
        // conversation load record is cleared and login is checked. Any other error, such as a
        // network failure, still opens the main screen.
        viewModel.userRefreshNotifier.observe(this) { userAndToken ->

            val success = userAndToken.first
            if (!success) {
                val throwable: BusinessErrorException = userAndToken.third
                if (throwable.isBusinessCodeError || throwable.isBusinessDataNullError || throwable.isBusinessDataUnparsableError) {
                    if (SplashViewModel.DEBUG_SPLASH) {
                        ToastUtil.showCenter("刷新用户失败，重新登录")
                    }
                    CommonImHelper.clearConversationLoadRecord()
                    viewModel.checkAndNavigateLoginScreen(true)
                } else {
                    if (SplashViewModel.DEBUG_SPLASH) {
                        ToastUtil.showCenter("刷新用户失败(${throwable.message})，进入主界面")
                    }
                    viewModel.navigateMainScreenDefault()
                }
            }
        }

        // Same decision as the user refresh above, but for the token refresh result, whose error
        // sits in forth.
        viewModel.userTokenRefreshNotifier.observe(this) { userAndToken ->

            val success = userAndToken.first
            if (!success) {
                val throwable: BusinessErrorException = userAndToken.forth
                if (throwable.isBusinessCodeError || throwable.isBusinessDataNullError || throwable.isBusinessDataUnparsableError) {
                    if (SplashViewModel.DEBUG_SPLASH) {
                        ToastUtil.showCenter("刷新token失败，重新登录")
                    }
                    CommonImHelper.clearConversationLoadRecord()
                    viewModel.checkAndNavigateLoginScreen(true)
                } else {
                    if (SplashViewModel.DEBUG_SPLASH) {
                        ToastUtil.showCenter("刷新token失败(${throwable.message})，进入主界面")
                    }
                    viewModel.navigateMainScreenDefault()
                }
            }
        }
    }

    private fun navigateLoginScreen() {
        LoginThreadLoginActivity.navigate(this)
        // Finishing removes the splash, so back from login does not return here.
        finish();
    }


    private fun showTermsPopup() {
        // Cancel ends the whole process with code 0. On confirm, markTermsAgreed runs only after
        // checkUserAndNext, and the no-network return skips it entirely, so in that case the
        // dialog appears again on the next launch.
        var dialog = UserAgreeDialog()
        dialog.show(getSupportFragmentManager(), "tag");
        dialog.setCancelClick{
            exitProcess(0)
        }
        dialog.setOnSureClick{
            initUm()
            initCrashReport()
            startTrackApp()

            if (mLoginWhenNetworkUnavailable && !FixedNetworkUtils.isNetworkAvailable()) {
                ToastUtil.showCenter(getString(R.string.no_network_tip))
                navigateLoginScreen();
                return@setOnSureClick
            }

            viewModel.checkUserAndNext()
            viewModel.markTermsAgreed()
        }
    }


    private fun initUm() {
        // The link start is handled on every call. The share SDK is initialized once, on a
        // background task through RxJavas.
        ShareLinkHelper().handleLinkStart(this);
        if (UmHelper.isSdkInitialized()) {
            return
        }

        RxJavas.executeTask {
            UmHelper.initSdk(applicationContext)
        }
    }

    private fun initCrashReport() {
        LoggerHelper.start(applicationContext, null)
    }


    private fun openOneKeyScreenInternal() {
        // Opened from the splash with a close button and verification-code login enabled, and with
        // the login, home and me-page options hidden.
        mOneKeyLoginHelper = OneKeyLoginHelper(
            this,
            showLogin = false,
            showClose = true,
            showIconHome = false,
            showIconMePage = false,
            openVerifyCode = true
        )
        // start is called right after construction, so the non-null assertion holds.
        mOneKeyLoginHelper!!.start()
    }

    private fun clearOneKeyScreenInternal() {
        mOneKeyLoginHelper?.destroy()
        mOneKeyLoginHelper = null
    }

    private fun setOneKeyCallback() {
        viewModel.setOneKeyCallback(object : SplashViewModel.OneKeyCallback{
            // Opens the one-key screen and listens for login completion, then returns true. The
            // failure callback returns false and does nothing else.
            override fun onTokenSuccess(content: String?): Boolean {
                openOneKeyScreenInternal()
                registerLoginFinishEvent()
                return true
            }

            override fun onTokenFailed(content: String?): Boolean {
                return false
            }

        })
    }

    private fun clearOneKeyCallback() {
        viewModel.setOneKeyCallback(null)
    }

    private fun registerLoginFinishEvent() {
        // The null guard keeps a repeated token success from registering a second observer.
        if (mLoginFinishEvent == null) {
            val holder = BaseLoginViewModel.LoginFinishEventHolder()
            mLoginFinishEvent = holder

            mObserverImpl = object : BaseLoginViewModel.CommonUserObserverImpl<SplashActivity>(this, holder) {}
            mLoginFinishEvent!!.registerEvent(mObserverImpl!!)
        }
    }

    internal fun removeLoginFinishEvent() {
        mLoginFinishEvent?.let {
            mObserverImpl?.let { impl2 ->
                it.removeEvent(impl2)
                mLoginFinishEvent = null
                mObserverImpl = null
            }
        }
    }


    private var mActivityCreated = 0L
    // 检查是否是温启动(后台杀进程） 还是 是冷启动(点击应用图标启动进程）
    private fun checkWarmStart() {
        val app = getApplication() as BaseApplication
        // 检查是否是温启动
        val isWarmStart = app.isWarmStart()
        // 获取App启动时间
        val applicationCallAt = app.getApplicationCreatedAt()

        // isWarmStart and the application creation time are read before this call, so they reflect
        // the state before this activity is marked started.
        app.makeActivityStared()

        // 温启动以当前页面创建时间为启动时间，冷启动以App创建时间为准
        if (isWarmStart) {
            viewModel.setAppStartAt(mActivityCreated)
        } else {
            viewModel.setAppStartAt(applicationCallAt)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Back presses are consumed, so the user cannot leave the splash with the back key
            // while startup routing is in progress.
            KeyEvent.KEYCODE_BACK -> {
                true
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun getActivityType(): Int {
        return 2
    }
}
