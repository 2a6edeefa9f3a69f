/*
 * Builds the study "me" screen: a comment list whose header shows statistics, the word plan,
 * course progress, sign-in state, a recommended VIP card, the English level and a study-target
 * count. initView sets up the list and inflates the header, then loadData fires every ViewModel
 * request. The observers registered in initViewObservable write each result into
 * headerViewBinding, so the header must be inflated before any result is shown. onResume repeats
 * four of the requests, and pull-to-refresh repeats all of them. Two counters combine into the
 * target ratio text, and hasLanguageLevel decides whether the level test opens directly or after a
 * confirm dialog.
 */
package com.bralatec.module_study.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.math.MathUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.member.VipCardEntity
import com.bralatec.lib_base.bean.statistic.ExposureEntity
import com.bralatec.lib_base.bean.statistic.StudyStatisticsEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.ReciteWordTaskEntity
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.lib_base.common.assistant.AssistantViewHostContainer
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_common.base.BaseStateFragment
import com.bralatec.lib_common.dialog.ConfirmDialog
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.stat.mgr.StatManager
import com.bralatec.lib_common.utils.collectExposure
import com.bralatec.lib_common.utils.setExposureTag
import com.bralatec.lib_common.widget.CountDownTextView
import com.bralatec.module_study.R
import com.bralatec.module_study.activity.course.StudyingActivity
import com.bralatec.module_study.activity.test.EnglishLevelTestActivity
import com.bralatec.module_study.adapter.StudyTargetCommentAdapter
import com.bralatec.module_study.databinding.StudyLayoutStudyMeHeaderV3Binding
import com.bralatec.module_study.databinding.StudyMeFragmentV3Binding
import com.bralatec.module_study.helper.StudyStaticsHelper
import com.bralatec.module_study.vm.StudyMeViewModel

/**
 * Also serves as an AssistantViewHostContainer by handing out the comment RecyclerView as its
 * scrolling view.
 */
class StudyMeFragmentV3 : BaseStateFragment<StudyMeFragmentV3Binding, StudyMeViewModel>(), AssistantViewHostContainer {

    /**
     * Created on first use; initHeader attaches the header view to this adapter, so header and
     * comments scroll together in rvComment.
     */
    private val mAdapter by lazy { StudyTargetCommentAdapter() }
    /**
     * Becomes true on the first vertical scroll and false again when the list settles, so exposure
     * is tracked once per scroll that actually moved the list.
     */
    private var mScrolling = false
    /**
     * Sum of child targets over all study targets. While it is 0, populateUserStudyTarget asks for
     * the targets again instead of rendering the ratio.
     */
    private var mTotalStudyTargetNumber = 0
    /**
     * Number of study-target labels on the user's profile; 0 when the labels are null.
     */
    private var mUserStudyTargetNumber = 0
    /**
     * Set only in initHeader. Any populate method that runs before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var headerViewBinding: StudyLayoutStudyMeHeaderV3Binding

    /**
     * Mirrors whether the profile has a languageLevel, and decides whether the level-test button
     * asks for confirmation first.
     */
    private var hasLanguageLevel = false

    override fun layoutId() = R.layout.study_me_fragment_v3
    override fun getLoadingUiRoot() = binding.smartRefreshLayout

    /**
     * The list and header are created before loadData, so results arriving later find the adapter
     * and headerViewBinding already in place.
     */
    override fun initView(state: Bundle?) {
        // Adds the status bar height as a top margin, so the top bar sits below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.llTop)
        initCommentList()
        initHeader()
        loadData()
    }

    override fun initViewObservable() {
        // 学习目标评论
        viewModel.observeLoadTopStudyTargetComments(this) { result ->
            binding.smartRefreshLayout.closeHeaderOrFooter()
            // On success, a null or empty list clears the adapter, and any other list replaces the
            // adapter data. The comment title is hidden whenever the resulting data is empty.
            if (result.second) {
                showPageContent()
                if (result.forth.isNullOrEmpty()) {
                    mAdapter.data.clear()
                } else {
                    mAdapter.data = result.forth
                }
                headerViewBinding.clCommentTitle.visibility = if (mAdapter.data.isEmpty()) View.GONE else View.VISIBLE
                mAdapter.notifyDataSetChanged()
                // Exposure is collected 500 ms later, and only if the fragment is still resumed,
                // so the rows bound after notifyDataSetChanged can be counted.
                binding.rvComment.postDelayed({
                    if (isResumed) {
                        trackExposeForViews()
                    }
                }, 500)
            } else {
                // A failure shows the error page only when no comments are displayed; comments
                // already shown stay visible. Retry shows loading and reruns the whole loadData
                // without the user-refresh flag.
                if (mAdapter.data.isEmpty()) {
                    showPageError("", View.OnClickListener {
                        showPageLoading(null)
                        loadData()
                    })
                }
            }
        }
        // 我的数据统计
        viewModel.observeLoadStudyStatistic(this) {
            if (it.second) {
                populateStudyStatistics(it.forth)
            }
        }
        // 用户的单词计划
        viewModel.observeWordTasks(this) {
            // One word-task result feeds two views: tvWordsNum and the book/progress block.
            if (it.second) {
                populateWordTask(it.forth)
                populateWordTaskV2(it.forth)
            } else {
                // On failure, only business error 7307 resets tvWordsNum to "0". The book/progress
                // block keeps whatever it showed before.
                if (ErrorHandler.isInterestedBusinessError(it.fifth, 7307)) {
                    populateWordTask(null)
                }
            }
        }
        // Success shows the card icon, and a business-data-null error hides it. Any other error
        // leaves the icon unchanged.
        viewModel.observeVipCardRecommend(this) {
            if(it.second){
                setRecommendVipCard(it.forth)
            }else{
               if(it.fifth.isBusinessDataNullError) setRecommendVipCard(null)
            }
        }
        // 当前的目标
        viewModel.observeStudyTarget(this, {
            if (it.second) {
                populateTotalStudyTarget(it.forth)
            }
        }, true)

        // 获取的签到状态
        viewModel.observeSignIn(this, {
            if (it.second) {
                populateSignInStatus(it.forth.isCheckedToday)
            }
        }, true)

        // 正在学习中的课
        viewModel.observeStudyingCourse(this) {
            if (it.second) {
                // Only the first studying course is shown. A null or empty list falls back to the
                // placeholder text and 0 %.
                if(it.forth.isNullOrEmpty()){
                    populateStudyingCourse(null)
                }else {
                    populateStudyingCourse(it.forth!![0])//只取一条
                }
            }
        }

        // 用户信息
        UserManager.getInstance().addUserObserver(object : UserManager.DefaultUserProfileObserver() {
            override fun onUserProfileUpdated(profile: UserManager.UserProfile, userUpdated: Boolean) {
                profile.rawData?.let {
                    populateUserEnglishLevel(it)
                    populateUserStudyTarget(it)
                }
            }

        }, this)

        // Any "sign_in" event reloads the sign-in status; the String payload is ignored.
        LiveEventBus.get("sign_in", String::class.java).observe(this, {
            loadSignInStatus()
        })
    }

    /**
     * userRefresh is forwarded only to the statistics and comment loads; the other requests always
     * use their fixed arguments.
     */
    private fun loadData(userRefresh: Boolean = false) {
        loadStudyStatistic(userRefresh)
        getWordTasks()
        loadVipCardRecommend()
        viewModel.loadStudyTargetComments(userRefresh, true)
        loadUserProfile()
        loadStudyTarget()
        loadSignInStatus()
        getStudyingCourse()
    }

    private fun getStudyingCourse() {
        viewModel.getStudyingCourse()
    }

    /**
     * Only statistics, word tasks, the VIP card and the studying course are reloaded on resume.
     * Comments, profile, targets and sign-in wait for loadData or a refresh. The timed event
     * started here is ended in onPause.
     */
    override fun onResume() {
        super.onResume()
        loadStudyStatistic(false)
        getWordTasks()
        loadVipCardRecommend()
        getStudyingCourse()
        StatManager.getInstance(context).trackEvent("HH-1")
        StatManager.getInstance(context).trackEventStart("HH-2")
    }

    override fun onPause() {
        super.onPause()
        // Closes the timed event opened in onResume, so each resume/pause pair yields one
        // duration.
        StatManager.getInstance(context).trackEventEnd("HH-2")
    }

    private fun loadStudyStatistic(userRefresh: Boolean = false) {
        viewModel.loadStudyStatistic(userRefresh)
    }

    private fun getWordTasks() {
        viewModel.getWordTasks()
    }

    private fun loadVipCardRecommend() {
        viewModel.loadVipCardRecommend()
    }

    private fun loadStudyTarget() {
        viewModel.loadStudyTarget(false)
    }

    private fun loadSignInStatus() {
        viewModel.loadSignIn(false)
    }

    private fun initCommentList() {
        // Only pull-to-refresh is enabled. The comment list is not paged from this screen.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener {
            loadData(true)
        }

        binding.rvComment.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Fires only after a scroll that moved the list, not on every idle state
                    // change, then clears the flag for the next gesture.
                    if (mScrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        trackExposeForViews()
                        mScrolling = false
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Only vertical movement marks a scroll; horizontal-only offsets are ignored.
                    if (!mScrolling && dy != 0) {
                        mScrolling = true
                    }
                }
            })
        }

        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnItemChildClickListener
            }

            val comment = mAdapter.getItem(position)

            val viewId = view.id

            // Avatar, name and text all open StudyingActivity for the comment's target label. The
            // label id may be null here because it comes through safe calls.
            if (viewId == R.id.iv_study_target_comment_user_avatar || viewId == R.id.iv_study_target_comment_user_name || viewId == R.id.tv_study_target_comment_text) {
                startActivity(
                    StudyingActivity.getLaunchIntentForStudyTarget(
                        context,
                        comment.studyTarget?.studyTargetLabelId,
                        true
                    )
                )

            } else if (viewId == R.id.tv_study_target_container) {
                // The target chip does nothing when the label id is null. Otherwise it navigates
                // and tracks click 115 with the comment id, or an empty string if the id is null,
                // plus the label id.
                comment.studyTarget?.studyTargetLabelId?.let { labelId ->
                    RouterStudy.navigateStudyTarget(labelId, 49)

                    val params = HashMap<String, String>().apply {
                        put("commentId", comment.id ?: "")
                        put("targetLabelId", labelId)
                    }
                    StudyStaticsHelper.trackClickEvent(115, "", params)
                }

            }
        }
    }

    /**
     * The header is inflated against rvComment for layout params but not attached to it. Clearing
     * existing headers first keeps a second initHeader call from stacking two headers.
     */
    private fun initHeader() {
        headerViewBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.study_layout_study_me_header_v3, binding.rvComment, false)

        mAdapter.removeAllHeaderView()
        mAdapter.addHeaderView(headerViewBinding.root)

        // 曝光统计标记
        headerViewBinding.clStudying.setExposureTag(ExposureEntity(109))
        headerViewBinding.clWordStudy.setExposureTag(ExposureEntity(106))
        headerViewBinding.clCourseTab.setExposureTag(ExposureEntity(109))
        headerViewBinding.clStudyRoom.setExposureTag(ExposureEntity(108))
        headerViewBinding.clDailyTask.setExposureTag(ExposureEntity(110))
        headerViewBinding.clWordTab.setExposureTag(ExposureEntity(106))
        headerViewBinding.clCoupon.setExposureTag(ExposureEntity(111))
        headerViewBinding.clWish.setExposureTag(ExposureEntity(113))

        // All listed views share one 600 ms global debounce. The member views,
        // tvEnglishLevelAction, tvTargetAction and clPointsTab navigate without tracking a click
        // event. clPointsTab uses the same route as clDailyTask.
        ClickUtils.applyGlobalDebouncing(
            arrayOf<View>(
                headerViewBinding.clStudying,
                headerViewBinding.clWordStudy,
                headerViewBinding.clCourseTab,
                headerViewBinding.clStudyRoom,
                headerViewBinding.clDailyTask,
                headerViewBinding.clWordTab,
                headerViewBinding.clCoupon,
                headerViewBinding.clWish,
                headerViewBinding.clMemberCard,
                headerViewBinding.ivMember,
                headerViewBinding.tvMemberRight,
                headerViewBinding.tvEnglishLevelAction,
                headerViewBinding.tvTargetAction,
                headerViewBinding.clPointsTab,
            ),
            600L
        ) { view ->
            if (view == headerViewBinding.clStudying || view == headerViewBinding.clCourseTab) {
                // 正在学习/我的课程
                RouteCenter.navigate("/study/studying")
                StudyStaticsHelper.trackClickEvent(109)
            } else if (view == headerViewBinding.clStudyRoom) {
                RouteCenter.navigate("/study/study-rooms")
                StudyStaticsHelper.trackClickEvent(108)
            } else if (view == headerViewBinding.clDailyTask) {
                RouteCenter.navigate("/user/points/task-home")
                StudyStaticsHelper.trackClickEvent(110)
            } else if (view == headerViewBinding.clWordStudy || view == headerViewBinding.clWordTab) {
                // 学习单词/我的单词
                RouteCenter.navigate("/study/recite-words")
                StudyStaticsHelper.trackClickEvent(106)
            } else if (view == headerViewBinding.clCoupon) {
                // 优惠券
                RouteCenter.navigate("/user/coupons/home")
                StudyStaticsHelper.trackClickEvent(111)
            } else if (view == headerViewBinding.clWish) {
                RouteCenter.navigate("/study/course-cart")
                StudyStaticsHelper.trackClickEvent(113)
            } else if (view == headerViewBinding.clMemberCard || view == headerViewBinding.ivMember || view == headerViewBinding.tvMemberRight) {
                //会员
                RouterStudy.navigateMemberEquityPage(63)
            } else if (view == headerViewBinding.tvEnglishLevelAction) {
                //英语评测，true为重测
                loadDataAndNavigateEnglishLevelTestScreen(hasLanguageLevel)
            } else if (view == headerViewBinding.tvTargetAction) {
                RouteCenter.navigate("/user/profile/settings/archives")
            } else if (view == headerViewBinding.clPointsTab) {
                //积分
                RouteCenter.navigate("/user/points/task-home")
            }
        }
    }

    /**
     * A positive time shows the countdown and starts it with a freshly set listener. Zero or
     * negative hides it and stops it. Each onCountDown callback requests statistics again, and
     * onComplete hides the frame.
     */
    private fun populateCourseCountDown(time: Long) {
        if (time > 0) {
            headerViewBinding.flCountDown.visibility = View.VISIBLE
            headerViewBinding.tvCourseCountDown.setOnCountDownListener(object : CountDownTextView.OnCountDownListener {
                override fun onCountDown(milliSeconds: Long) {
                    loadStudyStatistic(false)
                }

                override fun onComplete() {
                    headerViewBinding.flCountDown.visibility = View.GONE
                }

                override fun onCancel() {

                }

            })
            headerViewBinding.tvCourseCountDown.start(time)
        } else {
            headerViewBinding.flCountDown.visibility = View.GONE
            headerViewBinding.tvCourseCountDown.stop()
        }
    }

    private fun populateUserEnglishLevel(data: UserProfileWrapperEntity) {
        // A null level shows the start-test prompt in the neutral color. Otherwise the level name
        // is shown in the highlight color, and hasLanguageLevel is updated to match.
        if (data.userEntity.languageLevel == null) {
            headerViewBinding.tvEnglishLevelAction.text = "开始测试"
            headerViewBinding.tvEnglishLevel.text = "英语能力水平测试"
            headerViewBinding.tvEnglishLevel.setTextColor(getResColor(R.color.color_333))
            hasLanguageLevel = false
        } else {
            headerViewBinding.tvEnglishLevelAction.text="重新测试"
            headerViewBinding.tvEnglishLevel.text = data.userEntity.languageLevel.name
            headerViewBinding.tvEnglishLevel.setTextColor(getResColor(R.color.color_FF7385))
            hasLanguageLevel = true
        }
    }

    private fun populateUserStudyTarget(data: UserProfileWrapperEntity) {
        // Example: 3 labels with a known total of 12 renders "3/12". With the total still 0, the
        // targets are requested instead, and populateTotalStudyTarget renders the ratio later.
        mUserStudyTargetNumber = if (data.userEntity?.studyTargetLabels == null) 0 else data.userEntity?.studyTargetLabels!!.size
        if (mTotalStudyTargetNumber == 0) {
            loadStudyTarget()
        } else {
            populateStudyTargetNumber()
        }
    }

    private fun populateTotalStudyTarget(list: List<StudyTargetEntity>) {
        var count = 0
        for (entity in list) {
            // Example: two targets with 4 and 5 children give 9. A null children list counts as 0.
            count += if (entity.children == null) 0 else entity.children!!.size
        }

        // A zero sum leaves the previous total and the ratio text untouched.
        if (count != 0) {
            mTotalStudyTargetNumber = count
            populateStudyTargetNumber()
        }
    }

    private fun populateStudyTargetNumber() {
        headerViewBinding.tvTargetNumber.text = "$mUserStudyTargetNumber/$mTotalStudyTargetNumber"
    }

    /**
     * The cached profile is rendered synchronously first, then the network result overrides it.
     */
    private fun loadUserProfile() {
        val profile: UserManager.UserProfile = UserManager.getInstance().userProfile
        profile.rawData?.let {
            populateUserEnglishLevel(it)
            populateUserStudyTarget(it)
        }

        // loadData runs again on every refresh, so the old observer is removed to avoid duplicate
        // callbacks. Each fresh profile is also written back into UserManager's cached profile.
        viewModel.myProfileNotifier.removeObservers(this)
        viewModel.myProfileNotifier.observe(this) {
            if (it.second) {
                UserManager.getInstance().userProfile.rawData = it.forth
                populateUserEnglishLevel(it.forth)
                populateUserStudyTarget(it.forth)
            }
        }
        viewModel.loadMyProfile(true, true, false)
    }

    /**
     * showHint false launches the test directly with null and -1. True shows a dialog whose
     * confirm calls this method again with false.
     */
    private fun loadDataAndNavigateEnglishLevelTestScreen(showHint: Boolean = true) {
        if(!showHint){
            startActivity(EnglishLevelTestActivity.getLaunchIntent(requireContext(),null,-1))
        }else{
            ConfirmDialog.newInstance("温馨提示", "是否进入测试？", "OK", "Cancel", object : ConfirmDialog.OnYesOrNoClickListener {
                override fun confirm() {
                    loadDataAndNavigateEnglishLevelTestScreen(false)
                }

                override fun cancel() {
                }

            }).show(childFragmentManager, ConfirmDialog::class.java.simpleName)
        }
    }

    private fun populateStudyStatistics(entity: StudyStatisticsEntity) {
        headerViewBinding.tvWishNumber.text = "${entity.studyCartCount}个学习心愿"
        headerViewBinding.tvDailyTaskNumber.text = "${entity.dailyTaskFinishCount}/${entity.dailyTaskCount}"
        headerViewBinding.tvCouponNumber.text = "${entity.couponCount}张优惠券"
        headerViewBinding.tvStudyRoomNumber.text = "${entity.studyRoomMemberNum}人已学习"
        headerViewBinding.tvCourseNumber.text = "${entity.boughtCourseCount}"
        // The red dot stays visible while finished tasks are fewer than total tasks. Example: 2/5
        // shows it, and 5/5 hides it.
        headerViewBinding.vRedDot.visibility = if (entity.dailyTaskFinishCount >= entity.dailyTaskCount) View.GONE else View.VISIBLE

        // freeDuration drives the course countdown; a value of 0 or less hides it.
        populateCourseCountDown(entity.freeDuration)
    }

    private fun populateStudyingCourse(course: CourseEntity?) {
        if (course != null) {
            headerViewBinding.tvCourseName.text = course.name
            val progress = headerViewBinding.studyProgress
            val periodStudy: Int = course.studyStatus?.periodStudy ?: 0
            // The total comes from studyStatus when present, and from courseStatistic.periodCount
            // otherwise. Either falls back to 0.
            val periodTotal: Int = if (course.studyStatus != null) course.studyStatus?.periodTotal ?: 0 else course.courseStatistic?.periodCount ?: 0
            progress.max = 100
            val value = if (periodTotal > 0) (periodStudy / periodTotal.toFloat()) else 0f
            // Example: 3 of 8 periods gives 0.375, then 37.5, which truncates to 37. The bar is
            // clamped to 0..100, but the label shows the unclamped value. A total of 0 gives 0 %.
            val currentProgress = (value * progress.max).toInt()
            progress.progress = MathUtils.clamp(currentProgress, 0, progress.max)
            headerViewBinding.tvStudyProgress.text = "${currentProgress}%"
        } else {
            headerViewBinding.tvCourseName.text = "查看课程"
            val progress = headerViewBinding.studyProgress
            progress.progress = 0
            headerViewBinding.tvStudyProgress.text = "0%"
        }
    }

    private fun populateWordTaskV2(task: ReciteWordTaskEntity?) {
        if (task != null) {
            val plan = task.plan
            val book = plan?.book
            val planStatistic = plan?.planStatistic

            headerViewBinding.tvBookName.text = book?.name
            headerViewBinding.tvWordStudyCount.text = "${planStatistic?.finishWordCount ?: 0}/${book?.wordCount ?: 0}"
            val progress = headerViewBinding.wordProgress
            progress.max = 100
            // Example: 120 finished of 500 words gives 0.24, so 24 %. A null or zero word count
            // gives 0 instead of dividing.
            val value = if ((book?.wordCount?.toFloat() ?: 0f) > 0f) ((planStatistic?.finishWordCount?.toFloat() ?: 0f) / (book?.wordCount?.toFloat()
                    ?: 0f)) else 0f
            val currentProgress = (value * progress.max).toInt()
            progress.progress = MathUtils.clamp(currentProgress, 0, progress.max)
            headerViewBinding.tvWordProgress.text = "${currentProgress}%"
        } else {
            // Without a task, the block shows the plan-creation prompt, 0/0 and an empty bar.
            headerViewBinding.tvBookName.text = "制定单词计划"
            headerViewBinding.tvWordStudyCount.text = "0/0"
            val progress = headerViewBinding.wordProgress
            progress.progress = 0
            headerViewBinding.tvWordProgress.text = "0%"
        }
    }

    private fun populateWordTask(task: ReciteWordTaskEntity?) {
        if (task != null) {
            // Shows only the finished-word count, defaulting to 0 when the plan or statistic is
            // null.
            headerViewBinding.tvWordsNum.text = (task.plan?.planStatistic?.finishWordCount ?: 0).toString()
        } else {
            headerViewBinding.tvWordsNum.text = "0"
        }
    }

    private fun populateSignInStatus(isCheckedToday: Boolean) {
        headerViewBinding.tvSignInStatus.text = if (isCheckedToday) "已签到" else "未签到"
    }

    /**
     * 设置推荐会员卡
     */
    private fun setRecommendVipCard(recommendVipCard: VipCardEntity?){
        // The icon is hidden for null and shown otherwise. Gold uses member_normal_hint, and
        // diamond and lifetime use member_hint. A card matching none of the three keeps the
        // previously set image.
        headerViewBinding.ivMember.visibility = if(recommendVipCard == null) View.GONE else View.VISIBLE
        //会员卡图标显示
        recommendVipCard?.apply {
            if(isVipGold){
                headerViewBinding.ivMember.setImageResource(R.mipmap.member_normal_hint)
            }else if(isVipDiamond){
                headerViewBinding.ivMember.setImageResource(R.mipmap.member_hint)
            }else if(isVipLifetime){
                headerViewBinding.ivMember.setImageResource(R.mipmap.member_hint)
            }
        }
    }

    private fun trackExposeForViews() {
        // Returns early when binding is null, which covers the delayed exposure call in
        // initViewObservable.
        binding ?: return

        val recyclerView = binding.rvComment
        // Collects the exposure-tagged items from rvComment and hands them to StudyStaticsHelper
        // for tracking.
        val items = recyclerView.collectExposure()
        StudyStaticsHelper.trackExposeForViews(items)
    }

    override fun getScrollingRecyclerView(): RecyclerView? {
        return binding?.rvComment
    }

    override fun onDestroyView() {
        // The countdown is stopped before the view is destroyed, so its listener no longer touches
        // header views.
        headerViewBinding.tvCourseCountDown?.stop()
        super.onDestroyView()
    }
}
