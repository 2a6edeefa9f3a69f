/*
 * Turns the view model's uiChange events into loading dialogs, navigation, finishing and back
 * presses on the hosting activity. It can also wrap the page, or one of its views, in a LoadSir
 * state layer. The binding, view model and state layer are all set before the subclass hooks that
 * read them. lazyData's flag is reset with the view, so a recreated view loads again on its next
 * resume. Every observer here uses the view lifecycle, so each one ends with the view.
 */
package com.bralatec.lib_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.alibaba.android.arouter.facade.Postcard
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.bralatec.lib_base.route.RouteCenter
import java.lang.reflect.ParameterizedType

/**
 * The fragment side of BaseActivity: binds layoutId(), creates the view model from the second
 * type argument, then runs initParam, initView, initViewObservable and initData; lazyData runs on
 * the first resume.
 */
abstract class BaseFragment<V : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: V
        protected set
    protected lateinit var viewModel: VM
    /**
     * Set in onCreateView for a whole-view layer, or in onViewCreated for a layer on
     * getLoadingUiRoot. Cleared with the view.
     */
    protected open var loadService: LoadService<out Any>? = null
    private var lazyLoaded = false
    /**
     * The last navigation map acted on. It is compared by identity, so a map replayed to a new
     * view lifecycle doesn't navigate twice.
     */
    private var handledStartParams: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParam()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // A page whose whole view takes the loading states hands over the state layer as its view,
        // so a container that knows the page by its view (a ViewPager) still finds it.
        if (mayLoadingUi() && getLoadingUiRoot() == null) {
            return LoadSir.getDefault().register(binding.root, createStateCallback()).also { loadService = it }.loadLayout
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        // Called again for each new view. The provider returns the instance already held in the
        // store rather than a new one.
        viewModel = createViewModel()
        // Skipped when onCreateView already registered the whole-view layer.
        if (mayLoadingUi() && loadService == null) {
            loadService = LoadSir.getDefault().register(getLoadingUiRoot() ?: binding.root, createStateCallback())
        }
        initView(savedInstanceState)
        initViewObservable()
        registerUIChangeLiveData()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoaded = true
            lazyData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadService = null
        lazyLoaded = false
    }

    protected open fun createViewModel(): VM {
        val factory = getModelFactory() ?: AppViewModelFactory.getInstance()
        val store = getModelStore()
        // Without a store, the view model lives in this fragment's own store. It outlives view
        // recreation but not the fragment.
        val provider = if (store != null) ViewModelProvider(store, factory) else ViewModelProvider(this, factory)
        return provider.get(getModelClass()).also {
            // The view model follows the fragment's lifecycle, not the view's.
            lifecycle.addObserver(it)
        }
    }

    /** Where the view model is kept; null keeps it in this fragment. */
    open fun getModelStore(): ViewModelStore? {
        return null
    }

    open fun getModelFactory(): ViewModelProvider.Factory? {
        return AppViewModelFactory.getInstance()
    }

    open fun getModelClass(): Class<VM> {
        // Reads the second type argument of the direct superclass. A subclass whose direct
        // superclass isn't BaseFragment with concrete arguments fails one of the casts unless it
        // overrides this.
        val pt = this::class.java.genericSuperclass as ParameterizedType
        @Suppress("UNCHECKED_CAST")
        return pt.actualTypeArguments[1] as Class<VM>
    }

    private fun registerUIChangeLiveData() {
        // The tuple holds request tag, title and cancelable, in the order
        // BaseViewModel.showLoading builds it. Only a BaseActivity host acts on it.
        viewModel.uiChange.showLoadingWithRequestEvent.observe(viewLifecycleOwner) { tuple ->
            (activity as? BaseActivity<*, *>)?.showLoading(tuple.second, tuple.third, tuple.first)
        }
        viewModel.uiChange.dismissDialogEvent.observe(viewLifecycleOwner) {
            (activity as? BaseActivity<*, *>)?.dismissLoading()
        }
        viewModel.uiChange.startActivityEvent.observe(viewLifecycleOwner) { params ->
            if (params === handledStartParams) return@observe
            handledStartParams = params
            // A missing or null REQUEST_CODE becomes -1, and only a positive code asks for a
            // result.
            val requestCode = params["REQUEST_CODE"] as Int? ?: -1
            val postcard = params["ROUTE_POST_CARD"] as Postcard?
            val host = requireActivity()
            if (postcard != null) {
                if (requestCode > 0) postcard.navigation(host, requestCode) else postcard.navigation(host)
            } else {
                // Without a postcard, ROUTE_PATH must be present; the non-null cast throws if it
                // is absent.
                RouteCenter.navigate(params["ROUTE_PATH"] as String, params["BUNDLE"] as Bundle?, requestCode, host)
            }
        }
        viewModel.uiChange.finishEvent.observe(viewLifecycleOwner) { activity?.finish() }
        viewModel.uiChange.onBackPressedEvent.observe(viewLifecycleOwner) { activity?.onBackPressed() }
    }

    abstract fun layoutId(): Int

    open fun initParam() {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initViewObservable() {}

    open fun initData() {}

    open fun lazyData() {}

    protected open fun mayLoadingUi(): Boolean {
        return false
    }

    protected open fun getLoadingUiRoot(): View? {
        return null
    }

    protected open fun createStateCallback(): Callback.OnReloadListener? {
        return null
    }

    val isUiActive: Boolean
        get() = BaseFragmentCore.isUiActive(this)

    /**
     * With mayDisposed also false once the view is gone; without it, added to a live activity.
     */
    fun isUiActive(mayDisposed: Boolean = true): Boolean {
        // The default, true, equals the isUiActive property. False ignores the view and removal,
        // so it can still hold after onDestroyView.
        return if (mayDisposed) isUiActive else isAdded && isActivityUiActive()
    }

    /** Closes the hosting screen. */
    fun finishActivity() {
        activity?.finish()
    }

    fun isActivityUiActive(): Boolean {
        val activity = activity ?: return false
        return !activity.isFinishing && !activity.isDestroyed
    }

    fun getResColor(@ColorRes id: Int): Int {
        return ContextCompat.getColor(requireContext(), id)
    }
}
