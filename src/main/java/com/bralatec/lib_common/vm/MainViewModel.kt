/*
 * Carries navigation and UI-state events between the main screen and its tabs through LiveData
 * held in one activity-scoped instance, and wraps the model's startup requests. Most events are
 * exposed read-only and cast back to MutableLiveData inside before going through setOrPost. The
 * full-screen state is read back from the last event. Home sub-tab navigation uses StickyEvent so
 * a tab created later still receives it. The gift package and message summary loads publish a
 * Tuple5 holding a success flag, the data and the error.
 */
package com.bralatec.lib_common.vm

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bralatec.lib_base.base.AppViewModelFactory
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.bean.app.AppSettingsEntity
import com.bralatec.lib_base.bean.app.AppVersionEntity
import com.bralatec.lib_base.bean.common.Tuple5
import com.bralatec.lib_base.bean.payment.CouponEntity
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.rxjava.rxlife.RxLife
import io.reactivex.rxjava3.core.Observable

/**
 * Shared by the main screen and its tabs (one instance per main screen): which tab and sub tab to
 * show, full screen, and the data the main screen loads once it is up.
 */
class MainViewModel : BaseViewModel() {

    companion object {
        @JvmStatic
        fun obtainMainViewModel(activity: AppCompatActivity): MainViewModel {
            // Scoped to the activity, so every fragment that passes the same activity shares this
            // instance and its events.
            return ViewModelProvider(activity, AppViewModelFactory.getInstance()).get(MainViewModel::class.java)
        }
    }

    /**
     * Source is the class that asked for full screen; exitByUser is false for every event made by
     * notifyMainScreenEnterFullScreen.
     */
    class FullScreenEvent(val enterFullScreen: Boolean, val source: Class<*>?, val exitByUser: Boolean)

    /**
     * A value kept until it is handled: observers added later still get it, until reset().
     */
    class StickyEvent<T> {
        private val data = MutableLiveData<T>()
        private val observers = mutableListOf<Pair<LifecycleOwner, Observer<T>>>()

        fun post(value: T) {
            data.value = value
        }

        fun reset() {
            data.value = null
        }

        fun observeSticky(owner: LifecycleOwner, observer: Observer<T>) {
            // A reset stores null, which this wrapper swallows, so observers never see the cleared
            // state; an observer added after a reset gets nothing until the next post.
            val guarded = Observer<T> { if (it != null) observer.onChanged(it) }
            // Each wrapper is remembered with its owner, because the caller's observer is not the
            // one registered on the LiveData and could not be removed directly.
            observers.add(owner to guarded)
            data.observe(owner, guarded)
        }

        /**
         * The returned observers are the wrappers, not the originals passed to observeSticky.
         */
        fun removeAndGetObservers(owner: LifecycleOwner): List<Observer<T>> {
            val removed = observers.filter { it.first == owner }
            removed.forEach { data.removeObserver(it.second) }
            observers.removeAll(removed)
            return removed.map { it.second }
        }

        fun clearObservers() {
            observers.forEach { data.removeObserver(it.second) }
            observers.clear()
        }
    }

    private val showCenterToolTip = MutableLiveData<Boolean>()
    private val mainEnterFullScreen = MutableLiveData<FullScreenEvent>()
    private val activityTabNavigationEvent = MutableLiveData<Int>()
    val activityPageIndexChangedEvent: LiveData<Int> = MutableLiveData()
    val activityFragmentSubTabNavigationEvent: LiveData<Pair<Int, Int>> = MutableLiveData()
    val squareFragmentSubTabNavigationEvent: LiveData<Int> = MutableLiveData()
    val homeFragmentTabChangedEvent: LiveData<Int> = MutableLiveData()
    val appBarExpandEvent: LiveData<Boolean> = MutableLiveData()
    val readyForHomeFreeCoursePlayEvent: LiveData<Boolean> = MutableLiveData()
    val homeFragmentSubTabNavigationEvent = StickyEvent<Int>()

    private val giftPackageNotifier = MutableLiveData<Tuple5<Any?, Boolean, Any?, Any?, BusinessErrorException?>>()
    private val chatMessageSummaryNotifier = MutableLiveData<Tuple5<Any?, Boolean, Any?, Any?, BusinessErrorException?>>()

    /**
     * True only after an enter event with enterFullScreen set; before any event the value is null
     * and this reads false.
     */
    val isMainScreenInFullScreen: Boolean
        get() = mainEnterFullScreen.value?.enterFullScreen == true

    fun observeShowCenterToolTip(owner: LifecycleOwner, observer: Observer<Boolean>) {
        showCenterToolTip.observe(owner, observer)
    }

    fun observeMainEnterFullScreen(owner: LifecycleOwner, observer: Observer<FullScreenEvent>) {
        mainEnterFullScreen.observe(owner, observer)
    }

    fun notifyMainScreenEnterFullScreen(enterFullScreen: Boolean, source: Class<*>?) {
        mainEnterFullScreen.value = FullScreenEvent(enterFullScreen, source, false)
    }

    fun notifyExitFullscreenEvent(exitByUser: Boolean) {
        // An exit is published only while in full screen, so repeated exits do not wake observers
        // twice.
        if (isMainScreenInFullScreen) {
            mainEnterFullScreen.value = FullScreenEvent(false, null, exitByUser)
        }
    }

    fun getActivityTabNavigationEvent(): LiveData<Int> {
        return activityTabNavigationEvent
    }

    fun postActivityFragmentNavigationEvent(tabId: Int) {
        setOrPost(activityTabNavigationEvent, tabId)
    }

    fun postActivityFragmentSubTabNavigationEvent(tabId: Int, subTabId: Int) {
        setOrPost(activityFragmentSubTabNavigationEvent as MutableLiveData, tabId to subTabId)
    }

    fun notifyActivityPagerIndexChanged(pagerIndex: Int) {
        setOrPost(activityPageIndexChangedEvent as MutableLiveData, pagerIndex)
    }

    fun notifyMainFragmentTabNavigationEvent(subIndex: Int) {
        homeFragmentSubTabNavigationEvent.post(subIndex)
    }

    fun notifySquareFragmentSubTabNavigationEvent(subIndex: Int) {
        setOrPost(squareFragmentSubTabNavigationEvent as MutableLiveData, subIndex)
    }

    fun notifyHomeFragmentTabChanged(tabIndex: Int) {
        setOrPost(homeFragmentTabChangedEvent as MutableLiveData, tabIndex)
    }

    fun notifyAppBarExpandChange(expanded: Boolean) {
        // Equal values are skipped; before the first change the value is null, so the first call
        // always goes through.
        if ((appBarExpandEvent as MutableLiveData).value != expanded) {
            setOrPost(appBarExpandEvent, expanded)
        }
    }

    fun notifyReadyForHomeFreeCoursePlay() {
        setOrPost(readyForHomeFreeCoursePlayEvent as MutableLiveData, true)
    }

    /**
     * Returned unsubscribed, so the caller subscribes and owns the lifetime, unlike the load
     * methods below that publish to notifiers.
     */
    fun getAppSettings(): Observable<AppSettingsEntity> {
        return model.getAppSettings()
    }

    fun checkAppVersion(): Observable<AppVersionEntity> {
        return model.appVersion
    }

    fun loadZeroCourseCoupon(): Observable<CouponEntity> {
        return model.getZeroCourseCoupon()
    }

    /**
     * The browse coupon; with none to give (no data) it ends without one.
     */
    fun loadCouponObservable(): Observable<CouponEntity> {
        // Other errors, network ones included, still reach the subscriber as errors.
        return model.getBrowseCoupon().onErrorResumeNext {
            if (it is BusinessErrorException && it.isBusinessDataNullError) Observable.empty() else Observable.error(it)
        }
    }

    fun observeGiftPackage(owner: LifecycleOwner, observer: Observer<Tuple5<Any?, Boolean, Any?, Any?, BusinessErrorException?>>) {
        giftPackageNotifier.observe(owner, observer)
    }

    fun loadGiftPackage() {
        model.getGiftPackage()
            .to(RxLife.toMain(this))
            .subscribe({
                // The second slot is the success flag and the fourth holds the gift data; the
                // others stay null here.
                giftPackageNotifier.value = Tuple5(null, true, null, it, null)
            }, {
                // On failure the converted error goes in the fifth slot and the data slot stays
                // null.
                giftPackageNotifier.value = Tuple5(null, false, null, null, ExceptionHandel.handleException(it))
            })
    }

    fun observeChatMessageSummary(owner: LifecycleOwner, observer: Observer<Tuple5<Any?, Boolean, Any?, Any?, BusinessErrorException?>>) {
        chatMessageSummaryNotifier.observe(owner, observer)
    }

    fun loadChatMessageSummary() {
        model.getMessageSummary()
            .to(RxLife.toMain(this))
            .subscribe({
                // Same layout as the gift package: the success flag, then the summary in the
                // fourth slot.
                chatMessageSummaryNotifier.value = Tuple5(null, true, null, it, null)
            }, {
                chatMessageSummaryNotifier.value = Tuple5(null, false, null, null, ExceptionHandel.handleException(it))
            })
    }
}
