/*
 * Runs the app's main screen, which hosts a non-swipeable ViewPager of fragments driven by a
 * five-item custom bottom navigation bar. Tab selection goes from bar index to tab id to pager
 * index through PageArgsConstants.MainPageConstants, and each page change maps back to re-sync the
 * bar and tell floating-view observers what to show. Startup in initView builds the pages and
 * consumes any navigation args before push data, registers receivers and event-bus observers, then
 * loadOrRefreshUser picks between the archive screen, a shared course page or a profile fetch that
 * leads to the one-shot ready(). From ready() a chain runs settings, VIP promotion, zero-course
 * coupon, newer gift package and then task dialogs, each step starting the next on success,
 * failure or dismissal. When the activity is finishing, onPause, finish and onDestroy tear down
 * services, receivers, handler callbacks and global dialog flags.
 */
package com.bralatec.module_main.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.UtilsTransActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.flonline.widge.floating.FloatingViewHostTab
import com.flonline.widge.floating.FloatingViewHostTabObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rxjava.rxlife.RxLife
import com.bralatec.lib_base.base.AbsBaseActivity
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.base.ContentNavigatorHelperProvider
import com.bralatec.lib_base.base.FilmRoomService
import com.bralatec.lib_base.base.ImChatRoomService
import com.bralatec.lib_base.base.ImChatService
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.app.GiftPackageEntity
import com.bralatec.lib_base.bean.app.PromotionSettingEntity
import com.bralatec.lib_base.bean.message.ImMessageSummaryEntity
import com.bralatec.lib_base.bean.payment.CouponEntity
import com.bralatec.lib_base.bean.payment.IMCouponWrapperEntity
import com.bralatec.lib_base.bean.payment.RewardReceivedWrapperEntity
import com.bralatec.lib_base.bean.points.PointsTaskEntity
import com.bralatec.lib_base.bean.study.CourseCartWrapperEntity
import com.bralatec.lib_base.bean.study.StudyEarnChallengeEntity
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.lib_base.common.ShareLinkStorage
import com.bralatec.lib_base.common.assistant.SharedAssistantViewHelper
import com.bralatec.lib_base.constant.PageArgsConstants
import com.bralatec.lib_base.constant.PublishConstants
import com.bralatec.lib_base.event.CommonEventHelper
import com.bralatec.lib_base.event.EventBusHelper
import com.bralatec.lib_base.event.HomePageEventHelper
import com.bralatec.lib_base.event.SimpleSharedEventBus
import com.bralatec.lib_base.event.business.DeviceKikoutEvent
import com.bralatec.lib_base.event.business.TokenExpireEvent
import com.bralatec.lib_base.event.entity.CourseCartEventObj
import com.bralatec.lib_base.helper.UserProfileUtils
import com.bralatec.lib_base.helper.refreshToken
import com.bralatec.lib_base.logger.LogUtils
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.store.CommonSharedPrefs
import com.bralatec.lib_base.store.UserStorage
import com.bralatec.lib_base.util.ActivityManager
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.UrlUtils
import com.bralatec.lib_base.util.UserEntityHelper
import com.bralatec.lib_base.util.WebViewHelper
import com.bralatec.lib_common.common.BrowseCountDownManager
import com.bralatec.lib_common.common.ChallengeTaskDialogHelper
import com.bralatec.lib_common.common.ConnectionChangeReceiver
import com.bralatec.lib_common.common.CouponDialogHelper
import com.bralatec.lib_common.common.CourseCartHelper
import com.bralatec.lib_common.common.CourseCartHintDialog
import com.bralatec.lib_common.common.PermissionsExplainHelper
import com.bralatec.lib_common.common.PointsTaskDialogHelper
import com.bralatec.lib_common.dialog.BaseDialogFragment
import com.bralatec.lib_common.dialog.ConfirmDialog
import com.bralatec.lib_common.im.CommonImHelper
import com.bralatec.lib_common.payment.utils.RewardReceivedDialogHelper
import com.bralatec.lib_common.player.adPlayer.AdPlayerHelper
import com.bralatec.lib_common.push.PushHelper
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.share.UmHelper
import com.bralatec.lib_common.share.bean.ShareH5DataModel
import com.bralatec.lib_common.share.utils.ShareH5EntryHelper
import com.bralatec.lib_common.stat.mgr.StatManager
import com.bralatec.lib_common.update.UpdateHelper
import com.bralatec.lib_common.utils.AppAuditStatusHelper
import com.bralatec.lib_common.utils.ClearCacheHelper
import com.bralatec.lib_common.utils.ToastUtil
import com.bralatec.lib_common.utils.permisson.SimplePermissionChecker
import com.bralatec.lib_common.vm.MainViewModel
import com.bralatec.lib_common.widget.TooltipCompatHandler
import com.bralatec.lib_lbs.util.MapConfig
import com.bralatec.module_main.R
import com.bralatec.module_main.databinding.MainActivityMainBinding
import com.bralatec.module_main.receiver.LowStorageReceiver
import com.bralatec.module_main.service.YouthModeServiceManager
import com.bralatec.module_main.utils.MomentPublishHelper
import com.bralatec.module_main.widget.CenterTabRound
import com.bralatec.module_main.widget.NormalTabView

import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

/**
 * 主页面
 */
class MainActivity : BaseActivity<MainActivityMainBinding, MainViewModel>() , FloatingViewHostTab {
    companion object {
        /**
         * Log tag used by the activity's own error and lifecycle logs.
         */
        var TAG = "MainActivity"
    }

    /**
     * Offscreen limit applied once the pager first lands on a page index above 0;
     * setupPagerFragments starts the pager at a limit of 1.
     */
    private val mPageOffsetLimit = 3

    /**
     * View ids that createTabItem assigns to the tab items with ids 2 and 4, so that
     * findMessageTabItem and findMeTabItem can locate them inside navMainBottom when badges
     * change.
     */
    private val mTabMessageViewId = 0xFF0001
    private val mTabMeViewId = 0xFF0002


    /**
     * Public JvmField so ARouter.getInstance().inject(this) can write it from intent extras; it is
     * read only in extractIntentArgsAndNavigateTarget, and only while mHasNavigationArgs is true.
     */
    @JvmField
    var mMainPageNavigationArgs: PageArgsConstants.MainPageConstants.MainPageNavigationArgs? = null

    /**
     * Created only after the idle-time token refresh completes while the UI is active and no
     * profile-update route was taken; stopped and cleared in onPause when the activity is
     * finishing.
     */
    var mYouthModeServiceManager: YouthModeServiceManager? = null
    /**
     * Set on every attempt of navigateProfileUpdateScreen, even a blocked one; onResume retries
     * while this is true and mNavigateProfileLaunched is still false.
     */
    private var mRequireProfileUpdate: Boolean = false
    /**
     * Becomes true only once the profile-update route has actually been fired, which ends the
     * retries made from onResume.
     */
    private var mNavigateProfileLaunched: Boolean = false

    /**
     * Kept so onPause can clear it when the activity finishes; created in initData.
     */
    private var mAppUpdateHelper: UpdateHelper? = null
    /**
     * Registered for ACTION_DEVICE_STORAGE_LOW in initView and unregistered in onDestroy.
     */
    private var mLowStorageReceiver: BroadcastReceiver? = null
    /**
     * Registered for CONNECTIVITY_ACTION in initView and unregistered in onDestroy.
     */
    private var mNetReceiver: BroadcastReceiver? = null

    /**
     * Tracks whether the center-tab tooltip is on screen, so showCenterPopup and hideCenterPopup
     * each act only once per change of state.
     */
    private var isShowTooltip = false
    /**
     * Time of the back press that showed the exit toast; a second press within 2000 ms of it
     * finishes all activities.
     */
    private var mExitTime: Long = 0
    private var mIsCouponLoaded: Boolean = false

    /**
     * Built in setupPagerFragments; any method that selects tabs must run after it, or the
     * lateinit access throws.
     */
    private lateinit var mNavigationController: NavigationController
    /**
     * Set to true once the tab with id 4 has been selected, after which red-hint results from
     * CourseCartHelper are ignored.
     */
    private var mCourseCartInitialStatusIsInvalid = false
    /**
     * Chat unread count. The badge on the tab with id 2 always shows this plus mUnreadLikeCount.
     */
    private var mUnreadMessageCount = 0
    /**
     * Interaction unread count, written both by event code 102 and by the summed chat-summary
     * categories.
     */
    private var mUnreadLikeCount = 0
    /**
     * True when the cart holds at least one course; showCourseCartDialogIfNecessaryOnSwitch
     * requires it before showing the cart dialog.
     */
    private var mHasCartCourse: Boolean = false

    /**
     * Makes sure the study ad play-finished event triggers ready() only the first time it arrives.
     */
    private var isReceivedAdPlayFinished = false

    /**
     * Turns ready() into a one-shot, because it can be reached from the course deep link, the
     * ad-finished event and onAppPermissionFinished.
     */
    private var mIsReadyDone = false

    /**
     * Main-looper handler for delayed dialogs and sub-tab posts; onDestroy removes all of its
     * pending callbacks.
     */
    private val mMainHandler = Handler(Looper.getMainLooper())

    /**
     * Created lazily by initialMomentPublishHelperIfNecessary; onPause detaches its callback when
     * the activity finishes.
     */
    private var mMomentPublishHelper: MomentPublishHelper? = null

    /**
     * Created on the first addFloatingViewHostTabObserver call; a set, so adding the same observer
     * twice keeps one entry.
     */
    private var floatingViewHostTabObservers: MutableSet<FloatingViewHostTabObserver>? = null

    override fun layoutId(): Int {
        return R.layout.main_activity_main
    }

    /**
     * The order of these steps matters: inject must fill the navigation fields before
     * setupPagerFragments reads them, and setupPagerFragments must initialize
     * mNavigationController before any observer that may select a tab is registered.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 清除多余的activity
        ActivityUtils.finishOtherActivities(this::class.java)
        // Runs before setupPagerFragments so that extractIntentArgsAndNavigateTarget sees the
        // injected mHasNavigationArgs and mMainPageNavigationArgs.
        ARouter.getInstance().inject(this)
        BarUtils.transparentStatusBar(this)
        // True when a pending intent, an intent or a tab navigation taken from the args or extras
        // was performed; the push handling further down is then skipped.
        val handledPendingAction = setupPagerFragments()

        registerMessageEvent()

        loadOrRefreshUser()

        initModules()
        //监听网络连接变换
        var filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        mNetReceiver = ConnectionChangeReceiver()
        registerReceiver(mNetReceiver, filter)

        //监听磁盘空间事件
        mLowStorageReceiver = LowStorageReceiver()
        filter = IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
        registerReceiver(mLowStorageReceiver, filter)

        // Token expiry and device kick-out are both routed to the same call, observed with this
        // activity as the lifecycle owner.
        SimpleSharedEventBus.getInstance().observeEvent(listOf(TokenExpireEvent::class.java, DeviceKikoutEvent::class.java),
            this, { 
                kikoutOrLogoutInternal()
            }, true);

        // Push data in the launch intent is read only when no navigation was consumed above, so a
        // single launch cannot trigger two navigations.
        if (!handledPendingAction) {
            LogUtils.e(TAG, "处理离线消息！！！")
            handlePush()
        }

        // Loads the cart and may show the cart hint dialog right away; it also seeds
        // mHasCartCourse for later tab switches.
        showCourseCartDialogIfNecessaryOnStart()

        // This private checkAppVersion only updates the audit status; the UpdateHelper check runs
        // separately in initData.
        checkAppVersion()
        ClearCacheHelper.checkAndClearCache(this)
    }

    private fun markMeTabHasUnreadCount() {
    }

    /**
     * Shown on a tab switch only to non-VIP users whose cart is not empty, and only when
     * CourseCartHelper's counter allows it; the display is counted before showNow commits the
     * dialog synchronously.
     */
    private fun showCourseCartDialogIfNecessaryOnSwitch() {
        if (UserManager.getInstance().isVip) {
            return
        }
        if (!mHasCartCourse) {
            return
        }
        val shouldShownDownCartOnSwitch = CourseCartHelper.shouldShownDownCartOnSwitchOutFromStudy()
        if (!shouldShownDownCartOnSwitch) {
            return
        }
        CourseCartHelper.countDownCartDialogShown()
        CourseCartHintDialog.newInstance().showNow(supportFragmentManager, CourseCartHintDialog::class.java.simpleName)
    }

    private fun showCourseCartDialogIfNecessaryOnStart() {
        // The callback records mHasCartCourse before the VIP check, so the cart state is known for
        // switch-time checks even when no dialog is shown now.
        CourseCartHelper().start(this, object : CourseCartHelper.CourseCartCallback {

            override fun onCourseCartLoaded(cartVal: CourseCartWrapperEntity, shouldShownDownCartDialogOnStart: Boolean) {
                mHasCartCourse = !cartVal.courseEntityList.isNullOrEmpty()

                if (UserManager.getInstance().isVip) {
                    return
                }

                if (!shouldShownDownCartDialogOnStart) {
                    return
                }
                CourseCartHelper.countDownCartDialogShown()
                CourseCartHintDialog.newInstance().showNow(supportFragmentManager, CourseCartHintDialog::class.java.simpleName)
            }

            override fun onCourseCartRedHintLoaded(courseCartEventObj: CourseCartEventObj) {
                // Once the tab with id 4 has been opened, later red-hint loads must not mark it
                // again.
                if (mCourseCartInitialStatusIsInvalid) {
                    return
                }
                if (courseCartEventObj.initialCourseCartStatus?.tabRequireToShow == true) {
                    markMeTabHasUnreadCount()
                }
            }
        })
    }

    /**
     * 处理从其他页面跳转进来的信息
     */
    private fun handlePush() {
        //处理推送消息
        PushHelper.readPushAndNavigate(intent)
    }

    override fun initData() {
        super.initData()
        // Kept in a field so onPause can clear it when the activity is finishing.
        mAppUpdateHelper = UpdateHelper(this)
        mAppUpdateHelper!!.checkAppVersion()
    }

    override fun initViewObservable() {
        // True shows the tooltip anchored on the center tab item; false hides it. Both calls are
        // guarded by isShowTooltip.
        viewModel!!.observeShowCenterToolTip(this) {
            if (it) {
                LogUtils.e("MainActivity", "收到的消息窗来的数量0，显示中间的弹窗")
                showCenterPopup()
            } else {
                LogUtils.e("MainActivity", "收到的消息隐藏中间的--》")
                hideCenterPopup()
            }
        }
        //监听用户退出登录消息
        EventBusHelper.getUserLogoutObservable().observe(this) { aBoolean: Any? ->
            LogUtils.e(TAG, "用户发送了logout的消息传了当前用户的id来告知退出了")
            // Makes sure the publish helper exists before it is told about the logout, since the
            // event may arrive before initModules has run.
            initialMomentPublishHelperIfNecessary()
            if (null != mMomentPublishHelper) {
                mMomentPublishHelper!!.notifyUserLogout()
            }
        }
        //监听应用全屏事件
        viewModel!!.observeMainEnterFullScreen(this) {
            LogUtils.e(
                "MainActivity_HomeFragment",
                "主界面页收到全屏消息：" + it.enterFullScreen
                    .toString() + " " + mNavigationController.selected
            )
            // Full-screen requests are honored only while the selected tab has id 1, and
            // updateTabBarVisibility is further gated by mEnableFullscreenAndHideBottom.
            if (PageArgsConstants.MainPageConstants.convertTabIndexToId(mNavigationController.selected) == 1) {
                updateTabBarVisibility(it.enterFullScreen)
            }
        }

        viewModel.getActivityTabNavigationEvent().observe(this, object : Observer<Int> {

            override fun onChanged(tabId: Int) {
                // A negative index means the tab id has no bar position, and the request is
                // ignored.
                val index = PageArgsConstants.MainPageConstants.convertTabIdToIndex(tabId)
                if (index >= 0) {
                    mNavigationController.setSelect(index)
                }
            }
        })

        // A chat-list push moves the pager to the index returned for tab id 2 and pops every
        // activity stacked above this one.
        LiveEventBus
            .get("push_message_chat_list", Any::class.java)
            .observe(this, {
                navigateTargetPageForId(2)

                ActivityManager.popUntilActivity(MainActivity::class.java)
            })

        // Sticky, so a share payload posted before this observer exists is still delivered when it
        // registers.
        LiveEventBus
            .get("share_h5_data", ShareH5DataModel::class.java)
            .observeSticky(this, {
                ShareH5EntryHelper.navigate(this, it)
            })
    }

    private fun initModules() {
        initialMomentPublishHelperIfNecessary()
    }

    /**
     * Builds the helper once. Publish type VIDEO selects home sub-tab id 13; TEXT and IMAGE select
     * home sub-tab id 16 and then ask the square fragment for its sub-tab 1; any other type is
     * ignored.
     */
    private fun initialMomentPublishHelperIfNecessary() {
        if (null == mMomentPublishHelper) {
            mMomentPublishHelper = MomentPublishHelper()
            mMomentPublishHelper!!.init(this)
            mMomentPublishHelper!!.setCallback(object : MomentPublishHelper.Callback() {

                override fun onPublishNotificationShown() {
                    hideCenterPopup()
                }

                override fun onStartPublish(publishType: String) {
                    when (publishType) {
                        "VIDEO" -> {
                            selectHomeFragmentSubTabForId(13)
                        }
                        "TEXT", "IMAGE" -> {
                            selectHomeFragmentSubTabForId(16)
                            viewModel.notifySquareFragmentSubTabNavigationEvent(1)
                        }
                    }
                }

                override fun onPublishFinished(publishType: String) {
                    when (publishType) {
                        "VIDEO" -> {
                            selectHomeFragmentSubTabForId(13)
                        }
                        "TEXT", "IMAGE" -> {
                            selectHomeFragmentSubTabForId(16)
                            viewModel.notifySquareFragmentSubTabNavigationEvent(1)
                        }
                    }
                }
            })
        }
    }

    /**
     * Must be called only after setupPagerFragments; a missing view yields a null platform value
     * that fails this non-null return at runtime.
     */
    private fun findMessageTabItem(): BaseTabItem {
        return binding.navMainBottom.findViewById<BaseTabItem>(mTabMessageViewId)
    }

    private fun findMeTabItem(): BaseTabItem {
        return binding.navMainBottom.findViewById<BaseTabItem>(mTabMeViewId)
    }

    /**
     * 注册消息事件
     */
    private fun registerMessageEvent() {
        //IM需要退出登录时的回调
        CommonImHelper.getShouldLogoutEventObservable().observe(this) {
            // IM logout clears both tab badges and marks the cart red hint as shown and clicked.
            LogUtils.debug("退出登录IM")
            clearMeTabUnreadCount()

            CourseCartHelper.markCartRedHintShownAndClicked("cart_red_tab")

            clearMessageTabUnreadCount()
        }

        //订阅消息红点事件
        HomePageEventHelper.registerMessageEvent(this) { tuple ->
            val unreadCount = tuple.second
            if (101 == tuple.first) {
                mUnreadMessageCount = unreadCount
                loadChatMessageSummaryAndUpdateUnreadCount()
            } else if (102 == tuple.first) {
                mUnreadLikeCount = unreadCount
            }
            updateMessageTabUnreadCount(mUnreadMessageCount + mUnreadLikeCount)
        }
        CommonEventHelper.observeCourseCartChanged(this, {
            // Cast without a check: this observer assumes every course-cart-changed event carries
            // a CourseCartEventObj.
            val courseCartEventObject = it.eventObject as CourseCartEventObj
            val cartCourseEntities = courseCartEventObject.cartCourseEntities
            mHasCartCourse = !cartCourseEntities.isNullOrEmpty()

            // For add events, a positive count calls markMeTabHasUnreadCount and a zero count
            // clears the badge; other events clear it only when the count has dropped to zero or
            // below.
            if (courseCartEventObject.isAddedEvent()) {
                if (courseCartEventObject.cartCourseCount > 0) {
                    markMeTabHasUnreadCount()
                } else {
                    clearMeTabUnreadCount()
                }
            } else if (courseCartEventObject.cartCourseCount <= 0) {
                clearMeTabUnreadCount()
            }
        })

        CommonEventHelper.observeStudyAdPlayFinished(this, {
            // The flag is set before ready() is called, so repeated ad-finished events are
            // ignored.
            if (!isReceivedAdPlayFinished){
                isReceivedAdPlayFinished = true

                ready()
            }
        })
    }

    /**
     * IM消息事件：未读消息
     */
    private fun onUnreadMessageCount(integer: Int) {
        mUnreadMessageCount = integer
        updateMessageTabUnreadCount(mUnreadMessageCount + mUnreadLikeCount)
    }

    /**
     * IM消息事件：点赞
     */
    private fun onUnreadLikeCount(integer: Int) {
        mUnreadLikeCount = integer
        updateMessageTabUnreadCount(mUnreadMessageCount + mUnreadLikeCount)
    }

    private fun ready(isRealReady: Boolean = true) {
        // The flag is set before any work, so a re-entrant call made during the steps below
        // returns at once.
        if (mIsReadyDone) {
            return
        }
        // The application is asked for its content navigator only if it implements
        // ContentNavigatorHelperProvider; otherwise the safe-call skips it.
        mIsReadyDone = true
        (this.application as? ContentNavigatorHelperProvider)?.provideContentNavigatorHelper()?.markAppReady()

        viewModel.notifyReadyForHomeFreeCoursePlay()
        // Starts the startup dialog chain: settings, then VIP promotion, then zero-course coupon,
        // then newer gift, then task dialogs.
        getAppSettings()

        // Reward and coupon observers are sticky, so IM events that arrived before ready() are
        // delivered at this point.
        observeRewardReceivedEvent()

        observeCouponEvent()

        browseCountDown()

        ClearCacheHelper.checkLastClearTime()
    }

    /**
     * Success shows the zero-course coupon dialog, whose close event later loads the newer gift;
     * any error goes straight to loadCouponsForNewer.
     */
    private fun loadZeroCourseCoupon() {
        viewModel.loadZeroCourseCoupon()
            .to(RxLife.toMain(this))
            .subscribe({
                // 弹出0元课弹窗
                CouponDialogHelper.showCouponDialog(supportFragmentManager, it)
            }, { loadCouponsForNewer() })
    }

    /**
     * 展示新人优惠券弹窗
     */
    private fun onCouponForNewer(entity: CouponEntity) {
        if (false == isUiActive(true)) {
            return
        }

        CouponDialogHelper.showCouponDialog(supportFragmentManager, entity)

        if (entity.isCouponForNewer && !entity.isSuccessMsg) {
            StatManager.getInstance(Utils.getApp()).trackEvent("PPP-1")
        }

        if (!entity.isSuccessMsg) {
            StatManager.getInstance(Utils.getApp()).trackEvent("RRR-1")
        }

        mMainHandler.postDelayed({ observeTaskFinishedReceivedEvent() }, 5000L)
    }

    private fun onStringReceived(entityId: String) {
        observeTaskFinishedReceivedEvent()
    }

    /**
     * The observer is attached before the load starts so the result is not missed. On success the
     * gift dialog is tried and task dialogs follow 5000 ms later; on failure task dialogs are
     * enabled at once.
     */
    private fun loadCouponsForNewer() {
        viewModel.observeGiftPackage(this) { t ->
            if (t.second) {
                checkAndShowGift(t.forth as GiftPackageEntity?)

                mMainHandler.postDelayed({ observeTaskFinishedReceivedEvent() }, 5000L);
            } else {
                observeTaskFinishedReceivedEvent()
            }
        }

        viewModel.loadGiftPackage()
    }

    /**
     * The image is fetched through Glide first, and the dialog opens only once the bitmap is ready
     * and the UI is still active; an empty image or a failed load shows nothing.
     */
    private fun checkAndShowGift(packageEntity: GiftPackageEntity?) {
        if (packageEntity != null && !TextUtils.isEmpty(packageEntity.image)) {
            Glide.with(this)
                .asBitmap()
                .load(UrlUtils.fixUrl(packageEntity.image))
                .into(object : SimpleTarget<Bitmap?>() {

                    override fun onResourceReady(
                        resource: Bitmap?,
                        transition: Transition<in Bitmap?>?
                    ) {
                        if (isUiActive) {
                            showGiftDialog(packageEntity)
                        }
                    }
                })
        }
    }

    private fun showGiftDialog(packageEntity: GiftPackageEntity?) {
        val bundle = Bundle()
        bundle.putSerializable("coupon_entity", packageEntity)

        (RouteCenter.navigate("/coupon/newer",
            bundle) as DialogFragment?)?.show(supportFragmentManager, "GiftDialog")

        CouponDialogHelper.notifyNewCoupon()
    }

    private fun observeCouponEvent() {
        // IM - 优惠券事件监听
        LiveEventBus.get("im_coupon", CouponEntity::class.java).observeSticky(this, {
            if (AdPlayerHelper.isFullScreen()) {
                mMainHandler.postDelayed({
                    CouponDialogHelper.handleImMessage(IMCouponWrapperEntity(it))
                }, 2000L)
            } else {
                // 弹出优惠券弹窗
                CouponDialogHelper.showCouponDialog(supportFragmentManager, it)

                // The newer-coupon stat is tracked only for newer coupons that are not success
                // messages, and the general one for every non-success message.
                if (it.isCouponForNewer && !it.isSuccessMsg) {
                    StatManager.getInstance(Utils.getApp()).trackEvent("PPP-1")
                }

                if (!it.isSuccessMsg) {
                    StatManager.getInstance(Utils.getApp()).trackEvent("RRR-1")
                }
            }
        })

        // 0元课弹窗关闭后加载新人礼包
        LiveEventBus.get<Any>("zero_course_coupon_dialog_close").observe(this, {
            // Closing the zero-course dialog continues the chain by loading the newer gift
            // package.
            loadCouponsForNewer()
        })
    }

    private fun updateOffscreenPageLimit(offsetLimit: Int) {
        binding.vpMainMain.offscreenPageLimit = offsetLimit
    }

    @JvmField
    var mHasNavigationArgs: Boolean? = false

    /**
     * Args mode checks in order: pending intent, then intent, then tab; a tab id of 0 or one with
     * no bar index returns false. Extras mode tries main_key_tab first and main_key_page only when
     * it is absent. For example, main_key_tab=3 and main_key_sub_tab=2 select the bar position for
     * id 3 and then post sub-tab 2 for fragment 3.
     */
    private fun extractIntentArgsAndNavigateTarget(): Boolean {
        if (mHasNavigationArgs == true && mMainPageNavigationArgs != null) {
            val tab = mMainPageNavigationArgs!!.nextTab
            val intent = mMainPageNavigationArgs!!.nextIntent
            val nextPagePath = mMainPageNavigationArgs!!.nextPagePath
            val pendingIntent = mMainPageNavigationArgs!!.nextPendingIntent

            if (pendingIntent != null) {
                // Sending the pending intent counts as handled, so neither the tab nor the push
                // intent is processed.
                pendingIntent.send()
                return true
            }

            if (intent != null) {
                startActivity(intent)
                return true
            }

            if (tab == 0) {
                return false
            }

            val targetTabIndexInMain = PageArgsConstants.MainPageConstants.convertTabIdToIndex(tab)
            if (targetTabIndexInMain < 0) {
                return false
            }

            val subTab = mMainPageNavigationArgs!!.subTab

            // Tabs 1 and 2 also route their sub-tab; every other mapped tab only changes the
            // selection.
            when (tab) {

                1 -> {
                    mNavigationController.setSelect(targetTabIndexInMain)
                    navigateSubTabForTab(tab, subTab)
                }

                2 -> {
                    mNavigationController.setSelect(targetTabIndexInMain)
                    navigateSubTabForTab(tab, subTab)
                }
                else -> {
                    mNavigationController.setSelect(targetTabIndexInMain)
                }
            }
            return true
        } else {
            // Both extras default to -1, which in this branch means "not provided".
            var mainTabIndex = intent.getIntExtra("main_key_tab", -1)
            var subTabIndex = intent.getIntExtra("main_key_sub_tab", -1)
            if (mainTabIndex != -1) {
                val targetTabIndexInMain = PageArgsConstants.MainPageConstants.convertTabIdToIndex(mainTabIndex)
                if (targetTabIndexInMain >= 0) {
                    mNavigationController.setSelect(targetTabIndexInMain)
                    navigateSubTabForTab(mainTabIndex, subTabIndex)
                    return true
                }
            } else {
                mainTabIndex = intent.getIntExtra("main_key_page", -1)
                val targetPagerIndexInMain =
                    PageArgsConstants.MainPageConstants.convertPageIdToIndex(mainTabIndex)
                if (targetPagerIndexInMain >= 0) {
                    // Sets the pager directly without smooth scrolling; onPageSelected then syncs
                    // the bar.
                    binding.vpMainMain.setCurrentItem(targetPagerIndexInMain, false)
                    navigateSubTabForPager(mainTabIndex, subTabIndex)
                    return true
                }
            }
            return false
        }
    }

    /**
     * Selection has already been made by the caller, so navigateFragment is false. Tab 1 converts
     * the sub-tab id to a home index and skips negative results; tabs 2 and 3 forward only
     * positive sub-tab ids; other tabs are ignored.
     */
    private fun navigateSubTabForTab(tab: Int, subTab: Int) {
        when (tab) {

            1 -> {
                val subTabIdInHome =
                    PageArgsConstants.MainPageConstants.convertHomeFragmentPageIdToIndexV2(subTab)
                if (subTabIdInHome >= 0) {
                    selectHomeFragmentSubTabForIndex(subTabIdInHome, false)
                }
            }
            2 -> {
                if (subTab > 0) {
                    selectActivityFragmentSubTabForIndex(
                        tab,
                        subTab,
                        false
                    )
                }
            }

            3 -> {
                if (subTab > 0) {
                    selectActivityFragmentSubTabForIndex(
                        tab,
                        subTab,
                        false
                    )
                }
            }
        }
    }

    /**
     * Same sub-tab routing as navigateSubTabForTab, but keyed by the page id read from
     * main_key_page.
     */
    private fun navigateSubTabForPager(pager: Int, subTab: Int) {
        when (pager) {

            1 -> {
                val subTabIdInHome =
                    PageArgsConstants.MainPageConstants.convertHomeFragmentPageIdToIndexV2(subTab)
                if (subTabIdInHome >= 0) {
                    selectHomeFragmentSubTabForIndex(subTabIdInHome, false)
                }
            }
            2 -> {
                if (subTab > 0) {
                    selectActivityFragmentSubTabForIndex(
                        pager,
                        subTab,
                        false
                    )
                }
            }

            3 -> {
                if (subTab > 0) {
                    selectActivityFragmentSubTabForIndex(
                        pager,
                        subTab,
                        false
                    )
                }
            }
        }
    }

    private fun setupPagerFragments(): Boolean {
        // Starts with one offscreen page; onPagerIndexChanged raises it to mPageOffsetLimit after
        // the first move to a page index above 0.
        binding.vpMainMain.offscreenPageLimit = 1
        //禁止viewpager左右滑动
        binding.vpMainMain.setCanSwipe(false)
        // Page changes while the UI is inactive are dropped, so the bar is not re-synced at those
        // times.
        binding.vpMainMain.adapter = HomeAdapterV1(supportFragmentManager)
        binding.vpMainMain.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                if (false == isUiActive) {
                    return
                }

                onPagerIndexChanged(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        val builder: PageNavigationView.CustomBuilder = binding.navMainBottom.custom()
        mNavigationController = builder.apply {
            // Bar positions 0 to 4 are filled in order with the items for their tab ids;
            // createTabItem decides the icon, the label and the fixed view ids.
            for (i in 0 until 5) {
                addItem(
                    createTabItem(
                        PageArgsConstants.MainPageConstants.convertTabIndexToId(
                            i
                        )
                    )
                )
            }
        }.build()

        // Registered before the args are extracted, so a setSelect made during extraction runs
        // onTabIndexChanged and moves the pager.
        mNavigationController.addSimpleTabItemSelectedListener { index, oldIndex ->
            LogUtils.e("MainActivity", "addSimpleTabItemSelectedListener==>index=$index")
            onTabIndexChanged(index, oldIndex)
        }

        val handledPendingAction = extractIntentArgsAndNavigateTarget()

        // Runs after any navigation, so the bottom background matches the page the pager actually
        // starts on.
        configureInitialUi()

        return handledPendingAction
    }

    private fun showCenterPopup() {
        if (isShowTooltip) {
            return
        }
        isShowTooltip = true
        // Anchored on view id 100, the id that newTabRoundItem gives the center item.
        TooltipCompatHandler.showTooltipText(
            activity.findViewById<View>(R.id.nav_main_bottom)
                .findViewById<View>(100),
            getString(R.string.moment_empty_show_tips)
        )
    }

    private fun hideCenterPopup() {
        if (!isShowTooltip) {
            return
        }
        LogUtils.e("MainActivity", "---->hideCenterPopup() ")
        isShowTooltip = false
        TooltipCompatHandler.getActiveHandler()?.hide()
    }

    @JvmField
    var mCheckUserProfile: Boolean? = true
    @JvmField
    var mIsNewer: Boolean? = false
    @JvmField
    var mUserProfilePosted = 0

    private fun currentPageIndex(): Int {
        return binding.vpMainMain.currentItem
    }

    private fun refreshUserTokenAsync() {
        // Flushes stats and starts the film room service at once; the token refresh waits for an
        // idle moment on the main queue.
        StatManager.getInstance(this).flushStatics()

        LogUtils.e("MainActivityTest", String.format("Main UserId=%s", UserManager.getInstance().userId))
        LogUtils.e("MainActivityTest", String.format("Main userProfile=%s", UserManager.getInstance().userProfile))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LogUtils.e("MainActivityTest", String.format("Main userProfile=%sm logged=%s, myQueue isIdle=%s",
                UserManager.getInstance().userProfile.imProfileCompat,
                UserManager.getInstance().isUserLogged,
                Looper.myQueue().isIdle)
            )
        }

        FilmRoomService.getInstance().start(this)

        // Returning false removes the idle handler after its single run; a logged-out user skips
        // the refresh entirely.
        Looper.myQueue().addIdleHandler {
            if (!UserManager.getInstance().isUserLogged) {
                return@addIdleHandler false
            }

            LogUtils.e("MainActivityTest", "IdleHandler mCheckUserProfile=$mCheckUserProfile, mUserProfilePosted=$mUserProfilePosted")

            //清理网页缓存
            WebViewHelper().clearCache(Utils.getApp())

            var refreshAndCheckProfile = false
            var navigateToUpdateProfileScreen = false

            // Bound through RxLife.toMain, so the result arrives on the main thread and is dropped
            // with the activity's lifecycle.
            refreshToken(viewModel, false)
                .to(RxLife.toMain(this@MainActivity))
                .subscribe { data ->
                    val refreshDone = data.first as Boolean

                    if (refreshDone && refreshAndCheckProfile) {
                        val profileArchivesInfo = data.third as UserProfileWrapperEntity?

                        if (profileArchivesInfo != null && !profileArchivesInfo.isHasBasicInfo) {
                            navigateProfileUpdateScreen()
                            navigateToUpdateProfileScreen = true
                        }
                    }

                    // The youth-mode manager starts only when no profile-update route was taken
                    // and the UI is still active.
                    if (!navigateToUpdateProfileScreen && isUiActive) {
                        mYouthModeServiceManager = YouthModeServiceManager(this)
                        mYouthModeServiceManager!!.setCallback(YouthModeCallback(this))
                        mYouthModeServiceManager!!.start()
                    }
                }

            return@addIdleHandler false
        }
    }

    private fun loadOrRefreshUser() {
        // A pending shared course link opens the course detail page and calls ready(false),
        // skipping the archive check and the token refresh.
        val pendingRouterArgs = ShareLinkStorage.getShareBusinessArgs(true)
        if (pendingRouterArgs?.id != null && pendingRouterArgs.type?.equals("course") == true) {
            val courseId = pendingRouterArgs.id!!
            RouterStudy.navigateCourseDetailPage(courseId, 0, false)
            ready(false)
            return
        }

        // Without full archives in prefs, the archive screen is forced and ready() is left to the
        // ad-finished event.
        if (!CommonSharedPrefs.isFullUserArchives()) {
            toArchivesActivity()
            return
        }

        // On a loaded profile, the study archive decides between the permission step and the
        // archive screen; on an error the permission step still runs. Both listener flags ask for
        // a single delivery.
        if (UserStorage.getInstance().getFullUserArchives(true)) {
            //完善基本和学习档案信息
            UserManager.getInstance().fetchUser(object : UserManager.UserProfileLoaderListener{

                override fun onUserProfileLoadedOrUpdated(
                    profile: UserProfileWrapperEntity,
                    fromCache: Boolean,
                    currentUserUpdatedAt: Long?
                ) {
                        onUserProfileLoaded(profile)
                }

                override fun onUserProfileLoadedOrUpdatedError(
                    error: BusinessErrorException,
                    cached: UserProfileWrapperEntity?,
                    currentUserUpdatedAt: Long?
                ) {
                        onUserProfileLoadError()
                }

                override fun isOneShot(success: Boolean): Boolean {
                        return true
                }

                override fun isOneShotOnDisposed(): Boolean {
                        return true
                }

            }, 5000L)
        } else {
            //没有完善基本信息，需要完善基本信息
            toArchivesActivity()
        }
    }

    /**
     * Performs no runtime request and goes straight to onAppPermissionFinished.
     */
    private fun requestPermissions() {
        onAppPermissionFinished()
    }

    /**
     * 解释设备信息权限
     *
     * @param activity
     * @param permissions
     * @param onExplainListener
     */
    private fun explainDeviceInfoPermission(
        activity: UtilsTransActivity, permissions: MutableList<String>,
        onExplainListener: PermissionUtils.OnExplainListener.ShouldRequest
    ) {
        val desc = resources.getString(com.bralatec.lib_common.R.string.common_permission_explain_device_info)
        PermissionsExplainHelper.showExplainDelayed(desc)
        onExplainListener.start(true)
    }

    fun onAppPermissionFinished() {
        // ready() is a no-op if it already ran; the token refresh runs regardless.
        ready()

        refreshUserTokenAsync()
    }

    private fun checkArchives() {
    }

    /**
     * 更新用户基本信息
     */
    private fun navigateProfileUpdateScreen() {
        LogUtils.d("MainActivityTest", "navigateProfileUpdateScreen isTooFast currentState=${lifecycle.currentState}")

        // Set before the guards, so a blocked attempt is retried on the next onResume.
        mRequireProfileUpdate = true

        if (isFinishing || isDestroyed) {
            LogUtils.e("MainActivityTest", "navigateProfileUpdateScreen but isFinishing is isDestroyed")
            return
        }

        val currentActivity = AbsBaseActivity.findFirstTopActivity()
        if (null == currentActivity) {
            return
        }

        // Also allowed while the activity is started or resumed and the top activity is
        // UtilsTransActivity, the activity PermissionUtils uses for its requests.
        val isSpecialCase = (lifecycle.currentState == Lifecycle.State.RESUMED || lifecycle.currentState == Lifecycle.State.STARTED) && UtilsTransActivity::class.java == currentActivity.javaClass

        LogUtils.d("MainActivityTest", "navigateProfileUpdateScreen isSpecialCase=$isSpecialCase")

        if (isSpecialCase || MainActivity::class.java == currentActivity.javaClass) {
            mCheckUserProfile = null

            val bundle = PageArgsConstants.UserBasicProfileUpdatePageConstants.buildBundleForUpdateProfile(null, false)
            // Launched with request code 100 and this activity as the source, so the result comes
            // back to onActivityResult.
            RouteCenter.navigate(
                "/login/update_basic_info",
                bundle,
                100,
                this
            )

            mNavigateProfileLaunched = true

            LogUtils.e("MainActivityTest", "navigateProfileUpdateScreen do work!!")
        } else {
            LogUtils.e("MainActivityTest", "navigateProfileUpdateScreen but top $currentActivity")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to UmHelper after the base handling.
        UmHelper.handleActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * Uses the default navigateFragment=true, so the home tab is selected before the sub-tab event
     * is posted.
     */
    private fun selectHomeFragmentSubTabForId(subTabId: Int) {
        selectHomeFragmentSubTabForIndex(
                PageArgsConstants.MainPageConstants.convertHomeFragmentPageIdToIndexV2(
                    subTabId
                )
        )
    }

    /**
     * With navigateFragment true, the tab is selected first. The sub-tab event is posted to run
     * after the current message and is dropped if the UI is no longer active by then.
     */
    private fun selectActivityFragmentSubTabForIndex(
        fragmentId: Int,
        subTabId: Int,
        navigateFragment: Boolean
    ) {
        if (navigateFragment) {
            val mainTabIndex =
                PageArgsConstants.MainPageConstants.convertTabIdToIndex(fragmentId)
            mNavigationController.setSelect(mainTabIndex)
        }

        mMainHandler.post {
            if (!isUiActive) {
                return@post
            }

            viewModel.postActivityFragmentSubTabNavigationEvent(fragmentId, subTabId)
        }
    }

    private fun selectHomeFragmentSubTabForIndex(subIndex: Int) {
        selectHomeFragmentSubTabForIndex(subIndex, true)
    }

    /**
     * Same two-step flow for the home fragment: an optional tab switch to id 1, then a posted
     * sub-tab index event.
     */
    private fun selectHomeFragmentSubTabForIndex(subIndex: Int, navigateFragment: Boolean) {
        if (navigateFragment) {
            val mainTabIndex =
                PageArgsConstants.MainPageConstants.convertTabIdToIndex(1)
            mNavigationController.setSelect(mainTabIndex)
        }

        mMainHandler.post {
            if (!isUiActive) {
                return@post
            }

            viewModel.notifyMainFragmentTabNavigationEvent(subIndex)
        }
    }

    /**
     * Maps a tab id to its item: ids 1 to 4 get normal icon tabs, with ids 2 and 4 tagged for
     * badge lookup; id 5 gets the center round item; any other id gets null.
     */
    private fun createTabItem(index: Int): BaseTabItem? {
        if (index == 3) {
            return newTabItem(
                R.drawable.main_home_bottom_study_on,
                R.drawable.main_home_bottom_study_ok,
                "老师教"
            )
        }

        if (index == 1) {
            return newTabItem(
                R.drawable.main_home_bottom_home_on,
                R.drawable.main_home_bottom_home_ok,
                "听&说"
            )
        }

        if (index == 4) {
            return newTabItem(
                R.drawable.main_home_bottom_me_on,
                R.drawable.main_home_bottom_me_ok,
                "我的"
            ).apply { id = mTabMeViewId }
        }

        if (index == 2) {
            return newTabItem(
                R.drawable.main_home_bottom_message_on,
                R.drawable.main_home_bottom_message_ok,
                "读&写"
            ).apply { id = mTabMessageViewId }
        }

        if (index == 5) {
            return newTabRoundItem()
        }
        return null
    }

    /**
     * Each normal tab starts with its badge hidden; id is the unchecked drawable and checkId the
     * checked one.
     */
    private fun newTabItem(id: Int, checkId: Int, text: String): BaseTabItem {
        val tabMain = NormalTabView(this).apply { initialize(id, checkId, text) }
        tabMain.setTextCheckedColor(ColorUtils.getColor(R.color.color_FF7385))
        tabMain.setTextDefaultColor(ColorUtils.getColor(R.color.color_999))
        tabMain.setHasMessage(false)
        return tabMain
    }


    private fun newTabRoundItem(): BaseTabItem {
        // View id 100 is what showCenterPopup looks up to anchor the tooltip.
        return CenterTabRound(this).apply {
            id = 100
            initialize(com.bralatec.lib_common.R.mipmap.main_bottom_center_pust)
        }
    }

    private var mEnableFullscreenAndHideBottom: Boolean = false

    /**
     * Does nothing unless mEnableFullscreenAndHideBottom is true; the bar and its background image
     * are hidden or shown together.
     */
    private fun updateTabBarVisibility(enterFullscreen: Boolean) {
        if (!mEnableFullscreenAndHideBottom) {
            return
        }
        if (enterFullscreen) {
            mNavigationController.hideBottomLayout();
            binding.ivBottomBg.visibility = View.GONE
        } else {
            mNavigationController.showBottomLayout();
            binding.ivBottomBg.visibility = View.VISIBLE
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A full-screen ad leaves full screen first and consumes the press.
            if (AdPlayerHelper.isFullPlaying()) {
                AdPlayerHelper.setFullScreen(false)
                return true
            }

            val currentFragment = FragmentUtils.getTopShow(this.supportFragmentManager)
            // Next the top shown fragment may consume the press. Otherwise a first press, or one
            // more than 2000 ms after the last, shows the exit toast; for example, presses at
            // 10000 and 11500 ms (1500 apart) finish every activity.
            if (currentFragment != null && FragmentUtils.dispatchBackPress(currentFragment)) {
                return true
            } else if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtil.getInstance().showToast("再按一次退出程序")
                mExitTime = System.currentTimeMillis()
            } else {
                ActivityUtils.finishAllActivities()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 去掉消息标签的数字
     */
    private fun clearMessageTabUnreadCount() {
        val msgItem = findMessageTabItem()

        msgItem.setHasMessage(false)
    }

    /**
     * The observer is attached before the load. On success the five unread categories are summed
     * into mUnreadLikeCount, with null unread counting as 0: at 1, comment 2, follow 0, like 3,
     * view 1 gives 7, and with 4 chat messages the badge shows 11.
     */
    private fun loadChatMessageSummaryAndUpdateUnreadCount() {
        viewModel.observeChatMessageSummary(this) { t ->
            val success = t.second
            if (success) {
                val summary = t.forth as ImMessageSummaryEntity?

                if (summary != null) {
                    var count = 0
                    val unread = summary.unread
                    if (unread != null) {
                        count = unread.at + unread.comment + unread.follow + unread.like + unread.view
                    }
                    mUnreadLikeCount = count

                    updateMessageTabUnreadCount(mUnreadMessageCount + mUnreadLikeCount)
                }
            }
        }
        viewModel.loadChatMessageSummary()
    }

    /**
     * 联网更新消息标签的数字
     *
     * @param unReadCount
     */
    private fun updateMessageTabUnreadCount(unReadCount: Int) {
        val msgItem = findMessageTabItem()

        updateTabUnreadCountCommon(msgItem, unReadCount)
    }

    private fun clearMeTabUnreadCount() {
        val msgItem = findMeTabItem()

        msgItem.setHasMessage(false)
    }

    private fun updateTabUnreadCountCommon(msgItem: BaseTabItem, unReadCount: Int) {
        // A count of zero, or a visitor user, hides the badge; any other value, negatives
        // included, is shown as a number.
        if (unReadCount == 0 || UserProfileUtils.isVisitor()) {
            msgItem.setHasMessage(false)
            return
        }

        msgItem.run {
            setHasMessage(true)
            setMessageNumber(unReadCount)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        LogUtils.e(TAG, "MainActivity onDestroy")

        // Cleared first so delayed dialog and sub-tab posts cannot run against a destroyed
        // activity.
        mMainHandler.removeCallbacksAndMessages(null)

        //注销监听
        mNetReceiver?.let {
            unregisterReceiver(it)
        }
        //注销监听
        mLowStorageReceiver?.let {
            unregisterReceiver(it)
        }

        // The listener is removed and set to null so a later browseCountDown on a new instance
        // registers a fresh one.
        onAppStatusChangedListener?.let {
            AppUtils.unregisterAppStatusChangedListener(it)
            onAppStatusChangedListener = null
        }

        BrowseCountDownManager.stop()

        //停止广告播放
        AdPlayerHelper.destroy()

        // 重置任务弹窗状态
        PointsTaskDialogHelper.isReady = false
    }
    override fun finish() {
        // The three services are destroyed before the activity finishes; onPause repeats this when
        // isFinishing is true.
        FilmRoomService.destroyService()
        ImChatService.destroyService()
        ImChatRoomService.destroyService()
        super.finish()
    }
    override fun onResume() {
        super.onResume()
        // If the room service check fails, the service is stopped and started again on every
        // resume.
        if (!FilmRoomService.getInstance().checkRoomService(this)) {
            FilmRoomService.getInstance().stop()
            FilmRoomService.getInstance().start(this)
        }

        // Retries a profile-update route that was attempted earlier but never launched.
        if (mRequireProfileUpdate) {
            if (!mNavigateProfileLaunched) {
                navigateProfileUpdateScreen()
            }
        }
    }

    override fun onPostResume() {
        super.onPostResume()
    }

    override fun onPause() {
        super.onPause()

        // Teardown runs only when the activity is actually finishing, not on ordinary pauses.
        if (isFinishing) {
            UserManager.getInstance().cancelAndClearFetchingUser()
            FilmRoomService.destroyService()
            ImChatService.destroyService()
            ImChatRoomService.destroyService()
            mYouthModeServiceManager?.stop()
            mYouthModeServiceManager = null
            mMomentPublishHelper?.setCallback(null)
            mAppUpdateHelper?.clear()
            mAppUpdateHelper = null

            StatManager.getInstance(applicationContext).markExitApp()

            SharedAssistantViewHelper.clearAll()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun getActivityType(): Int {
        return 1
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        LogUtils.e(TAG, "onNewIntent")
        // Stored first so the extras read below come from the new intent; inject then refreshes
        // the navigation fields.
        setIntent(intent)
        ARouter.getInstance().inject(this)
        // Same priority as at startup: a consumed navigation skips push handling.
        val handledPendingAction = extractIntentArgsAndNavigateTarget()
        if (handledPendingAction) {
            return
        }
        handlePush()
    }

    private fun onNewIntentTabSelected(index: Int) {
        val currentFragment = FragmentUtils.getTopShow(this.supportFragmentManager)
        if (currentFragment != null) {
            FragmentUtils.dispatchBackPress(currentFragment)
        }
        mNavigationController.setSelect(index, true)
    }

    private fun navigateTargetPageForId(tab: Int) {
        val targetPageIndex = PageArgsConstants.MainPageConstants.convertTabIdToIndex(tab)
        navigateTargetPageForIndex(targetPageIndex)
    }

    private fun navigateTargetPageForIndex(pagerIndex: Int) {
        binding.vpMainMain.setCurrentItem(pagerIndex, false)
    }

    private fun configureInitialUi() {
        val id = PageArgsConstants.MainPageConstants.convertPageIndexToId(
            binding.vpMainMain
                .currentItem
        )
        // Page id 1 gets a solid dark background; every other page gets the bottom drawable. Both
        // the view helper and the view's own background are set.
        if (id == 1) {
            binding.ivBottomBg.helper.setBackgroundColorNormal(
                ContextCompat.getColor(
                    this,
                    R.color.color_292929
                )
            )
            binding.ivBottomBg.setBackgroundResource(
                R.color.color_292929
            )
        } else {
            binding.ivBottomBg.helper
                .setBackgroundDrawableNormal(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.common_bg_bottom
                    )
                )
            binding.ivBottomBg.setBackgroundResource(R.drawable.common_bg_bottom)
        }
    }

    /**
     * The background is updated first; id 5 leaves it as it was. While full-screen hiding is
     * enabled and active, the selection reverts to oldIndex. Tabs 2 and 4 revert with a login
     * toast when checkLoginIfNecessary(true) returns true. The center tab never switches pages.
     */
    private fun onTabIndexChanged(tabIndex: Int, oldIndex: Int) {
        val tabId = PageArgsConstants.MainPageConstants.convertTabIndexToId(tabIndex)
        if (tabId == 1) {
            binding.ivBottomBg
                .setBackgroundResource(R.color.color_292929)
        } else if (tabId != 5) {
            binding.ivBottomBg.setBackgroundResource(R.drawable.common_bg_bottom)
        }

        if (mEnableFullscreenAndHideBottom && viewModel.isMainScreenInFullScreen) {
            mNavigationController.setSelect(oldIndex, false)
            return
        }

        //原生底部切换拦截
        when (tabId) {
            1 -> {
                hideCenterPopup()
            }
            3 -> {
                //视频老师教
                hideCenterPopup()
            }
            2 -> {
                if (checkLoginIfNecessary(true)) {
                    ToastUtil.getInstance().showToast(getString(R.string.main_please_login))
                    mNavigationController.setSelect(oldIndex)
                    return
                }
                hideCenterPopup()
            }

            4 -> {
                if (checkLoginIfNecessary(true)) {
                    ToastUtil.getInstance().showToast(getString(R.string.main_please_login))
                    mNavigationController.setSelect(oldIndex)
                    return
                }
                // After this, red-hint results from the initial cart load no longer mark this tab.
                this@MainActivity.mCourseCartInitialStatusIsInvalid = true
                clearMeTabUnreadCount()
                CourseCartHelper.markCartRedHintShownAndClicked("cart_red_tab")
            }
            //自定义中间的点击
            5 -> {
                // The highlight returns to the previous tab first, so the center button never
                // stays selected whatever happens next.
                mNavigationController.setSelect(oldIndex, false)
                if (checkLoginIfNecessary(true)) {
                    ToastUtil.getInstance().showToast(getString(R.string.main_please_login))
                    return
                }

                if (PublishConstants.isPublishing) {
                    ToastUtil.getInstance().showToastBottomNoIcon(getString(R.string.main_is_publishing))
                } else {
                    // Taps within 300 ms of the previous one are ignored.
                    if (AntiShakeHelper.newInstance().checkIfTooFast(300)) {
                        return
                    }
                    navigatePublish()
                }

                hideCenterPopup()

                return
            }
            else -> {
            }
        }

        val pagerIndex2 = PageArgsConstants.MainPageConstants.convertTabIndexToPageIndex(tabIndex)
        val currentPageIndex2 = currentPageIndex()
        // Selecting a tab whose page is already shown does nothing more.
        if (currentPageIndex2 == pagerIndex2) {
            return
        }

        if (tabId == 1
            || tabId == 2
            || tabId == 4
        ) {
            // Only switches to tabs 1, 2 and 4 may show the cart hint dialog.
            showCourseCartDialogIfNecessaryOnSwitch()
        }

        navigateTargetPageForIndex(pagerIndex2)
    }

    private fun onPagerIndexChanged(pagerIndex: Int) {
        val tabIndex = PageArgsConstants.MainPageConstants.convertPageIndexToTabIndex(pagerIndex)
        PageArgsConstants.MainPageConstants.convertTabIndexToId(tabIndex)

        // Keeps the bar in sync when the pager moves without a tab tap, as with setCurrentItem
        // from intents.
        mNavigationController.setSelect(tabIndex)

        //通知广告tab切换了
        viewModel.notifyActivityPagerIndexChanged(pagerIndex)

        // Once raised to mPageOffsetLimit, the limit is never lowered again here.
        if (pagerIndex > 0) {
            updateOffscreenPageLimit(mPageOffsetLimit)
        }

        LogUtils.e("MainActivity", "pagerIndex=$pagerIndex")

        val floatingViewHostTab =
            PageArgsConstants.MainPageConstants.convertPageIndexToId(pagerIndex)
        // Type 11 content is visible only on page id 1 and type 12 on every other page, matching
        // shouldDisplayFloatingViewNow.
        val leftContentShown = 1 == floatingViewHostTab
        val rightContentShown = 1 != floatingViewHostTab
        floatingViewHostTabObservers?.forEach {
            it.onTabChanged(
                pagerIndex,
                11,
                leftContentShown
            )
        }
        floatingViewHostTabObservers?.forEach {
            it.onTabChanged(
                pagerIndex,
                12,
                rightContentShown
            )
        }
    }

    private fun observeRewardReceivedEvent() {
        // IM - 打赏完成消息
        LiveEventBus.get<RewardReceivedWrapperEntity>("im_reward").observeSticky(this, {
            // While a full-screen ad plays, the reward is handled after 2000 ms instead of at
            // once.
            if (AdPlayerHelper.isFullScreen()) {
                mMainHandler.postDelayed({
                    RewardReceivedDialogHelper.handleImMessage(it)
                }, 2000L)
            } else {
                RewardReceivedDialogHelper.handleImMessage(it)
            }
        })
    }

    private fun observeTaskFinishedReceivedEvent() {
        // 准备开启任务弹窗
        PointsTaskDialogHelper.isReady = true

        // IM - 做任务成功后
        LiveEventBus.get<PointsTaskEntity>("im_task_finish").observeSticky(this, {
            if (AdPlayerHelper.isFullScreen()){
                mMainHandler.postDelayed({
                    PointsTaskDialogHelper.handleImMessage(it)
                }, 2000L)
            }else {
                PointsTaskDialogHelper.handleImMessage(it)
                // Cleared after immediate handling so the sticky event is not delivered again; the
                // delayed full-screen path does not clear it.
                EventBusHelper.clearBusEvent("im_task_finish")
            }
        })

        ChallengeTaskDialogHelper.setReady(true)

        LiveEventBus.get<StudyEarnChallengeEntity>("im_challenge_task_finish").observeSticky(this, {
            if (AdPlayerHelper.isFullScreen()){
                mMainHandler.postDelayed({
                    ChallengeTaskDialogHelper.handleImMessage(it)
                }, 2000L)
            }else {
                ChallengeTaskDialogHelper.handleImMessage(it)
                EventBusHelper.clearBusEvent("im_challenge_task_finish")
            }
        })
    }

    private fun browseCountDown() {
        // 启动app的倒计时
        BrowseCountDownManager.start(180)
        // IM - 180秒未操作
        BrowseCountDownManager.setOnCompleteListener {
            viewModel.loadCouponObservable()
                .to(RxLife.toMain(this))
                .subscribe {
                    CouponDialogHelper.handleImMessage(IMCouponWrapperEntity(it))
                }
        }
        // Registered only once per instance; onDestroy unregisters it.
        if (onAppStatusChangedListener == null) {
            onAppStatusChangedListener = BrowseCountDownStatusListener()
            AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener!!)
        }
    }

    private var onAppStatusChangedListener: Utils.OnAppStatusChangedListener? = null

    private fun onUserProfileLoadError() {
        // A failed profile load still continues to the permission step and ready().
        requestPermissions()
    }

    private fun onUserProfileLoaded(data: UserProfileWrapperEntity) {
        val profileArchivesInfo = data.userEntity

        // A profile without a study archive is sent to the archive screen instead.
        if (UserEntityHelper.hasStudyArchive(profileArchivesInfo)) {
            requestPermissions()
        } else {
            toArchivesActivity()
        }
    }

    private fun onArchivesChecked(data: UserProfileWrapperEntity) {
        val profileArchivesInfo = data.userEntity
        if (profileArchivesInfo != null && profileArchivesInfo.getStudyTargetLabels() != null) {
            val appTagEntities = profileArchivesInfo.getStudyTargetLabels()
            if (!appTagEntities.isEmpty()) {
                requestPermissions()
                return
            }
        }

        toArchivesActivity()
    }

    private fun onArchivesCheckError(throwable: Throwable) {
        requestPermissions()
    }

    private fun toArchivesActivity() {
        val bundle = Bundle()
        // key_forcible is always true on this route.
        bundle.putBoolean("key_forcible", true)
        RouteCenter.navigate("/user/profile/settings/archives", bundle)
    }

    private fun getAppSettings() {
        // On success, map config is applied and the VIP promotion decides the next step; on error
        // the chain moves straight to the zero-course coupon.
        viewModel.getAppSettings()
                .to(RxLife.toMain(this))
                .subscribe({
                    MapConfig.init(it.map)
                    checkVipCardPromotion(it.vipCardPromotion)
                }, {
                    loadZeroCourseCoupon()
                }) // 捕获异常
    }

    private fun checkVipCardPromotion(vipCardPromotion: PromotionSettingEntity?) {
        // Requires an open promotion with a non-empty cover; anything else moves on to the
        // zero-course coupon.
        if (vipCardPromotion != null && vipCardPromotion.open && !TextUtils.isEmpty(vipCardPromotion.cover)) {
            showPromotionDialog(vipCardPromotion)
        } else {
            loadZeroCourseCoupon()
        }
    }

    private fun showPromotionDialog(vipCardPromotion: PromotionSettingEntity) {
        val intent = Bundle()
        intent.putSerializable("promotion_extra", vipCardPromotion)

        val dialog = RouteCenter.navigate("/promotion/vip-card",
                intent) as DialogFragment?
        if (dialog is BaseDialogFragment) {
            dialog.setOnDismissListener {
                // VIP特惠弹窗关闭后触发0元课弹窗
                loadZeroCourseCoupon()
            }
        }

        dialog?.show(supportFragmentManager, "PromotionDialog")
    }

    private fun checkGptPromotion(gpt: PromotionSettingEntity?) {
        if (!CommonSharedPrefs.isShownGptPromotion() &&
                gpt != null && gpt.open && !TextUtils.isEmpty(gpt.cover)) {
            mMainHandler.postDelayed({
                showGptPromotionDialog(gpt)
            }, 10 * 1000L)
        }
    }

    private fun showGptPromotionDialog(gpt: PromotionSettingEntity?) {
        if (AppAuditStatusHelper.isAuditPassed()) {
            val intent = Bundle()
            intent.putSerializable("promotion_extra", gpt)

            val dialog = RouteCenter.navigate("/promotion/gpt",
                    intent) as DialogFragment?
            dialog?.show(supportFragmentManager, "GptPromotionDialog")
            CommonSharedPrefs.makeShownGptPromotion()
        }
    }

    private fun checkAppVersion() {
        viewModel.checkAppVersion()
                .to(RxLife.toMain(this))
                .subscribe({
                    // Only the success result updates the audit status.
                    AppAuditStatusHelper.updateAuditStatus(it)
                })
    }
    override fun addFloatingViewHostTabObserver(observer: FloatingViewHostTabObserver) {
        // The set is created on the first add.
        if (floatingViewHostTabObservers == null){
            floatingViewHostTabObservers = mutableSetOf()
        }
        floatingViewHostTabObservers?.add(observer)
    }

    override fun removeFloatingViewHostTabObserver(observer: FloatingViewHostTabObserver) {
        floatingViewHostTabObservers?.remove(observer)
    }

    /**
     * 获取当前底部tab是否显示悬浮球的指示值
     * @param floatingViewType 悬浮球类型
     * */
    override fun shouldDisplayFloatingViewNow(floatingViewType: Int): Boolean {
        // Reads the pager's current page rather than the bar selection, so the answer matches what
        // onPagerIndexChanged last sent to observers.
        val currentTabId = PageArgsConstants.MainPageConstants.convertPageIndexToId(
            binding.vpMainMain
                .currentItem
        )

        if (floatingViewType == 11) {
            //仅主页显示信息图标
            return 1 == currentTabId
        } else if (floatingViewType == 12) {
            //除了主页，都显示
            return 1 != currentTabId
        } else {
            //默认全部都显示
            return true;
        }
    }

    private fun navigatePublish() {
        var requiredPermissions: Array<String>? = null

        // Both camera and microphone are required before the video publish route opens.
        requiredPermissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )

        PermissionUtils.permission(*requiredPermissions!!)
                .callback(object : PermissionUtils.FullCallback {
                    // Opens the live-publish route with publish type VIDEO.
                    override fun onGranted(granted: List<String>) {
                        val extras = Bundle().apply {
                            putString(PublishConstants.PUBLISHTYPE, "VIDEO")
                        }
                        RouteCenter.navigate(PublishConstants.PUBLISH_LIVE_START, extras)
                    }

                    // Any denial, permanent or not, shows the settings dialog.
                    override fun onDenied(deniedForever: List<String>, denied: List<String>) {
                        //权限拒绝对话框
                        showRefusePermissionDialog()
                    }
                })
                .explain { activity, permissions, onExplainListener ->
                    val desc = resources.getString(com.bralatec.lib_common.R.string.common_permission_explain_audio_camera)
                    PermissionsExplainHelper.showExplainDelayed(desc)
                    // The explanation text is shown and the request then proceeds immediately.
                    onExplainListener.start(true)
                }.request()
    }

    fun showRefusePermissionDialog() {
        // Confirm opens the app's permission settings; cancel does nothing.
        ConfirmDialog.newInstance(
            "温馨提示",
            "您需要开启相机、麦克风权限, 请前往设置-权限管理中开启。",
            "立刻开启",
            "下次开启",
            object : ConfirmDialog.OnYesOrNoClickListener {

                override fun confirm() {
                    SimplePermissionChecker.openPermissionSetting(this@MainActivity)
                }

                override fun cancel() {

                }
            }
        ).show(supportFragmentManager, ConfirmDialog::class.java.getSimpleName())
    }
}
