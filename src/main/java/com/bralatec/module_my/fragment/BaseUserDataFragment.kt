package com.bralatec.module_my.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.lib_base.net.RxJavas
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.vm.BaseUserViewModel
import com.bralatec.lib_common.base.BaseStateFragment
import com.bralatec.module_my.helper.UserLoaderHelper

/**
 * A user page that reads the logged-in user's profile: the one kept on the device, or loaded
 * before the next step runs. Its route arguments are injected into its fields.
 */
abstract class BaseUserDataFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseStateFragment<V, VM>(),
    UserLoaderHelper.MySelfDataLoader.UserPageUi {

    private var mUserDataLoader: UserLoaderHelper.MySelfDataLoader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mUserDataLoader = null
    }

    override fun mayLoadingUi(): Boolean {
        return false
    }

    protected open val currentUserData: UserProfileWrapperEntity?
        get() = UserManager.getInstance().userProfile?.rawData

    @JvmName("isUiActiveNow")
    fun isUiActive(): Boolean {
        return isUiActive
    }

    override fun loadingFragmentManager(): FragmentManager {
        return childFragmentManager
    }

    /**
     * The loader of the user's own data; it works for the page's view.
     */
    protected open fun createUserDataLoader(): UserLoaderHelper.MySelfDataLoader {
        val vm = viewModel as? BaseUserViewModel ?: ViewModelProvider(this).get(BaseUserViewModel::class.java)
        return UserLoaderHelper.MySelfDataLoader(this, viewLifecycleOwner, vm)
    }

    @JvmOverloads
    fun startActivitySimple(clazz: Class<out Activity>, finishSelf: Boolean = false) {
        startActivity(Intent(requireContext(), clazz))
        if (finishSelf) {
            activity?.finish()
        }
    }

    /**
     * Runs next with the current user's profile: at once when loaded, else after loading it
     * (a loading overlay shows meanwhile); a failed load goes to onError or shows the error.
     */
    fun ensureCurrentUserLoadedAndNext(loaded: Boolean, next: RxJavas.RunnableEx<UserProfileWrapperEntity>,
                                       onError: RxJavas.RunnableEx<BusinessErrorException>?) {
        val loader = mUserDataLoader ?: createUserDataLoader().also { mUserDataLoader = it }
        loader.loadAndNext(loaded, next, onError)
    }

    fun ensureCurrentUserLoadedAndNext(next: RxJavas.RunnableEx<UserProfileWrapperEntity>,
                                       onError: RxJavas.RunnableEx<BusinessErrorException>?) {
        ensureCurrentUserLoadedAndNext(currentUserData != null, next, onError)
    }
}
