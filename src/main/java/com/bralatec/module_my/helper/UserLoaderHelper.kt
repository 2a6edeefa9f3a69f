package com.bralatec.module_my.helper

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.lib_base.net.RxJavas
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.vm.BaseUserViewModel
import com.bralatec.lib_common.common.DefaultLoadingUserProfileLoaderListener

/**
 * Loading the data user pages show.
 */
class UserLoaderHelper {

    /**
     * Loads the logged-in user's profile for a page: the one kept on the device, or a fresh one
     * (a loading overlay shows meanwhile) before the next step runs.
     */
    open class MySelfDataLoader(
        private val ui: UserPageUi,
        private val lifecycleOwner: LifecycleOwner,
        val viewModel: BaseUserViewModel
    ) {

        /**
         * The page the loader works for.
         */
        interface UserPageUi {
            fun loadingFragmentManager(): FragmentManager
        }

        private val isActive: Boolean
            get() = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

        /**
         * Runs next with the profile: at once when loaded and kept, else after loading it; a
         * failed load goes to onError, or its message shows when onError does not take it.
         */
        fun loadAndNext(loaded: Boolean, next: RxJavas.RunnableEx<UserProfileWrapperEntity>,
                        onError: RxJavas.RunnableEx<BusinessErrorException>?) {
            val data = UserManager.getInstance().userProfile?.rawData
            if (loaded && data != null) {
                next.run(data)
                return
            }
            UserManager.getInstance().fetchUser(true, object : DefaultLoadingUserProfileLoaderListener(ui.loadingFragmentManager()) {
                override fun isOneShot(fromDataObserve: Boolean): Boolean {
                    return true
                }

                override fun isOneShotOnDisposed(): Boolean {
                    return true
                }

                override fun onUserProfileLoadedOrUpdated(data: UserProfileWrapperEntity?, tokenChanged: Boolean, studyArchiveCount: Long?) {
                    if (data != null && isActive) {
                        next.run(data)
                    }
                }

                override fun onUserProfileLoadedOrUpdatedError(error: BusinessErrorException?, data: UserProfileWrapperEntity?, studyArchiveCount: Long?) {
                    if (!isActive || error == null) {
                        return
                    }
                    if (onError == null || !onError.run(error)) {
                        ErrorHandler.showErrorMessage(error)
                    }
                }
            }, 0L)
        }
    }
}
