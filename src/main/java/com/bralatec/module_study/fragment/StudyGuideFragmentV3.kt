/*
 * Drives a study guide page: a collapsing app bar with a banner carousel sits above a two-column
 * list of modules, with pull-to-refresh, a floating assistant button and a coupon badge. loadData
 * fires every view-model request, and each observer in initViewObservable hands its result to
 * StudyGuideModulesHelperV3, applies the returned update to mModulesAdapter through
 * dispatchUpdatesTo, then calls ensureTop to jump the list back to its first item. The app bar
 * offset sets the banner alpha, and that alpha is read elsewhere to decide whether the top counts
 * as expanded and whether banner exposure is tracked. mIsScrolling tracks list scrolling and
 * drives the slide-away animations of the assistant and coupon views. onDestroyView clears the
 * helper's module state.
 */
package com.bralatec.module_study.fragment

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.statistic.ExposureEntity
import com.bralatec.lib_base.bean.study.StudyBannerEntity
import com.bralatec.lib_base.bean.study.StudyPlanStageEntity
import com.bralatec.lib_base.extension.MyImageGlideUrl
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.UrlUtils
import com.bralatec.lib_common.common.CouponDialogHelper
import com.bralatec.lib_common.router.RouterMain
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.utils.collectExposure
import com.bralatec.lib_common.utils.setExposureTag
import com.bralatec.module_study.R
import com.bralatec.module_study.activity.camp.OralCampWebActivity
import com.bralatec.module_study.activity.qa.AppAssistantHomeActivity
import com.bralatec.module_study.adapter.GuideBannerAdapter
import com.bralatec.module_study.adapter.ModulesAdapterV3
import com.bralatec.module_study.constants.BannerJumpConstant
import com.bralatec.module_study.databinding.StudyFragmentStudyGuideV3Binding
import com.bralatec.module_study.helper.OralCampHelper
import com.bralatec.module_study.helper.StudyGuideModulesHelperV3
import com.bralatec.module_study.helper.StudyStaticsHelper
import com.bralatec.module_study.helper.UrlUtil
import com.bralatec.module_study.vm.StudyGuideViewModel
import com.youth.banner.listener.OnPageChangeListener

@Deprecated("Deprecated")
class StudyGuideFragmentV3 : BaseFragment<StudyFragmentStudyGuideV3Binding, StudyGuideViewModel>() {

    /**
     * Created lazily on first use and shared by initModules and every observer, so all module
     * updates go to the one adapter attached to rvModules.
     */
    private val mModulesAdapter by lazy { ModulesAdapterV3() }
    /**
     * True from the first vertical scroll movement until the list next reaches the idle state;
     * scrollChange only animates when this value flips.
     */
    private var mIsScrolling: Boolean = false
    /**
     * Optional callback given true when the banner becomes fully opaque and false when it becomes
     * fully transparent.
     */
    private var mOnTopExpandChangeListener: ((expand: Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the oral camp image preload as soon as the fragment is created, before any view
        // exists.
        OralCampHelper().preloadOralCampImages(this)
    }

    override fun layoutId(): Int {
        return R.layout.study_fragment_study_guide_v3
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Pushes the top row down by the status bar height.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.llTop)
        // The adapter, the layout manager and the listeners are set up before loadData, so results
        // that arrive early already have a list to update.
        initModules()
        initSmartRefresh()
        binding.ivAssistantImage.setOnClickListener {
            startActivity(AppAssistantHomeActivity.getLaunchIntent(requireContext(), 0))
        }

        binding.ivCoupon.setOnClickListener {
            RouteCenter.navigate("/user/coupons/home")
        }

        binding.btnClose.setOnClickListener {
            binding.flCoupon.visibility = View.GONE
        }
        setAppBarOffsetChangedListener()
        loadData()
    }

    private fun initSmartRefresh() {
        // Only pull-down refresh is used. A refresh reruns every request, but only the
        // recommend-courses observers call finishRefresh.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener {
            loadData()
        }
        binding.smartRefreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(
                header: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // Skips scaling while the banner has no height, which would divide by zero, and
                // for negative offsets.
                if (binding.banner.height > 0 && offset >= 0) {
                    // The banner grows by twice the pull distance. For example, a 200 px banner
                    // pulled down 50 px gives (100 + 200) / 200 = 1.5, and offset 0 gives exactly
                    // 1.0, its normal size.
                    val fakeRatio = (1.0F * (offset * 2 + binding.banner.height)) / binding.banner.height
                    binding.banner.scaleY = fakeRatio
                    binding.banner.scaleX = fakeRatio
                }
            }
        })
    }

    override fun initViewObservable() {
        viewModel.getCourseCategorySuccess().observe(this) { classifyTypeList ->
            StudyGuideModulesHelperV3.setClassify(classifyTypeList)
                .dispatchUpdatesTo(mModulesAdapter)
            // Each module update is followed by ensureTop, so the list always returns to the first
            // position after new content arrives.
            ensureTop()
        }
        // A category failure is ignored, and the module list keeps whatever it had.
        viewModel.getCourseCategoryFail().observe(this) { }
        viewModel.getBannerSuccess().observe(this) { bannerEntityList ->
            ensureTop()
            initBanner(bannerEntityList)
        }
        viewModel.getRecommendCoursesSuccess().observe(this) { courseEntityList ->
            binding.smartRefreshLayout.finishRefresh()
            StudyGuideModulesHelperV3.setRecommendCourses(courseEntityList)
                .dispatchUpdatesTo(mModulesAdapter)
            ensureTop()
            // Exposure tracking waits 500 ms so the updated items are laid out, and it is skipped
            // if the fragment has stopped being resumed in the meantime.
            binding.rvModules.postDelayed({
                if (isResumed) {
                    trackExposeForViews()
                }
            }, 500)

        }
        viewModel.getRecommendCoursesFail().observe(this) { msg ->
            binding.smartRefreshLayout.finishRefresh()
        }
        viewModel.getGoldMedalCoursesSuccess().observe(this) { courses ->
            StudyGuideModulesHelperV3.setGoldMedalCourses(courses)
                .dispatchUpdatesTo(mModulesAdapter)
            ensureTop()
        }
        // The fast-study and welfare modules are set straight from the settings. The speak and
        // study-plan modules are only set after their images have loaded.
        viewModel.getAppSettingsSuccess().observe(this) {

            context?.let { ctx ->
                Glide.with(ctx)
                    .asBitmap()
                    .load(MyImageGlideUrl(UrlUtils.fixUrl(it.followMeStudySetting?.speakTrainingAdImg)))
                    .skipMemoryCache(true)
                    .into(object : SimpleTarget<Bitmap>() {

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The image can finish loading after the view is gone, and the update
                            // is dropped in that case.
                            if (!isUiActive) return
                            StudyGuideModulesHelperV3.setSpeak(it.followMeStudySetting?.speakTrainingAdImg)
                                .dispatchUpdatesTo(
                                    mModulesAdapter
                                )
                            ensureTop()
                        }
                    })


                Glide.with(ctx)
                    .asBitmap()
                    .load(MyImageGlideUrl(UrlUtils.fixUrl(it.followMeStudySetting?.studyPlanAdImg)))
                    .skipMemoryCache(true)
                    .into(object : SimpleTarget<Bitmap>() {

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Same isUiActive check as the speak image above.
                            if (!isUiActive) return
                            StudyGuideModulesHelperV3.setStudyPlanGuide(it.followMeStudySetting?.studyPlanAdImg)
                                .dispatchUpdatesTo(
                                    mModulesAdapter
                                )
                            ensureTop()
                        }
                    })

                // These two images are set without a preload, so their modules update at once even
                // if the images later fail to load.
                StudyGuideModulesHelperV3.setFastStudy(it.followMeStudySetting?.getQuickStudyEnglishAdImg())
                    .dispatchUpdatesTo(
                        mModulesAdapter
                    )

                StudyGuideModulesHelperV3.setWelfareImage(it.followMeStudySetting?.getDailyBenefitAdImg())
                    .dispatchUpdatesTo(
                        mModulesAdapter
                    )

                ensureTop()
            }

        }

        // Reloads coupons after every order payment finish event on the app-wide bus.
        LiveEventBus.get<Any>("order_payment_finish")
            .observe(this) {
                loadCoupons()
            }

        viewModel.getCouponEvent().observe(this) {
            // The coupon badge is shown only when the event carries a non-empty list. A null or
            // empty list hides it.
            binding.flCoupon.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // A newly received coupon also triggers a reload.
        CouponDialogHelper.observeNewCoupon(this) {
            loadCoupons()
        }

        // Only results whose second field is true are applied. The first entry of forth becomes
        // the studying course, an empty or null list clears it, and any other result leaves the
        // current card as it is.
        viewModel.observeStudyingCourse(this) {
            if (it.second == true) {
                if (it.forth.isNullOrEmpty()) {
                    StudyGuideModulesHelperV3.setStudyingCourse(null).dispatchUpdatesTo(mModulesAdapter)
                } else {
                    StudyGuideModulesHelperV3.setStudyingCourse(it.forth?.get(0)).dispatchUpdatesTo(mModulesAdapter)
                }
            }
        }


        viewModel.observeWordTasks(this) {
            // On success the tasks in forth are set. On failure only business error 7307 clears
            // the word task, and all other errors keep the current one.
            if (it.second == true) {
                StudyGuideModulesHelperV3.setWordTask(it.forth).dispatchUpdatesTo(mModulesAdapter)
            }else if (ErrorHandler.isInterestedBusinessError(it.fifth, 7307)) {
                StudyGuideModulesHelperV3.setWordTask(null).dispatchUpdatesTo(mModulesAdapter)
            }
        }
    }

    override fun onResume() {
        // The studying course and the daily word tasks are reloaded on every resume, not only on
        // the first load or a refresh.
        super.onResume()
        getStudyingCourse()
        loadDailyWordTask()
    }

    private fun loadData() {
        viewModel.getStudyCourseCategory(0, 100)
        viewModel.getStudyBanner(0, 10)
        viewModel.getRecommendCourses(0, 10)
        viewModel.getGoldMedalCourses()
        viewModel.getAppSettings()
        // The last three loads repeat the ones that onResume and the event observers also trigger.
        loadCoupons()
        getStudyingCourse()
        loadDailyWordTask()
    }

    private fun getStudyingCourse() {
        viewModel.getStudyingCourse()
    }

    private fun loadDailyWordTask() {
        viewModel.getWordTasks()
    }

    private fun loadCoupons() {
        viewModel.loadCoupons(1)
    }

    private fun initBanner(data: List<StudyBannerEntity?>) {

        // Keeps only banners with a non-empty v3cover. TextUtils.isEmpty treats null as empty, so
        // the !! below only ever sees non-null items.
        val banners = ArrayList<StudyBannerEntity>()
        data.forEach {
            if (!TextUtils.isEmpty(it?.v3cover)) {
                banners.add(it!!)
            }
        }
        // 101 is the same id passed to the banner expose and click tracking calls below.
        binding.banner.setExposureTag(ExposureEntity(101))
        binding.banner.setAdapter(GuideBannerAdapter(banners))
        binding.banner.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
        binding.tvBannerIndicator.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
        // With no usable banners, both the carousel and the indicator are hidden and the text is
        // cleared.
        if (banners.isEmpty()) {
            binding.tvBannerIndicator.text = ""
        } else {
            binding.tvBannerIndicator.text = "1/${banners.size}"
        }
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // A page change is counted as an exposure only while the fragment is resumed and
                // the banner is more than half opaque, which means the app bar is mostly expanded.
                // The position indexes the filtered banners list.
                if (isResumed && binding.banner.alpha > 0.5f) {
                    val banner = banners[position]
                StudyStaticsHelper.trackBannerExposeEvent(101, banner!!.id)
                }
                // Shows the position counting from one. For example, position 0 of 3 banners shows
                // "1/3".
                binding.tvBannerIndicator.text = "${position + 1}/${banners.size}"
            }

        })
        
        binding.banner.setOnBannerListener { data, position ->
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnBannerListener
            }
            val banner = data as StudyBannerEntity
            // A banner without a jumpPath does nothing on click and is not tracked.
            if (!TextUtils.isEmpty(banner.jumpPath)) {
                StudyStaticsHelper.trackBannerClickEvent(101, banner.id)
                // The jump path is split into a baseUrl and params, and the branches below compare
                // the baseUrl against BannerJumpConstant values in order.
                val urlEntity = UrlUtil.parse(banner.jumpPath)
                if (urlEntity.baseUrl != null) {
                    if (urlEntity.baseUrl == BannerJumpConstant.COURSE_DETAIL_PREFIX && urlEntity.params != null) {
                        // A course-detail link without an id param ends the click handling without
                        // navigating.
                        val id: String = urlEntity.params.get("id") ?: return@setOnBannerListener
                        RouterStudy.navigateCourseDetailPage(
                            id,
                            53,
                            true
                        )
                    } else if (urlEntity.baseUrl == BannerJumpConstant.ROOM_DETAIL_PREFIX && urlEntity.params != null) {
                        // 房间链接不做处理
                    } else if (urlEntity.baseUrl == BannerJumpConstant.STUDY_MAKE_MONEY || (urlEntity.baseUrl == BannerJumpConstant.STUDY && urlEntity.params != null && urlEntity.params.get("segmentRouterIndex") == "2")) {
                        // Taken for the make-money path, or for the study path when
                        // segmentRouterIndex is "2".
                        RouterMain.navigateMainScreenForTab(false, 3, 33);
                    } else if (urlEntity.baseUrl.startsWith("http") && urlEntity.baseUrl.contains(
                            BannerJumpConstant.STUDY_PLAN_BANNER_PREFIX
                        )
                    ) {
                        val bundle = Bundle()
                        // Appends the user id and platform=1, using "&" when the path already has
                        // a query. For example, "plan?a=1" becomes "plan?a=1&userId=…&platform=1",
                        // and "plan" becomes "plan?userId=…&platform=1".
                        bundle.putString("url",
                            banner.jumpPath + (if (banner.jumpPath?.contains("?") == true) "&" else "?") +
                                    "userId=${UserManager.getInstance().userId}&platform=1")
                        bundle.putBoolean("hide_title", true)
                        bundle.putBoolean("transparent_status_bar", true)
                        RouteCenter.navigate("/main/webview_x5", bundle)
                    } else if (urlEntity.baseUrl.startsWith("http")) {
                        // Any other http link opens in the webview as it is, with no added params
                        // or flags.
                        val bundle = Bundle()
                        bundle.putString("url", banner.jumpPath)
                        RouteCenter.navigate("/main/webview_x5", bundle)
                    }
                }
            }
        }

        // The first banner is tracked as soon as the carousel is set up, without the resumed and
        // alpha checks that onPageSelected applies.
        if (banners.isNotEmpty()) {
            val banner = banners[0]
            StudyStaticsHelper.trackBannerExposeEvent(101, banner!!.id)
        }
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun initModules() {
        binding.rvModules.apply {
            adapter = mModulesAdapter
            // Two vertical columns. Items of different heights are packed by the staggered layout.
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // When a scroll comes to rest, the floating views slide back and the items now
                    // on screen are reported for exposure.
                    if (mIsScrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrollChange(false)
                        trackExposeForViews()
                    }
                }


                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only the first non-zero vertical movement starts the scrolling state.
                    // Horizontal-only movement is ignored.
                    if (!mIsScrolling && dy != 0) {
                        scrollChange(true)
                    }
                }
            })
            // With no item animator, dispatched updates change the list without animation.
            itemAnimator = null
        }
        // Starts from the helper's full module list before any network data arrives.
        mModulesAdapter.data = StudyGuideModulesHelperV3.getModules()
        mModulesAdapter.notifyDataSetChanged()
        // Child clicks are routed by view id. Each target sends its own tracking event except
        // clMyStudy, and ivStudyPlanGuide navigates before it tracks.
        mModulesAdapter.setOnItemChildClickListener { _, view, _ ->
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.btnGoldMedalMore -> {
                    StudyStaticsHelper.trackClickEvent(116)
                    RouteCenter.navigate("/study/invitation-course")
                }
                R.id.ivWelfare -> {
                    StudyStaticsHelper.trackClickEvent(103)
                    RouteCenter.navigate("/study/daily-welfare")
                }
                R.id.ivFastStudy -> {
                    StudyStaticsHelper.trackClickEvent(119)
                    RouteCenter.navigate("/study/quick-study")
                }
                R.id.ivSpeak -> {
                    StudyStaticsHelper.trackClickEvent(117)
                    startActivity(OralCampWebActivity.getLaunchIntent(requireContext()))
                }
                R.id.ivStudyPlanGuide -> {
                    RouteCenter.navigate("/study/beginner-level")
                    StudyStaticsHelper.trackClickEvent(104)
                }
                R.id.clMyStudy -> {
                    RouteCenter.navigate("/study/study-me")
                }
            }
        }
        mModulesAdapter.setOnCourseClickListener { moduleType, blockType, item, bizEntity ->
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnCourseClickListener
            }
            // Only study plan stage entities carry a target plan id, and that id picks the detail
            // overload that takes it.
            val targetSceneId =
                if (bizEntity is StudyPlanStageEntity) bizEntity.targetPlanId else null
            // Module types 10, 20, 90 and 120 map to event ids. Any other type is still tracked,
            // with -1. For example, moduleType 20 gives event 103 and source 19.
            val studyEventId = when (moduleType) {
                10 -> 116
                20 -> 103
                90 -> 104
                120 -> 105
                else -> -1
            }
            StudyStaticsHelper.trackCourseClickEvent(studyEventId, item.id)

            // Unknown module types fall back to source 100.
            val source = when (moduleType) {
                10 -> 50
                20 -> 19
                90 -> 20
                120 -> 21
                else -> 100
            }

            if (targetSceneId != null) {
                //跳转到课程详情页
                RouterStudy.navigateCourseDetailPage(
                    item.id,
                    source,
                    targetSceneId,
                    false
                )

            } else {
                //跳转到课程详情页
                RouterStudy.navigateCourseDetailPage(
                    item.id,
                    source,
                    false
                )
            }
        }
    }

    /**
     * 根据是否滑动改变悬浮按钮显示状态
     */
    private fun scrollChange(isScrolling: Boolean) {
        // Only a change of state animates, so repeated calls with the same value don't restart the
        // animations.
        if (mIsScrolling != isScrolling) {
            mIsScrolling = isScrolling
            if (mIsScrolling) {
                // While scrolling, the assistant slides left by 35% of its width and tilts 25
                // degrees over 300 ms. For example, a 100 px wide view moves to -35 px.
                binding.layoutAssistant.animate()
                    .translationX(-binding.layoutAssistant.width * 0.35.toFloat()).rotation(25F)
                    .setDuration(300).start()
            } else {
                binding.layoutAssistant.animate().translationX(0.toFloat()).rotation(0F)
                    .setDuration(300).start()
            }

            // The coupon badge starts from its current translation, so reversing in mid-animation
            // carries on from where it is. While scrolling it moves right by 5/8 of its width, for
            // example 50 px for an 80 px badge, and when scrolling stops it returns to 0.
            val animator = if (mIsScrolling) {
                ObjectAnimator.ofFloat(
                    binding.flCoupon,
                    "translationX",
                    binding.flCoupon.translationX,
                    binding.flCoupon.width.toFloat() / 8 * 5
                )
            } else {
                ObjectAnimator.ofFloat(
                    binding.flCoupon,
                    "translationX",
                    binding.flCoupon.translationX,
                    0.toFloat()
                )

            }
            animator.duration = 300
            animator.start()
        }
    }

    /**
     * The banner is released before super.onDestroyView. StudyGuideModulesHelperV3 is called
     * statically, so its module state outlives the view, and clear() resets it for the next view.
     */
    override fun onDestroyView() {
        binding.banner.removeIndicator()
        binding.banner.destroy()
        super.onDestroyView()
        StudyGuideModulesHelperV3.clear()
    }

    private fun setAppBarOffsetChangedListener() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (!isUiActive(true) || binding == null) return
                // Turns the offset into a collapse fraction from 0 (expanded) to 1 (collapsed).
                // verticalOffset is negative while collapsing, so -150 against a range of 300
                // gives 0.5. The checks below clamp the value to 0..1.
                var value = verticalOffset * -1f / binding.appBarLayout.totalScrollRange
                if (value < 0) {
                    value = 0f
                }
                if (value > 1f) {
                    value = 1f
                }
                // The banner and its indicator fade out as the top background fades in.
                binding.banner.alpha = 1 - value
               binding.tvBannerIndicator.alpha = binding.banner.alpha
                binding.ivTopBg.alpha = value
                // Once fully collapsed, the app bar is made invisible but still keeps its space in
                // the layout.
                binding.appBarLayout.visibility = if (value == 1f) View.INVISIBLE else View.VISIBLE

                // The callback fires on every offset change that lands exactly at fully expanded
                // or fully collapsed, so it can repeat with the same value.
                if (binding.banner.alpha == 1f) {
                    mOnTopExpandChangeListener?.invoke(true)
                }
                if (binding.banner.alpha == 0f) {
                    mOnTopExpandChangeListener?.invoke(false)
                }
            }
        })
    }

    // 判断Banner是否完全展开，透明度等于1代表展开
    fun isTopExpanded(): Boolean {
        // A fragment that is not added reports its top as expanded.
        if (!isAdded) {
            return true
        }
        // This uses the alpha set by the offset listener, so it is true only when the app bar is
        // fully expanded.
        return binding.banner.alpha == 1f
    }

    fun setOnTopExpandChangeListener(l: ((expand: Boolean) -> Unit)?) {
        mOnTopExpandChangeListener = l
    }

    internal fun ensureTop() {
        // Jumps without animation to the first item.
        binding.rvModules.scrollToPosition(0)
    }

    private fun trackExposeForViews() {
        // Gathers the views in rvModules that carry exposure tags and passes them on to the
        // statistics helper.
        val exposureLabelParents = binding.rvModules.collectExposure()

        StudyStaticsHelper.trackExposeForViews(exposureLabelParents)
    }

}
