/*
 * Base activity that ties one data-binding layout to one ViewModel. It runs a fixed setup order in
 * onCreate, then turns the ViewModel's uiChange events into actions: loading dialog, navigation,
 * finish and back press. Those events are observed either with this activity's lifecycle or
 * forever through ObserverHolder, which onDestroy unregisters. A single MaterialDialog is reused
 * for loading. By default it appears only after a 300 ms post on loadingHandler, which
 * dismissLoading cancels. When saveFragmentState() returns false, saved fragment and
 * saved-state-registry entries are stripped at create, save and restore time.
 */
package com.bralatec.lib_base.base

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alibaba.android.arouter.facade.Postcard
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.bralatec.lib_base.R
import com.bralatec.lib_base.bean.common.Tuple3
import com.bralatec.lib_base.common.BaseCommonImHelper
import com.bralatec.lib_base.helper.logout
import com.bralatec.lib_base.logger.LoggerHelper
import com.bralatec.lib_base.net.RxJavas
import com.bralatec.lib_base.net.TokenProvider
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_base.vm.BaseRequestViewModel
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<V : ViewDataBinding, VM : BaseViewModel> : AbsBaseActivity(), IBaseView {

    /**
     * Assigned in initViewDataBinding; reading it before onCreate reaches that step throws, since
     * it is lateinit.
     */
    lateinit var binding: V
        protected set
    protected lateinit var viewModel: VM

    /**
     * Non-null only when observeUiEventForever() returned true; onDestroy unregisters and clears
     * it.
     */
    private var observerHolder: ObserverHolder? = null
    /**
     * Set only when mayLoadingUi() returns true; it wraps the state views registered with LoadSir.
     */
    protected open var loadService: LoadService<out Any>? = null
    /**
     * The one loading dialog shared by every showLoading call; it is cleared by onDialogDismissed,
     * dismissLoading and onDestroy.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Holds the delayed loading-dialog posts so that dismissLoading and onDestroy can drop them
     * before they run.
     */
    private val loadingHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        // 不保存 Fragment 状态时，在 super.onCreate 恢复之前清除 Fragment 与 ViewModelStore 的状态
        if (savedInstanceState != null && !saveFragmentState()) {
            // Removed before super.onCreate because that call is where the saved fragments and
            // registry state would be restored.
            savedInstanceState.remove("android:support:fragments")
            savedInstanceState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key")
        }
        super.onCreate(savedInstanceState)

        //页面接收的参数方法
        initParam()
        //初始化Databinding和ViewModel方法
        initViewDataBinding()
        // initViewDataBinding must run first because binding and viewModel are lateinit;
        // registerUIChangeLiveData below also needs viewModel.
        initView(savedInstanceState)
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable()
        //私有的ViewModel与View的契约事件回调逻辑
        registerUIChangeLiveData()

        //页面数据初始化方法
        initData()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun initParam() {}

    /**
     * Runs logout(5) with a loading dialog. On success it clears user and token data and notifies
     * IM. It then closes every other activity, restarts at the login screen and finishes this one.
     */
    protected fun kikoutOrLogoutInternal() {
        LoggerHelper.log("Main", ">> kikoutOrLogoutInternal")
        LoggerHelper.reportCrash("Main kikoutOrLogoutInternal")

        logout(5).subscribeWith(object : RxJavas.ObserverAdapter<Boolean>() {
            override fun onStart() {
                super.onStart()
                showLoading()
            }

            override fun onNext(result: Boolean) {
                super.onNext(result)
                // Local cleanup is skipped once this activity is destroyed, because it needs this
                // instance to navigate.
                if (isDestroyed) {
                    return
                }

                UserManager.getInstance().clearAll()
                TokenProvider.getTokenProvider().clearAll()
                BaseCommonImHelper.notifyShouldLogoutImEvent()

                // Leaves only activities of this activity's class open; finish() below then closes
                // this one after the login screen is started.
                ActivityUtils.finishOtherActivities(this@BaseActivity::class.java)

                ToastUtil.showCenter("您的帐号被迫下线")

                LoginManager.loadLoginManager().restartAndNavigateLoginScreen(this@BaseActivity)
                finish()
            }

            override fun onComplete() {
                super.onComplete()
                dismissLoading()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                dismissLoading()
                // A failed logout request still runs the local sign-out, so the user is forced off
                // either way.
                onNext(true)
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // 不保存 Fragment 状态时，清除已写入的 Fragment 状态
        if (!saveFragmentState()) {
            // Overwrites the fragment state that super.onSaveInstanceState just wrote, so nothing
            // is restored later.
            outState.putParcelable("android:support:fragments", null)
        }
    }

    /**
     * onCreate has already removed the saved fragment and saved-state-registry entries before
     * super.onCreate could restore from them; removing them here keeps super from seeing them too.
     */
    override fun onRestoreInstanceState(inState: Bundle) {

        // 不保存 Fragment 状态时，恢复前清除 Fragment 与 ViewModelStore 的状态
        if (!saveFragmentState()) {
            inState.remove("android:support:fragments")
            inState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key")
        }

        super.onRestoreInstanceState(inState)
    }

    /**
     * 注入绑定
     */
    protected open fun initViewDataBinding() {
        binding = DataBindingUtil.setContentView(this, layoutId())
        // Lets LiveData bound in the layout update according to this activity's lifecycle.
        binding.setLifecycleOwner(this)

        viewModel = createViewModel()
        if (mayLoadingUi()) {
            // Falls back to the whole binding root when getLoadingUiRoot() returns null.
            loadService = LoadSir.getDefault().register(getLoadingUiRoot() ?: binding.root, createStateCallback())
        }
    }

    protected open fun createStateCallback(): Callback.OnReloadListener? {
        return null
    }

    protected open fun createViewModel(): VM {
        return ViewModelProvider(this, getModelFactory()).get(getViewModelClass()).also {
            // Also assigns viewModel here so that lifecycle.addObserver below can use it; the
            // caller assigns the same instance again.
            viewModel = it

            lifecycle.addObserver(viewModel)
        }
    }

    open fun getModelFactory(): ViewModelProvider.Factory {
        return AppViewModelFactory.getInstance()
    }

    open fun getViewModelClass(): Class<VM> {
        // Reads the second type argument of the direct superclass. For example, Foo :
        // BaseActivity<FooBinding, FooVM>() yields FooVM. The cast fails if the concrete class
        // does not extend BaseActivity directly with concrete types, so such classes must override
        // this method.
        val pt: ParameterizedType = this::class.java.genericSuperclass as ParameterizedType
        @Suppress("UNCHECKED_CAST")
        return pt.actualTypeArguments[1] as Class<VM>
    }

    override fun initViewObservable() {}

    override fun initData() {}

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    private fun registerUIChangeLiveData() {
        //加载对话框显示
        if (!observeUiEventForever()) {
            // Lifecycle-bound: events arrive only while this activity is at least started. In the
            // tuple, first is the request tag, second the title and third the cancelable flag.
            viewModel.uiChange.showLoadingWithRequestEvent.observe(this, { tuple ->
                showLoading(tuple.second, tuple.third, tuple.first)
            })

            //加载对话框消失
            viewModel.uiChange.dismissDialogEvent.observe(this, {
                dismissLoading()
            })

            //跳入新页面
            viewModel.uiChange.startActivityEvent.observe(this
            ) { params ->
                val requestCode = params["REQUEST_CODE"] as Int? ?: -1

                Log.e("BaseActivity", "viewModel.uiChange.startActivityEvent.observe")

                val postcard = (params["ROUTE_POST_CARD"]) as Postcard?
                if (postcard != null) {
                    if (requestCode > 0) {
                        postcard.navigation(this, requestCode)
                    } else {
                        postcard.navigation(this)
                    }
                } else {
                    // With no postcard, ROUTE_PATH must be present; a missing value fails the
                    // String cast.
                    val path = params["ROUTE_PATH"] as String
                    val bundle = params["BUNDLE"] as Bundle?
                    RouteCenter.navigate(path, bundle, requestCode, this)
                }
            }

            //关闭页面
            viewModel.uiChange.finishEvent.observe(this, { finish() })
            viewModel.uiChange.onBackPressedEvent.observe(this, { onBackPressed() })
        } else {
            // Observers registered forever also fire while the activity is stopped, so they must
            // be removed in onDestroy.
            observerHolder = ObserverHolder(this, viewModel)
            observerHolder!!.registerUiEventForever()
        }
    }

    protected open fun observeUiEventForever(): Boolean {
        return false
    }

    /**
     * Owns the forever observers so that each can be removed by reference later.
     */
    inner class ObserverHolder(
        private val mHost: AppCompatActivity,
        private val mViewModel: BaseViewModel) {
        private var mObserverStartActivity: ObserverStartActivity? = null
        private var mObserverFinishActivity: ObserverFinishActivity? = null
        private var mObserverShowLoading: ObserverShowLoading? = null
        private var mObserverDismissLoading: ObserverDismissLoading? = null
        private var mObserverBackPressed: ObserverBackPressed? = null

        /**
         * Each observer is nulled after removal, so calling this twice does nothing more.
         */
        fun unregisterUiEvent() {
            if (mObserverStartActivity != null) {
                mViewModel.uiChange.startActivityEvent.removeObserver(mObserverStartActivity!!)
                mObserverStartActivity = null
            }
            if (mObserverFinishActivity != null) {
                mViewModel.uiChange.finishEvent.removeObserver(mObserverFinishActivity!!)
                mObserverFinishActivity = null
            }

            if (mObserverShowLoading != null) {
                mViewModel.uiChange.showLoadingWithRequestEvent.removeObserver(mObserverShowLoading!!)
                mObserverShowLoading = null
            }

            if (mObserverDismissLoading != null) {
                mViewModel.uiChange.dismissDialogEvent.removeObserver(mObserverDismissLoading!!)
                mObserverDismissLoading = null
            }

            if (mObserverBackPressed != null) {
                mViewModel.uiChange.onBackPressedEvent.removeObserver(mObserverBackPressed!!)
                mObserverBackPressed = null
            }
        }

        fun registerUiEventForever() {
            mObserverStartActivity = ObserverStartActivity()
            mObserverFinishActivity = ObserverFinishActivity()
            mObserverShowLoading = ObserverShowLoading()
            mObserverDismissLoading = ObserverDismissLoading()
            mObserverBackPressed = ObserverBackPressed()

            mViewModel.uiChange.startActivityEvent.observeForever(mObserverStartActivity!!)
            mViewModel.uiChange.finishEvent.observeForever(mObserverFinishActivity!!)
            mViewModel.uiChange.showLoadingWithRequestEvent.observeForever(mObserverShowLoading!!)
            mViewModel.uiChange.dismissDialogEvent.observeForever(mObserverDismissLoading!!)
            mViewModel.uiChange.onBackPressedEvent.observeForever(mObserverBackPressed!!)
        }

        /**
         * Same routing rules as the lifecycle-bound startActivityEvent observer in
         * registerUIChangeLiveData.
         */
        inner class ObserverStartActivity : Observer<Map<String, Any>> {
            override fun onChanged(it: Map<String, Any>) {
                LogUtils.e("BaseActivity", "ObserverStartActivity-->onChange")

                val requestCode = it["REQUEST_CODE"] as Int? ?: -1
                val postcard = (it["ROUTE_POST_CARD"]) as Postcard?

                if (postcard != null) {
                    if (requestCode > 0) {
                        postcard.navigation(this@BaseActivity, requestCode)
                    } else {
                        postcard.navigation(this@BaseActivity)
                    }
                } else {
                    val path = it["ROUTE_PATH"] as String
                    val bundle = it["BUNDLE"] as Bundle?
                    RouteCenter.navigate(path, bundle, requestCode, this@BaseActivity)
                }
            }
        }

        inner class ObserverFinishActivity : Observer<Void> {
            override fun onChanged(it: Void?) {
                // mHost is this same activity, as passed when the holder is built in
                // registerUIChangeLiveData.
                mHost.finish()
            }
        }

        inner class ObserverShowLoading : Observer<Tuple3<Any, String, Boolean>> {
            override fun onChanged(it: Tuple3<Any, String, Boolean>) {
                showLoading(it.second, it.third, it.first)
            }
        }

        inner class ObserverDismissLoading : Observer<Any> {
            override fun onChanged(it: Any?) {
                dismissLoading()
            }
        }

        inner class ObserverBackPressed : Observer<Void> {
            override fun onChanged(it: Void?) {
                onBackPressed()
            }
        }
    }

    /**
     * 得到 activity
     *
     * @return BaseActivity<V, VM>
     */
    override fun getActivity(): BaseActivity<V, VM> {
        return this
    }

    abstract fun layoutId(): Int

    protected open fun mayLoadingUi(): Boolean {
        return false
    }

    protected open fun getLoadingUiRoot(): View? {
        return null
    }

    /**
     * Each shorter overload ends in the full one with a 300 ms delay, no request tag unless given,
     * and no extra listeners.
     */
    fun showLoading(title: String? = "加载中") {
        showLoading(title, false, null)
    }

    fun showLoading(title: String? = "加载中", cancelable: Boolean) {
        showLoading(title, cancelable, null)
    }

    open fun showLoading(title: String? = "加载中", cancelable: Boolean, requestTag: Any?) {
        showLoading(title, cancelable, requestTag, 300)
    }

    open fun showLoading(title: String? = "加载中", cancelable: Boolean, requestTag: Any?,
                         delay: Long, onCancelListener: DialogInterface.OnCancelListener? = null, onDismissListener: DialogInterface.OnDismissListener? = null) {
        // A delay of 0 or less shows the dialog now; a positive delay posts a retry with delay 0.
        if (delay <= 0) {
            val title = title ?: "加载中"

            val old = this.dialog
            // An existing dialog is reused, so cancelable only takes effect when the dialog is
            // first built.
            val dialog = if (old == null) {
                val newDialog = MaterialDialog(this).run {
                    customView(R.layout.layout_base_dialog)
                    maxWidth(literal = ConvertUtils.dp2px(120f))
                    cornerRadius(10f)
                    cancelOnTouchOutside(false)
                    cancelable(cancelable)
                    lifecycleOwner(this@BaseActivity)
                }
                this.dialog = newDialog
                newDialog
            } else {
                old
            }


            val customView = dialog.getCustomView()

            val loadingTitle = customView.findViewById<TextView>(R.id.tv_loading_title)
            // A null title passed in becomes the default "加载中" through the local title above.
            loadingTitle.text = title

            dialog.show()

            // The listeners are replaced on each show, so the latest caller's tag and listeners
            // are the ones reported.
            this.dialog?.setOnDismissListener(WeakOnDismissListener(this, onDismissListener, requestTag))
            this.dialog?.setOnCancelListener(WeakOnCancelListener(this, onCancelListener, requestTag))
        } else {
            // Example: showLoading() at 0 ms, then dismissLoading() at 200 ms removes this post,
            // so the dialog never appears. isUiActive() is checked again when the post runs.
            loadingHandler.postDelayed({
                if (isUiActive()) {
                    showLoading(title, cancelable, requestTag, 0, onCancelListener, onDismissListener)
                }
            }, delay)
        }
    }

    /**
     * Holds the activity weakly so the dialog does not keep it alive. The caller's listener is
     * also held weakly, so it fires only if something else still references it.
     */
    class WeakOnCancelListener(real: BaseActivity<*, *>, onCancelListener: DialogInterface.OnCancelListener?, private var requestTag: Any?) : DialogInterface.OnCancelListener {
        private val mRef: WeakReference<BaseActivity<*, *>> = WeakReference(real)
        private var mOnCancelListenerRef: WeakReference<DialogInterface.OnCancelListener?>? = null

        init {
            if (onCancelListener != null) {
                mOnCancelListenerRef = WeakReference(onCancelListener)
            }
        }

        override fun onCancel(dialog: DialogInterface) {
            mRef.get()?.onDialogDismissed(true, dialog, requestTag)
            mOnCancelListenerRef?.get()?.onCancel(dialog)
        }
    }

    /**
     * Same weak-reference scheme as WeakOnCancelListener, for dismiss events.
     */
    class WeakOnDismissListener(realHost: BaseActivity<*, *>, onDismissListener: DialogInterface.OnDismissListener? = null,
                                private var requestTag: Any?) : DialogInterface.OnDismissListener {
        private val mRef: WeakReference<BaseActivity<*, *>> = WeakReference(realHost)
        private var mOnDismissListenerRef: WeakReference<DialogInterface.OnDismissListener?>? = null

        init {
            if (onDismissListener != null) {
                mOnDismissListenerRef = WeakReference(onDismissListener)
            }
        }

        override fun onDismiss(d: DialogInterface) {
            mRef.get()?.onDialogDismissed(false, d, requestTag)
            mOnDismissListenerRef?.get()?.onDismiss(d)
        }
    }

    protected fun onDialogDismissed(byCancel: Boolean, d: DialogInterface, requestTag: Any?) {
        // Only the current dialog clears the field; an older dialog's late callback leaves a newer
        // one in place.
        if (d == dialog) {
            dialog = null
        }

        // A pending request is cancelled only when the dialog was cancelled, a tag was given and
        // the ViewModel can cancel requests. A plain dismiss keeps the request.
        if (requestTag != null && viewModel is BaseRequestViewModel) {
            if (byCancel) {
                (viewModel as BaseRequestViewModel).cancelRequest(requestTag)
            }
        }
    }

    open fun dismissLoading() {
        // Drops any pending delayed show first, so a show queued before this call cannot reopen
        // the dialog.
        loadingHandler.removeCallbacksAndMessages(null)

        val dialog = dialog
        if (dialog != null) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        this.dialog = null
    }

    override fun onDestroy() {
        // Forever observers are removed here; lifecycle-bound ones are removed by LiveData itself.
        if (observerHolder != null) {
            observerHolder!!.unregisterUiEvent()
        }
        observerHolder = null

        super.onDestroy()

        if (!isPageFloatingEnable()) {
            // Detaches the layout's child views unless isPageFloatingEnable() returns true.
            if (binding != null && binding!!.getRoot() is ViewGroup) {
                (binding!!.getRoot() as ViewGroup).removeAllViews()
            }
        }

        dialog = null
        loadService = null
        // Prevents a queued loading post from running after destruction.
        loadingHandler.removeCallbacksAndMessages(null)
    }

    fun setStatusBarWhite(darkMode: Boolean) {
        // true delegates to setStatusBarWhite(), which also shifts the root down; false only
        // switches to dark icons on a white bar, with no margin change.
        if (darkMode) {
            setStatusBarWhite()
        } else {
            val mDecorView = window.decorView
            val controller = WindowCompat.getInsetsController(window, mDecorView)
            controller?.isAppearanceLightStatusBars = true

            window.statusBarColor = Color.WHITE
        }
    }

    fun setStatusBarWhite() {
        // Pushes the layout root down by the status bar height so content is not drawn under the
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.root)

        BarUtils.setStatusBarColor(this, ContextCompat.getColor(context, R.color.color_white))
        StatusBarUtil.setStatusBarTextDarkMode(this)
    }

    fun setStatusBarColor(@ColorInt color: Int) {
        // Same steps as setStatusBarWhite(), but with the caller's color.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.root)

        BarUtils.setStatusBarColor(this, color)
        StatusBarUtil.setStatusBarTextDarkMode(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPostResume() {
        super.onPostResume()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}
