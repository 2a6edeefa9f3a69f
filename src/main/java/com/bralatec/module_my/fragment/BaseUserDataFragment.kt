package com.bralatec.module_my.fragment

import android.app.Activity
import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.lib_base.net.RxJavas
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_common.base.BaseStateFragment
import com.bralatec.lib_common.common.DefaultLoadingUserProfileLoaderListener

/**
 * A user page that reads the logged-in user's profile: the one kept on the device, or loaded
 * before the next step runs.
 */
abstract class BaseUserDataFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseStateFragment<V, VM>() {

    override fun mayLoadingUi(): Boolean {
        return false
    }

    val currentUserData: UserProfileWrapperEntity?
        get() = UserManager.getInstance().userProfile?.rawData

    @JvmName("isUiActiveNow")
    fun isUiActive(): Boolean {
        return isUiActive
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
        val data = currentUserData
        if (loaded && data != null) {
            next.run(data)
            return
        }
        UserManager.getInstance().fetchUser(true, object : DefaultLoadingUserProfileLoaderListener(childFragmentManager) {
            override fun isOneShot(fromDataObserve: Boolean): Boolean {
                return true
            }

            override fun isOneShotOnDisposed(): Boolean {
                return true
            }

            override fun onUserProfileLoadedOrUpdated(data: UserProfileWrapperEntity?, tokenChanged: Boolean, studyArchiveCount: Long?) {
                if (data != null && isUiActive) {
                    next.run(data)
                }
            }

            override fun onUserProfileLoadedOrUpdatedError(error: BusinessErrorException?, data: UserProfileWrapperEntity?, studyArchiveCount: Long?) {
                if (!isUiActive || error == null) {
                    return
                }
                if (onError == null || !onError.run(error)) {
                    ErrorHandler.showErrorMessage(error)
                }
            }
        }, 0L)
    }
}
