/*
 * Drives a study home screen by asking StudyMeViewModel to load statistics, recent courses, study
 * targets, target comments, news and app settings, and handing each successful result to
 * StudyMeDataHelperV2, which fills the RecyclerView and the top header. The view model is kept in
 * the parent fragment's ViewModelStore when there is a parent, so its cached data outlives this
 * fragment's view. Global listeners are registered once in onCreate with the fragment as lifecycle
 * owner, so they keep firing while the view is gone. Events from the user profile, coupons,
 * points, wallet, cart, course playback and order payment either reload the affected section at
 * once when the UI is active, or set a markRefresh flag that onResume consumes. Observers of
 * view-model results are registered per view in initView.
 */
package com.bralatec.module_study.fragment

import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.common.Tuple5
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.bean.study.TargetStudyPlanEntity
import com.bralatec.lib_base.bean.user.UserProfileEntity
import com.bralatec.lib_base.event.CommonEventHelper
import com.bralatec.lib_base.event.business.CommonEvent
import com.bralatec.lib_base.event.entity.CourseCartEventObj
import com.bralatec.lib_base.event.entity.CoursePlayEventObj
import com.bralatec.lib_base.event.entity.WalletChangedEventObj
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.UrlUtils
import com.bralatec.lib_base.vm.ArgsWrapper
import com.bralatec.lib_common.common.CouponDialogHelper
import com.bralatec.lib_common.common.CourseCartHelper
import com.bralatec.lib_common.vm.MainViewModel
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.StudyMeFragmentV2Binding
import com.bralatec.module_study.dialog.SelectPlanDialog
import com.bralatec.module_study.fragment.data.StudyMeDataHelperV2
import com.bralatec.module_study.helper.CustomerServiceHelper
import com.bralatec.module_study.vm.StudyMeViewModel
import com.bralatec.module_study.vm.StudyingCourseRefreshViewModel
import java.util.Collections

@Deprecated("")
class StudyMeFragmentV2 : BaseFragment<StudyMeFragmentV2Binding, StudyMeViewModel>() {
    /**
     * The factory receives viewModelStore, which the override below resolves to the parent's store
     * when one exists, so the factory and the provider use the same store.
     */
    override fun getModelFactory(): ViewModelProvider.Factory? {
        return StudyMeViewModel.ViewModelWithStoreFactory(viewModelStore)
    }

    /**
     * A StudyMeViewModel created here is keyed in the parent's store, so it is not cleared when
     * this fragment alone is destroyed, and later instances under the same parent get the same
     * cached data.
     */
    override fun getViewModelStore(): ViewModelStore {
        return if (parentFragment != null && parentFragment!!.viewModelStore != null) {
            parentFragment!!.viewModelStore
        } else super.getViewModelStore()
    }

    /**
     * Created in initView and nulled in onDestroyView; every callback uses ?. because results can
     * arrive after the view is destroyed.
     */
    private var studyMeDataHelper: StudyMeDataHelperV2? = null

    /**
     * Each markRefresh flag records that an event arrived while the UI was inactive; onResume
     * reloads the matching section once and clears the flag.
     */
    private var markRefreshStatics = false
    private var markRefreshStudyTargets = false
    private var markRefreshStudying = false
    private var markRefreshComment = false
    /**
     * Besides forcing a full reload in onResume, this flag makes lazyData skip its own populate,
     * so the data is not loaded twice.
     */
    private var markRefreshAllData = false

    /**
     * Last seen user entity, used by userProfileObserver to decide whether the language level or
     * study targets changed.
     */
    private var userProfile: UserProfileEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than initView because these observers use the fragment,
        // not the view, as lifecycle owner.
        registerListenerCross()
    }

    override fun layoutId(): Int {
        return R.layout.study_me_fragment_v2
    }

    override fun initView(savedInstanceState: Bundle?) {
        initializeListener()

        // AntiShakeHelper drops taps that come too quickly, so a double tap opens only one
        // customer-service chat.
        binding!!.ivActionCustomerService.setOnClickListener {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnClickListener
            }

            CustomerServiceHelper.fetchCustomerAndChat(
                viewLifecycleOwner,
                childFragmentManager
            )
        }

        binding!!.refreshLayout.setEnableLoadMore(false)
        // Cached per-target course lists are cleared first, so selectTarget after a
        // pull-to-refresh reloads them instead of showing stale cached ones.
        binding!!.refreshLayout!!.setOnRefreshListener {
            viewModel!!.clearAllStudyTargetCourses()
            loadAndPopulateData(true)
        }

        val recyclerView = binding!!.recyclerView
        recyclerView.setupVerticalWithHorizontalViewPager()

        val top = binding!!.top
        studyMeDataHelper = StudyMeDataHelperV2()
        studyMeDataHelper!!.init(
            recyclerView,
            top,
            object : StudyMeDataHelperV2.StudyMePageClickListener {
                override fun onBannerClick() {
                }

                override fun onChatMateActionClick(): Boolean {
                    RouteCenter.navigate("/study/chat-mate/home-v3", Bundle())
                    return true
                }

                override fun onStudyTargetClick(
                    allHeaders: List<StudyTargetEntity>?,
                    checkedTargetId: String?
                ) {
                    showSelectPlanDialog(allHeaders, checkedTargetId)
                }
            })
    }

    /**
     * Shows cached courses for the chosen target immediately; only when the view model has none
     * does it load them, updating the list just on success. The target must be non-null.
     */
    internal fun selectTarget(target: StudyTargetEntity?) {
        val courses = viewModel!!.getStudyTargetCourses(target!!.id)
        if (courses != null) {
            studyMeDataHelper?.updateUserStudyTargetCourses(target.id, courses)
        } else {
            viewModel!!.loadStudyTargetCourses(
                true,
                target.id,
                true,
                viewLifecycleOwner,
                Observer<Tuple5<String, Boolean, ArgsWrapper<String>, TargetStudyPlanEntity, BusinessErrorException>> { result ->
                    if (result.second) {
                        studyMeDataHelper?.updateUserStudyTargetCourses(
                            target.id,
                            result.forth
                        )
                    }
                }
            )
        }
    }

    private fun showSelectPlanDialog(
        targetList: List<StudyTargetEntity?>?,
        currentTargetId: String?
    ) {
        // A null or empty target list shows no dialog.
        if (!targetList.isNullOrEmpty()) {
            val dialog = SelectPlanDialog(targetList, currentTargetId)
            dialog.setOnSelectListener { target ->
                if (target.id != currentTargetId) {
                    selectTarget(target)
                }
            }
            // showNow commits the dialog transaction synchronously instead of scheduling it.
            dialog.showNow(childFragmentManager, "SelectPlanDialog")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        studyMeDataHelper = null
    }

    override fun lazyData() {
        super.lazyData()
        // When a full refresh is already pending, onResume will perform it with userRefresh =
        // true, so the cached populate here is skipped.
        if (!markRefreshAllData) {
            loadAndPopulateData()
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusBarTextColor(activity?.window, true)
        // A pending full refresh supersedes the per-section flags; only that flag is cleared in
        // this branch.
        if (markRefreshAllData) {
            loadAndPopulateData(true)
            markRefreshAllData = false
        } else {
            if (markRefreshStatics) {
                viewModel!!.loadStudyStatistic(true)
                markRefreshStatics = false
            }
            if (markRefreshStudyTargets) {
                viewModel!!.getOrLoadAllUserTargetsAndFirstCourses(true)
                markRefreshStudyTargets = false
            }
            if (markRefreshStudying) {
                viewModel!!.loadRecentStudyCourses(true, null, null)
                markRefreshStudying = false
            }
            if (markRefreshComment) {
                viewModel!!.loadUserStudyTargetComments(true)
                markRefreshComment = false
            }
        }
    }

    /**
     * Uses the shared StudyingCourseRefreshViewModel; the observer is attached before
     * loadCourseDetail is called so the result is delivered, and only a successful result updates
     * the studying course item.
     */
    private fun refreshCourse(courseId: String) {
        val viewModel = StudyingCourseRefreshViewModel.getSharedViewModel(
            requireContext(),
            viewLifecycleOwner
        )
        viewModel.observeCourseDetail(
            courseId,
            viewLifecycleOwner,
            { result ->
                if (result.second) {
                    studyMeDataHelper?.updateStudyingCourseItem(
                        result.forth
                    )
                }
            },
            true,
            true
        )

        viewModel.loadCourseDetail(false, courseId, true, null, null)
    }

    private fun registerListenerCross() {
        // Seeds the comparison baseline from the current profile, so the first observer callback
        // only reloads if something actually differs.
        userProfile = UserManager.getInstance().userProfile?.rawData?.userEntity
        UserManager.getInstance().addUserObserver(userProfileObserver, this)

        // A new coupon affects the statistics header, so only statistics are reloaded or flagged.
        CouponDialogHelper.observeNewCoupon(this) { _: Boolean ->
            if (isUiActive(true)) {
                viewModel!!.loadStudyStatistic(true)
            } else {
                markRefreshStatics = true
            }
        }

        CommonEventHelper.observePointsTaskStatusChanged(this, globalObserver)
        CommonEventHelper.observeStudyTargetCommentChanged(this, globalObserver)
        CommonEventHelper.observeStudyWordPlanChanged(this, globalObserver)
        // One observer serves every event type; the casts only change the generic type parameter,
        // and onChanged dispatches on eventCode.
        CommonEventHelper.observeCoursePlayChanged(
            this,
            globalObserver as Observer<CommonEvent<CoursePlayEventObj>>
        )
        CommonEventHelper.observeWalletChanged(
            this,
            globalObserver as Observer<CommonEvent<WalletChangedEventObj>>
        )
        CommonEventHelper.observeCourseCartChanged(
            this,
            globalObserver as Observer<CommonEvent<CourseCartEventObj>>,
            false,
            false,
            false,
            false
        )

        //订单付款完成
        LiveEventBus.get<Any>("order_payment_finish")
            .observe(this, { event: Any? ->
                if (isUiActive(true)) {
                    // Order payment reloads statistics and recent courses now; the deferred path
                    // below also flags study targets for reload.
                    viewModel!!.loadStudyStatistic(true)
                    viewModel!!.loadRecentStudyCourses(true, null, null)
                } else {
                    markRefreshStudyTargets = true
                    markRefreshStatics = true
                    markRefreshStudying = true
                }
            })
    }

    /**
     * Null events and unrecognised event codes are ignored; each known code maps to one section
     * reload, or to its flag while the UI is inactive.
     */
    private val globalObserver = object : Observer<CommonEvent<Any>> {
        override fun onChanged(event: CommonEvent<Any>?) {
            if (event == null) {
                return
            }

            if (event.eventCode == CommonEventHelper.EVENT_POINTS_TASK) {
                if (isUiActive(true)) {
                    viewModel!!.loadStudyStatistic(true)
                } else {
                    markRefreshStatics = true
                }
            } else if (event.eventCode == CommonEventHelper.EVENT_STUDY_TARGET_COMMENT) {
                if (isUiActive(true)) {
                    viewModel!!.loadUserStudyTargetComments(true)
                } else {
                    markRefreshComment = true
                }
            } else if (event.eventCode == CommonEventHelper.EVENT_WORD_PLAN) {
                if (isUiActive(true)) {
                    viewModel!!.loadStudyStatistic(true)
                } else {
                    markRefreshStatics = true
                }
            } else if (event.eventCode == CommonEventHelper.EVENT_WALLET) {
                if (isUiActive(true)) {
                    viewModel!!.loadStudyStatistic(true)
                } else {
                    markRefreshStatics = true
                }
            } else if (event.eventCode == CommonEventHelper.EVENT_COURSE_CART) {
                //购物车
                if (isUiActive(true)) {
                    // Add events set the cart hint to whether any course remains (count 3 shows
                    // it, count 0 clears it); remove events only clear it when the count reaches 0
                    // or below, so removing one of three courses leaves the hint as it was.
                    if ((event.eventObject as CourseCartEventObj).isAddedEvent) {
                        if ((event.eventObject as CourseCartEventObj).cartCourseCount > 0) {
                            studyMeDataHelper?.updateCourseCartReadStatus(true)
                        } else {
                            studyMeDataHelper?.updateCourseCartReadStatus(false)
                        }
                    } else {
                        if ((event.eventObject as CourseCartEventObj).cartCourseCount <= 0) {
                            studyMeDataHelper?.updateCourseCartReadStatus(false)
                        }
                    }
                    viewModel!!.loadStudyStatistic(true)
                } else {
                    markRefreshStatics = true
                }
            } else if (event.eventCode == CommonEventHelper.EVENT_COURSE_PLAY) {
                // Only courses found among the cached study-target courses are refreshed; other
                // course-play events do nothing while the UI is active.
                if (isUiActive(true)) {
                    val course = viewModel!!.findCourseInStudyTargetCourses(
                        (event.eventObject as CoursePlayEventObj).courseId
                    )
                    if (course != null) {
                        val courseId = (event.eventObject as CoursePlayEventObj).courseId
                        refreshCourse(courseId)
                    }
                } else {
                    // While inactive, the whole target and studying sections are reloaded later
                    // instead of refreshing one course.
                    markRefreshStudyTargets = true
                    markRefreshStudying = true
                }
            }
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they detach when the view is destroyed; each acts
     * only when the tuple's second element is true and reads its payload from forth.
     */
    private fun initializeListener() {
        viewModel!!.observeLoadRecentStudyCourses(
            viewLifecycleOwner,
            { tuple ->

                binding!!.refreshLayout.closeHeaderOrFooter()
                // The refresh header is closed on success and failure alike; a failed load empties
                // the studying section instead of keeping old items.
                if (tuple.second) {
                    studyMeDataHelper?.insertOrUpdateStudyingCourseItems(tuple.forth)
                } else {
                    studyMeDataHelper?.insertOrUpdateStudyingCourseItems(Collections.emptyList())
                }
            }
        )

        viewModel!!.observeLoadStudyStatistic(
            viewLifecycleOwner,
            { tuple ->
                if (tuple.second) {
                    // The cart hint needs both a positive cart count in the statistics and
                    // CourseCartHelper allowing the "cart_red_study_task" hint.
                    val showStudyTaskCartHint = tuple.forth.studyCartCount > 0
                            && CourseCartHelper.isCartRedHintRequireToShow("cart_red_study_task")

                    studyMeDataHelper?.updateTopStudyStaticsAndTasks(
                        tuple.forth,
                        showStudyTaskCartHint
                    )
                }
            }
        )

        viewModel!!.observeLoadStudyBanner(
            viewLifecycleOwner,
            { tuple ->
                if (tuple.second) {
                }
            }
        )

        viewModel!!.observeAppSettings(
            viewLifecycleOwner,
            { setting ->

                if (setting.second) {
                    // The image is fetched through Glide first, and the guide is only updated once
                    // the bitmap is ready and the UI is still active; with no context nothing is
                    // loaded.
                    context?.let {
                        Glide.with(it)
                            .asBitmap()
                            .load(UrlUtils.fixUrl(setting.forth.studyPlanAdImg))
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    if (isUiActive()) {
                                        studyMeDataHelper?.updateStudyPlanGuide(
                                            setting.forth.studyPlanAdImg
                                        )
                                    }
                                }
                            })
                    }
                }
            }
        )

        viewModel!!.observeNews(
            viewLifecycleOwner,
            { tuple ->

                if (tuple.second) {
                    studyMeDataHelper?.updateNews(tuple.forth)
                }
            }
        )

        viewModel!!.observeLoadTopStudyTargetComments(
            viewLifecycleOwner,
            { tuple ->
                if (tuple.second) {
                    studyMeDataHelper?.insertOrUpdateStudyTargetComments(tuple.forth)
                }
            }
        )

        viewModel!!.observeLoadAllUserTargetsAndFirstCourses(
            viewLifecycleOwner,
            { tuple ->
                if (tuple.second) {
                    // A null profile keeps the previous userProfile, so the next profile
                    // comparison uses the last known values.
                    if (tuple.forth.first != null) { //user profile may be null
                        userProfile = tuple.forth.first.userEntity
                    }

                    studyMeDataHelper?.insertOrUpdateStudyTargetsWithTopSectionTargets(
                        tuple.forth.second,
                        tuple.forth.third,
                        tuple.forth.forth
                    )
                }
            }
        )
    }

    private fun loadAndPopulateData() {
        loadAndPopulateData(false)
    }

    /**
     * Without userRefresh, cached data is shown immediately and only missing pieces are requested:
     * with statistics cached and courses null, statistics are not loaded but courses are. With
     * userRefresh, every section is reloaded. App settings, news and targets are always requested
     * with the given flag.
     */
    private fun loadAndPopulateData(userRefresh: Boolean) {
        val statics = viewModel!!.studyStatistic
        val courses = viewModel!!.recentStudyCourses
        val topStudyTargetComments = viewModel!!.topStudyTargetComments

        if (!userRefresh) {
            studyMeDataHelper?.populateData(courses, statics, topStudyTargetComments)
        }

        if (statics == null || userRefresh) {
            viewModel!!.loadStudyStatistic(userRefresh)
        }
        viewModel!!.loadAppSettings(userRefresh)
        viewModel!!.loadNews(userRefresh)
        if (courses == null || userRefresh) {
            viewModel!!.loadRecentStudyCourses(userRefresh, null, null)
        }

        if (topStudyTargetComments == null || userRefresh) {
            viewModel!!.loadUserStudyTargetComments(userRefresh)
        }

        viewModel!!.getOrLoadAllUserTargetsAndFirstCourses(userRefresh)
    }

    /**
     * Reloads when there was no previous entity, or when the language level or the label list
     * differs; contentEquals is order-sensitive, so labels [A, B] against [B, A] count as changed,
     * while two null lists count as equal.
     */
    private val userProfileObserver =
        object : UserManager.DefaultUserProfileObserver() {
            override fun onUserProfileUpdated(
                profile: UserManager.UserProfile,
                userUpdated: Boolean
            ) {
                val userEntity = profile.rawData?.userEntity
                if (userEntity != null) {
                    // Reload only when the language level or the study targets have changed
                    if (!(this@StudyMeFragmentV2.userProfile != null
                                && userEntity.languageLevel == this@StudyMeFragmentV2.userProfile!!.languageLevel
                                && userEntity.studyTargetLabels?.toTypedArray()
                            .contentEquals(
                                this@StudyMeFragmentV2.userProfile!!.studyTargetLabels?.toTypedArray()
                            ))
                    ) {
                        if (isUiActive(true)) {
                            viewModel!!.getOrLoadAllUserTargetsAndFirstCourses(true)
                            viewModel!!.loadUserStudyTargetComments(true)
                        } else {
                            // While inactive a change schedules a full refresh, which reloads
                            // every section instead of only targets and comments.
                            markRefreshAllData = true
                        }
                    }
                    // Stored even when nothing changed, so the next update is compared with the
                    // latest profile.
                    this@StudyMeFragmentV2.userProfile = userEntity
                }
            }
        }

    /**
     * The hosting activity must be an AppCompatActivity, otherwise the cast throws.
     */
    private fun ensureMainViewModel(): MainViewModel {
        return MainViewModel.obtainMainViewModel(activity as AppCompatActivity)
    }

    private fun navigateChallengeTab() {
        // Forwards the fixed pair of arguments to the activity-scoped MainViewModel, which handles
        // the navigation.
        ensureMainViewModel().postActivityFragmentSubTabNavigationEvent(3, 33)
    }
}
