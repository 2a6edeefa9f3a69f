/*
 * Builds a personal study screen: a scrolling list of study-target comments below a header with
 * study statistics, the current course's progress, word-plan progress, a recommended VIP card, the
 * user's English level and a study-target count. initView sets up the list and header and then
 * calls loadData, which sends every view-model request. The observers in initViewObservable pass
 * each result to a populate method that writes into the header binding. onResume asks again for
 * statistics, course, word tasks and VIP card, so those four refresh whenever the screen returns.
 * The header methods share some state: hasLanguageLevel decides how the test button behaves, and
 * the two target counters are shown together as one fraction.
 */
package com.bralatec.module_study.activity.course

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.math.MathUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.member.VipCardEntity
import com.bralatec.lib_base.bean.statistic.ExposureEntity
import com.bralatec.lib_base.bean.statistic.StudyStatisticsEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.ReciteWordTaskEntity
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.dialog.ConfirmDialog
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.router.RouterUserCenter
import com.bralatec.lib_common.stat.mgr.StatManager
import com.bralatec.lib_common.utils.collectExposure
import com.bralatec.lib_common.utils.setExposureTag
import com.bralatec.module_study.R
import com.bralatec.module_study.activity.test.EnglishLevelTestActivity
import com.bralatec.module_study.adapter.StudyTargetCommentAdapter
import com.bralatec.module_study.databinding.StudyActivityStudyMeBinding
import com.bralatec.module_study.databinding.StudyLayoutStudyMeHeaderV2Binding
import com.bralatec.module_study.helper.StudyStaticsHelper
import com.bralatec.module_study.vm.StudyMeViewModel

@Deprecated("")
class StudyMeActivityV2 : BaseStateActivity<StudyActivityStudyMeBinding, StudyMeViewModel>() {

    /**
     * Created on first use; it holds the comment rows, and initHeader adds the header view to it,
     * so the whole screen scrolls as one list.
     */
    private val mAdapter by lazy { StudyTargetCommentAdapter() }
    /**
     * True only when the last profile shown had a language level; the English-level button reads
     * it to decide whether to ask before starting a retest.
     */
    private var hasLanguageLevel = false
    /**
     * Assigned in initHeader; every populate method writes into it, so none of them may run before
     * initHeader has inflated it.
     */
    private lateinit var headerViewBinding: StudyLayoutStudyMeHeaderV2Binding

    /**
     * Sum of child targets over all target groups; 0 means it is not known yet, and
     * populateUserStudyTarget then requests the target list instead of showing a count.
     */
    private var mTotalStudyTargetNumber = 0
    /**
     * Number of target labels in the user's profile; it is the numerator of the header's target
     * fraction.
     */
    private var mUserStudyTargetNumber = 0

    /**
     * Gives the refresh layout to the base class as the view over which its loading and error
     * states appear.
     */
    override fun getLoadingUiRoot(): View? {
        return binding.smartRefreshLayout
    }

    override fun layoutId(): Int {
        return R.layout.study_activity_study_me
    }

    /**
     * initCommentList attaches mAdapter to the list before initHeader adds the header to it, and
     * loadData comes last because its results are written into the header.
     */
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        StatusBarUtil.setStatusBarTextColor(window, true)
        initCommentList()
        initHeader()

        loadData()

        StatManager.getInstance(applicationContext).trackEvent("HH-1")
    }

    override fun initViewObservable() {
        // The tuple's second field is the success flag; the refresh spinner is closed on success
        // and on failure alike.
        viewModel.observeLoadTopStudyTargetComments(this) { tuple ->
            binding.smartRefreshLayout.closeHeaderOrFooter()
            // The flag is asserted non-null, so a null flag throws here instead of being treated
            // as a failure.
            if (tuple.second!!) {
                showPageContent()
                // A null or empty result clears the rows instead of keeping stale comments, and
                // the comment title below follows that emptiness.
                if (tuple.forth.isNullOrEmpty()) {
                    mAdapter.data.clear()
                } else {
                    mAdapter.data = tuple.forth
                }
                headerViewBinding.clCommentTitle.visibility = if (mAdapter.data.isEmpty()) View.GONE else View.VISIBLE
                mAdapter.notifyDataSetChanged()
                // The 500 ms delay lets the new rows lay out before exposure is collected, and the
                // isUiActive check skips the tracking if the screen has gone in the meantime.
                binding.rvComment.postDelayed({
                    if (!isUiActive()) {
                        return@postDelayed
                    }
                    trackExposeForViews()
                }, 500)
            } else {
                // An error page appears only when there are no rows to show; its retry shows
                // loading and runs a full non-user loadData.
                if (mAdapter.data.isEmpty()) {
                    showPageError("") {
                        showPageLoading(null)
                        loadData()
                    }
                }
            }
        }

        viewModel.observeLoadStudyStatistic(this) { tuple ->
            if (tuple.second) {
                populateStudyStatistics(tuple.forth)
            }
        }

        // Only the first course of the list is shown; a null or empty list resets the course card
        // to its placeholder.
        viewModel.observeStudyingCourse(this) { tuple ->
            if (tuple.second) {
                if (tuple.forth.isNullOrEmpty()) {
                    populateStudyingCourse(null)
                } else {
                    populateStudyingCourse(tuple.forth!![0])
                }
            }
        }

        viewModel.observeWordTasks(this) { tuple ->
            if (tuple.second) {
                populateWordTask(tuple.forth)
            } else {
                // On failure, only business error 7307 resets the word card to its placeholder;
                // any other error leaves the previous content.
                if (ErrorHandler.isInterestedBusinessError(tuple.fifth, 7307)) {
                    populateWordTask(null)
                }
            }
        }

        viewModel.observeVipCardRecommend(this) { tuple ->
            if (tuple.second) {
                setRecommendVipCard(tuple.forth)
            } else {
                // A null-data business error hides the VIP card through setRecommendVipCard(null);
                // other failures keep whatever card was shown.
                if (tuple.fifth.isBusinessDataNullError()) {
                    setRecommendVipCard(null)
                }
            }
        }

        viewModel.observeStudyTarget(this, { tuple ->
            if (tuple.second) {
                populateTotalStudyTarget(tuple.forth)
            }
        }, true)

        // Profile updates published through UserManager refresh the English level and target
        // count, in addition to the profile loaded in loadUserProfile.
        UserManager.getInstance().addUserObserver(object : UserManager.DefaultUserProfileObserver() {
            override fun onUserProfileUpdated(profile: UserManager.UserProfile, userUpdated: Boolean) {
               profile.rawData?.let {
                   populateUserEnglishLevel(it)
                   populateUserStudyTarget(it)
               }
            }
        }, this)
    }

    /**
     * userRefresh is true only from pull-to-refresh, and only the statistics and comment loads
     * receive it.
     */
    private fun loadData(userRefresh: Boolean = false) {
        loadStudyStatistic(userRefresh)
        getStudyingCourse()
        getWordTasks()
        loadVipCardRecommend()
        viewModel.loadStudyTargetComments(userRefresh, true)
        loadUserProfile()
        loadStudyTarget()
    }

    /**
     * Reloads the four header parts that can change while the user is on another screen; comments,
     * profile and targets reload only through loadData.
     */
    override fun onResume() {
        super.onResume()
        loadStudyStatistic(false)
        getStudyingCourse()
        getWordTasks()
        loadVipCardRecommend()

        // Starts a timed event here that onPause ends, so the timed span covers each stay in the
        // foreground.
        StatManager.getInstance(applicationContext).trackEventStart("HH-2")
    }

    override fun onPause() {
        super.onPause()
        StatManager.getInstance(applicationContext).trackEventEnd("HH-2")
    }

    private fun loadStudyStatistic(userRefresh: Boolean = false) {
        viewModel.loadStudyStatistic(userRefresh)
    }

    private fun getStudyingCourse() {
        viewModel.getStudyingCourse()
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

    private fun initCommentList() {
        binding.smartRefreshLayout.let {
            // Load-more is turned off, so the list is only ever reloaded as a whole by
            // pull-to-refresh.
            it.setEnableLoadMore(false)
            it.setOnRefreshListener {
                loadData(true)
            }
        }

        binding.rvComment.let { rv ->
            rv.layoutManager = LinearLayoutManager(this)
            rv.adapter = mAdapter
            // Tracks exposure once per scroll gesture, at the moment the list comes to rest,
            // rather than on every scroll frame.
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener (){
                //上一次滑动的状态是不是滑动状态
                private var mScrolling = false

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // mScrolling is set only by onScrolled with a non-zero dy, so a state change
                    // to idle without vertical movement does not report exposure.
                    if (mScrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        trackExposeForViews()
                        mScrolling = false
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!mScrolling) {
                        //由静止状态变化为滑动状态
                        if (dy != 0) {
                            mScrolling = true
                        }
                    }
                }
            })
        }

        // Rapid repeated taps are dropped before any navigation or tracking happens.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnItemChildClickListener
            }
            val item = mAdapter.getItem(position)
            // Avatar, name and comment text open the studying screen for the item's target label
            // id; the target container navigates only when both studyTarget and its label id are
            // non-null.
            if (view.id == R.id.iv_study_target_comment_user_avatar
                || view.id == R.id.iv_study_target_comment_user_name
                || view.id == R.id.tv_study_target_comment_text
            ) {
                //跳转StudyingActivity
                startActivity(
                    StudyingActivity.getLaunchIntentForStudyTarget(
                        this,
                        item.studyTarget?.getStudyTargetLabelId(),
                        true
                    )
                )
                StudyStaticsHelper.trackClickEvent(115)
            } else if (view.id == R.id.tv_study_target_container) {
                item.studyTarget?.run {
                    this.studyTargetLabelId?.run {
                        RouterStudy.navigateStudyTarget(this, 49)
                        StudyStaticsHelper.trackClickEvent(115)
                    }
                }
            }
        }
    }

    private fun initHeader() {
        // The list is passed as parent only for layout parameters (attach is false); the adapter
        // attaches the root as its header.
        headerViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.study_layout_study_me_header_v2, binding.rvComment, false
        )
        mAdapter.addHeaderView(headerViewBinding.root)

        // All these header views share one debounced click handler, which tells them apart by
        // identity in the when block below.
        val viewToBeClicked = arrayOf<View>(
            headerViewBinding.clStudying,
            headerViewBinding.clStudyRoom,
            headerViewBinding.clDailyTask,
            headerViewBinding.clWordStudy,
            headerViewBinding.clCoupon,
            headerViewBinding.clWish,
            headerViewBinding.tvMemberRight,
            headerViewBinding.ivMemberCardArrow,
            headerViewBinding.tvEnglishLevelAction,
            headerViewBinding.tvTargetAction,
        )

        // Each card's exposure tag uses the same id as its click event below, so its exposures and
        // clicks are reported under one id.
        headerViewBinding.clStudying.setExposureTag(ExposureEntity(109))
        headerViewBinding.clStudyRoom.setExposureTag(ExposureEntity(108))
        headerViewBinding.clDailyTask.setExposureTag(ExposureEntity(110))
        headerViewBinding.clWordStudy.setExposureTag(ExposureEntity(106))
        headerViewBinding.clCoupon.setExposureTag(ExposureEntity(111))
        headerViewBinding.clWish.setExposureTag(ExposureEntity(113))

        // Clicks on any of the listed views within 600 ms of each other are debounced.
        ClickUtils.applyGlobalDebouncing(viewToBeClicked, 600L) { view ->
            when {
                view == headerViewBinding.clStudying -> {
                    RouteCenter.navigate("/study/studying")
                    StudyStaticsHelper.trackClickEvent(109)
                }
                view == headerViewBinding.clStudyRoom -> {
                    RouteCenter.navigate("/study/study-rooms")
                    StudyStaticsHelper.trackClickEvent(108)
                }
                view == headerViewBinding.clDailyTask -> {
                    RouterUserCenter.navigateTaskScreen(2)
                    StudyStaticsHelper.trackClickEvent(110)
                }
                view == headerViewBinding.clWordStudy -> {
                    RouteCenter.navigate("/study/recite-words")
                    StudyStaticsHelper.trackClickEvent(106)
                }
                view == headerViewBinding.clCoupon -> {
                    RouteCenter.navigate("/user/coupons/home")
                    StudyStaticsHelper.trackClickEvent(111)
                }
                view == headerViewBinding.clWish -> {
                    RouteCenter.navigate("/study/course-cart")
                    StudyStaticsHelper.trackClickEvent(113)
                }
                // The member text and the arrow open the same page, and this branch records no
                // click event.
                view == headerViewBinding.tvMemberRight || view == headerViewBinding.ivMemberCardArrow -> {
                    RouterStudy.navigateMemberEquityPage(63)
                }
                view == headerViewBinding.tvEnglishLevelAction -> {
                    // A user who already has a level sees a confirmation before the retest; a user
                    // without one goes straight to the test.
                    loadDataAndNavigateEnglishLevelTestScreen(hasLanguageLevel)
                }
                view == headerViewBinding.tvTargetAction -> {
                    RouteCenter.navigate("/user/profile/settings/archives")
                }
            }
        }
    }

    /**
     * A null level shows the start-test prompt in a neutral color; otherwise the level name
     * appears in the accent color. Both branches set hasLanguageLevel for the click handler.
     */
    private fun populateUserEnglishLevel(data: UserProfileWrapperEntity) {
        if (data.userEntity.languageLevel == null) {
            headerViewBinding.tvEnglishLevelAction.text = "开始测试"
            headerViewBinding.tvEnglishLevel.text = "英语能力水平测试"
            headerViewBinding.tvEnglishLevel.setTextColor(getResColor(R.color.color_333))
            hasLanguageLevel = false
        } else {
            headerViewBinding.tvEnglishLevelAction.text = "重新测试"
            headerViewBinding.tvEnglishLevel.text = data.userEntity.languageLevel.name
            headerViewBinding.tvEnglishLevel.setTextColor(getResColor(R.color.color_FF7385))
            hasLanguageLevel = true
        }
    }

    private fun populateUserStudyTarget(data: UserProfileWrapperEntity) {
        // Null-safe access makes a missing user entity or label list count as 0.
        mUserStudyTargetNumber = data.userEntity?.studyTargetLabels?.size ?: 0
        // While the total is unknown the target list is requested, and populateTotalStudyTarget
        // writes the text when it arrives; otherwise the text is written at once.
        if (mTotalStudyTargetNumber == 0) {
            loadStudyTarget()
        } else {
            populateStudyTargetNumber()
        }
    }

    /**
     * Example: groups with 3 and 5 children give 8. A total of 0 keeps the previous total and
     * leaves the text untouched.
     */
    private fun populateTotalStudyTarget(list: List<StudyTargetEntity>) {
        var total = 0
        for (studyTargetEntity in list) {
            total += studyTargetEntity.children?.size ?: 0
        }
        if (total != 0) {
            mTotalStudyTargetNumber = total
            populateStudyTargetNumber()
        }
    }

    private fun populateStudyTargetNumber() {
        // Example: 2 chosen labels out of 8 targets shows "2/8".
        headerViewBinding.tvTargetNumber.text = "$mUserStudyTargetNumber/$mTotalStudyTargetNumber"
    }

    /**
     * Earlier observers are removed first, so repeated loadData calls from pull-to-refresh do not
     * pile up handlers that each populate the header again.
     */
    private fun loadUserProfile() {
        viewModel.myProfileNotifier.removeObservers(this)

        // The cached profile, if any, is shown at once, before the network reply arrives.
        val data = UserManager.getInstance().userProfile.rawData
        if (data != null) {
            populateUserEnglishLevel(data)
            populateUserStudyTarget(data)
        }

        viewModel.myProfileNotifier.observe(this) { tuple ->
            if (tuple.second) {
                // The result is cast without a check; any other type throws ClassCastException. It
                // is then written back to UserManager's cache before populating the header.
                val response = tuple.forth as UserProfileWrapperEntity
                UserManager.getInstance().userProfile.rawData = response
                populateUserEnglishLevel(response)
                populateUserStudyTarget(response)
            }
        }

        viewModel.loadMyProfile(true, true, false)
    }

    /**
     * With showHint false the test screen starts directly; with true a dialog appears, and its
     * confirm calls this method again with false. Cancel does nothing.
     */
    private fun loadDataAndNavigateEnglishLevelTestScreen(showHint: Boolean = true) {
        if (!showHint) {
            startActivity(
                EnglishLevelTestActivity.getLaunchIntent(
                    this@StudyMeActivityV2,
                    null,
                    -1
                )
            )
        } else {
            ConfirmDialog.newInstance(
                "温馨提示",
                "是否进入测试？",
                "OK",
                "Cancel",
                object : ConfirmDialog.OnYesOrNoClickListener {
                    override fun confirm() {
                        loadDataAndNavigateEnglishLevelTestScreen(false)
                    }

                    override fun cancel() {

                    }
                }).show(
                supportFragmentManager,
                ConfirmDialog::class.java.simpleName
            )
        }
    }

    /**
     * Each header counter is built from the entity's fields with a fixed suffix; the daily task
     * shows finished over total.
     */
    private fun populateStudyStatistics(entity: StudyStatisticsEntity) {
        headerViewBinding.tvWishNumber.text = "${entity.studyCartCount}个学习心愿"
        headerViewBinding.tvDailyTaskNumber.text =
            "${entity.dailyTaskFinishCount}/${entity.dailyTaskCount}"
        headerViewBinding.tvCouponNumber.text = "${entity.couponCount}张优惠券"
        headerViewBinding.tvStudyRoomNumber.text = "${entity.studyRoomMemberNum}人已学习"
    }

    private fun populateStudyingCourse(course: CourseEntity?) {
        if (course != null) {
            headerViewBinding.tvCourseName.text = course.name

            val studyProgress = headerViewBinding.studyProgress
            val studyStatistic = course.studyStatus
            // Finished periods default to 0. The total falls back from studyStatus.periodTotal to
            // courseStatistic.periodCount and then to 0.
            val finishedPeriodCount = studyStatistic?.periodStudy ?: 0
            val totalPeriodCount = course.studyStatus?.periodTotal
                ?: course.courseStatistic?.periodCount
                    ?: 0
            studyProgress.max = 100
            // Example: 3 of 12 periods gives 0.25, times max 100, so progress 25. A total of 0
            // gives 0 and avoids dividing by zero.
            val courseStudyProgress: Float =
                if (totalPeriodCount > 0) finishedPeriodCount.toFloat() / totalPeriodCount else 0f
            val progress: Int = (courseStudyProgress * studyProgress.max).toInt()
            // Only the bar is clamped; the text uses the unclamped value, so 15 of 12 shows "125%"
            // while the bar stays full.
            studyProgress.progress = MathUtils.clamp(progress, 0, studyProgress.max)
            headerViewBinding.tvStudyProgress.text = "$progress%"
        } else {
            // A null course resets the name, bar and percentage to the placeholder state.
            headerViewBinding.tvCourseName.text = "查看课程"
            headerViewBinding.studyProgress.progress = 0
            headerViewBinding.tvStudyProgress.text = "0%"
        }
    }

    private fun populateWordTask(task: ReciteWordTaskEntity?) {
        if (task != null) {
            // Works like the course progress, with words in place of periods. Example: 150 of 600
            // words gives 25%. A missing plan or book makes both counts 0 and shows "0/0".
            val plan = task.getPlan()
            val book = plan?.book
            val planStatistic = plan?.planStatistic
            headerViewBinding.tvBookName.text = book?.getName()
            headerViewBinding.tvWordStudyCount.text =
                "${planStatistic?.finishWordCount ?: 0}/${book?.getWordCount() ?: 0}"

            val wordProgress = headerViewBinding.wordProgress
            wordProgress.max = 100
            val finishedWordCount: Float = planStatistic?.finishWordCount?.toFloat() ?: 0f
            val totalWordCount: Float = book?.getWordCount()?.toFloat() ?: 0f
            val wordProgressNumber: Float = if (totalWordCount > 0f) finishedWordCount / totalWordCount else 0f
            val progress: Int = (wordProgressNumber * wordProgress.max).toInt()
            wordProgress.progress = MathUtils.clamp(progress, 0, wordProgress.max)
            headerViewBinding.tvWordProgress.text = "$progress%"
        } else {
            headerViewBinding.tvBookName.text = "制定单词计划"
            headerViewBinding.tvWordStudyCount.text = "0/0"
            headerViewBinding.wordProgress.progress = 0
            headerViewBinding.tvWordProgress.text = "0%"
        }
    }

    /**
     * Visibility is set first, so null hides the card. The style is picked by the first true flag,
     * checked in the order gold, diamond, lifetime; if none is true, the previous images and
     * colors stay.
     */
    private fun setRecommendVipCard(entity: VipCardEntity?) {
        headerViewBinding.clMemberCard.visibility = if (entity == null) View.GONE else View.VISIBLE
        if (entity != null) {
            headerViewBinding.tvMemberCar.text = "升级${entity.name}·${entity.summary}"
            if (entity.isVipGold) {
                headerViewBinding.ivMemberCardBg.setImageResource(R.mipmap.study_gold_member_bg)
                headerViewBinding.ivMemberCardIcon.setImageResource(R.mipmap.study_gold_member_icon)
                headerViewBinding.ivMemberCardArrow.setImageResource(R.mipmap.study_gold_member_arrow)
                headerViewBinding.tvMemberCar.setTextColor(Color.parseColor("#352314"))
                headerViewBinding.tvMemberRight.setTextColor(Color.parseColor("#352314"))
            } else if (entity.isVipDiamond) {
                headerViewBinding.ivMemberCardBg.setImageResource(R.mipmap.study_diamond_member_bg)
                headerViewBinding.ivMemberCardIcon.setImageResource(R.mipmap.study_diamond_member_icon)
                headerViewBinding.ivMemberCardArrow.setImageResource(R.mipmap.study_diamond_member_arrow)
                headerViewBinding.tvMemberCar.setTextColor(Color.parseColor("#2C313A"))
                headerViewBinding.tvMemberRight.setTextColor(Color.parseColor("#2C313A"))
            } else if (entity.isVipLifetime) {
                headerViewBinding.ivMemberCardBg.setImageResource(R.mipmap.study_black_diamond_member_bg)
                headerViewBinding.ivMemberCardIcon.setImageResource(R.mipmap.study_black_diamond_member_icon)
                headerViewBinding.ivMemberCardArrow.setImageResource(R.mipmap.study_black_diamond_member_arrow)
                headerViewBinding.tvMemberCar.setTextColor(Color.parseColor("#FCDAB4"))
                headerViewBinding.tvMemberRight.setTextColor(Color.parseColor("#FCDAB4"))
            }
        }
    }

    /**
     * Gathers the exposure data of the comment list's visible views, including the header since it
     * lives inside the list, and passes it to the helper for reporting.
     */
    private fun trackExposeForViews() {
        StudyStaticsHelper.trackExposeForViews(binding.rvComment.collectExposure())
    }
}
