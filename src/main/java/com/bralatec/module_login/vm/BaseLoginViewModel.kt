package com.bralatec.module_login.vm

import android.app.Activity
import androidx.lifecycle.Observer
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.lib_base.common.BaseCommonImHelper
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.ref.WeakReference

/**
 * Shared by the login thread's view models: keeping a new session and the event that ends the
 * login thread (a login or the launch finished, the main screen is up).
 */
open class BaseLoginViewModel : BaseViewModel() {

    fun navigateMainScreenDefault() {
        startActivity("/main/home", null)
        LoginFinishEventHolder.postLoginOrLaunchFinishEvent()
        finish()
    }

    /**
     * Loads the profile of the session's user into UserManager, so the user is signed in before
     * the main screen makes its pages, and logs IM in with the profile's IM id; then next, with
     * the error when the profile could not be loaded.
     */
    protected fun loadSignedInUser(next: (BusinessErrorException?) -> Unit) {
        UserManager.getInstance().fetchUser(object : UserManager.UserProfileLoaderListener {
            override fun onUserProfileLoadedOrUpdated(data: UserProfileWrapperEntity, tokenChanged: Boolean, studyArchiveCount: Long?) {
                BaseCommonImHelper.notifyShouldLoginImEvent()
                next(null)
            }

            override fun onUserProfileLoadedOrUpdatedError(error: BusinessErrorException, data: UserProfileWrapperEntity?, studyArchiveCount: Long?) {
                next(error)
            }
        }, 0L)
    }

    /**
     * Holds the observers a screen registered for the finish event, so they can be removed again.
     */
    class LoginFinishEventHolder {

        private val observers = mutableListOf<Observer<Boolean>>()

        fun registerEvent(observer: CommonUserObserverImpl<*>) {
            observers.add(observer)
            LiveEventBus.get(EVENT_LOGIN_OR_LAUNCH_FINISH, Boolean::class.java).observeForever(observer)
        }

        fun removeEvent(observer: CommonUserObserverImpl<*>) {
            observers.remove(observer)
            LiveEventBus.get(EVENT_LOGIN_OR_LAUNCH_FINISH, Boolean::class.java).removeObserver(observer)
        }

        companion object {
            private const val EVENT_LOGIN_OR_LAUNCH_FINISH = "login_or_launch_finish"

            @JvmStatic
            fun postLoginOrLaunchFinishEvent() {
                LiveEventBus.get(EVENT_LOGIN_OR_LAUNCH_FINISH, Boolean::class.java).post(true)
            }
        }
    }

    /**
     * Finishes the screen it was made for when the login thread ends, then removes itself.
     */
    abstract class CommonUserObserverImpl<T : Activity>(activity: T, private val holder: LoginFinishEventHolder) : Observer<Boolean> {

        private val activityRef = WeakReference(activity)

        override fun onChanged(finished: Boolean) {
            holder.removeEvent(this)
            val activity = activityRef.get() ?: return
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }
}
