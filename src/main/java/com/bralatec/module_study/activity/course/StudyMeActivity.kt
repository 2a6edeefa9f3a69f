/*
 * Builds a study dashboard: a pull-to-refresh list of study-target comments, with a header row
 * showing study statistics, the current course, the word-recitation task, shortcut tiles and a
 * recommended membership card. loadData fires five view-model requests, and the observers
 * registered in initViewObservable send each result into a populate method that writes into
 * headerViewBinding or the adapter. Each result is read as a tuple: second is treated as the
 * success flag, forth as the payload and fifth as the error. initView must inflate the header
 * before loading, because every populate method writes into the lateinit header binding. Exposure
 * tracking runs shortly after the comments load and again whenever a scroll that actually moved
 * the list comes to rest.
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
import com.bralatec.lib_base.bean.member.VipCardEntity
import com.bralatec.lib_base.bean.statistic.ExposureEntity
import com.bralatec.lib_base.bean.statistic.StudyStatisticsEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.ReciteWordTaskEntity
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.router.RouterUserCenter
import com.bralatec.lib_common.utils.collectExposure
import com.bralatec.lib_common.utils.setExposureTag
import com.bralatec.module_study.R
import com.bralatec.module_study.adapter.StudyTargetCommentAdapter
import com.bralatec.module_study.databinding.StudyActivityStudyMeBinding
import com.bralatec.module_study.databinding.StudyLayoutStudyMeHeaderBinding
import com.bralatec.module_study.helper.StudyStaticsHelper
import com.bralatec.module_study.vm.StudyMeViewModel

@Deprecated("")
class StudyMeActivity : BaseStateActivity<StudyActivityStudyMeBinding, StudyMeViewModel>() {
    /**
     * Holds the comment rows, and also the header view that initHeader adds above them.
     */
    private val mAdapter: StudyTargetCommentAdapter by lazy {
        StudyTargetCommentAdapter()
    }
    /**
     * Assigned only in initHeader. Any observer that fires before then would throw, so initView
     * calls initHeader before loadData.
     */
    private lateinit var headerViewBinding: StudyLayoutStudyMeHeaderBinding
    /**
     * Set when a scroll moves the list vertically and cleared once scrolling goes idle. A touch
     * that ends without moving the list therefore never triggers exposure tracking.
     */
    private var mScrolling = false

    override fun layoutId(): Int {
        return R.layout.study_activity_study_me
    }

    /**
     * Loading and error states are drawn over the refresh layout, which wraps the list and its
     * header.
     */
    override fun getLoadingUiRoot(): View {
        return binding.smartRefreshLayout
    }

    /**
     * Order matters here: the adapter is attached before initHeader adds the header to it, and the
     * header exists before loadData can deliver results.
     */
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        StatusBarUtil.setStatusBarTextColor(window, true)
        initCommentList()
        initHeader()
        loadData()
    }

    override fun initViewObservable() {
        viewModel.observeLoadTopStudyTargetComments(this) {
            // The refresh indicator is closed on both success and failure, so a failed
            // pull-to-refresh does not keep spinning.
            binding.smartRefreshLayout.closeHeaderOrFooter()

            if (it.second!!) {
                showPageContent()
                // A null or empty payload clears the current rows instead of keeping stale ones,
                // and the comment title is then hidden.
                if (it.forth == null || it.forth!!.isEmpty()) {
                    mAdapter.data.clear()
                } else {
                    mAdapter.data = it.forth!!
                }

                headerViewBinding.clCommentTitle.visibility =
                    if (mAdapter.data.isEmpty()) View.GONE else View.VISIBLE
                mAdapter.notifyDataSetChanged()

                // Exposure is collected 500 ms later so that newly bound rows are laid out first.
                // isUiActive skips this if the screen has gone inactive in the meantime.
                binding.rvComment.postDelayed({
                    if (isUiActive()) {
                        trackExposeForViews()
                    }
                }, 500)
            } else {
                // A failure shows the error page only when no comments are on screen. Its retry
                // calls loadData, which reissues all five requests, not just the comments request.
                if (mAdapter.data.isEmpty()) {
                    showPageError("") {
                        loadData()
                    }
                }
            }
        }

        viewModel.observeLoadStudyStatistic(this) {
            // On failure nothing is written, so the header keeps the previous statistics text.
            if (it.second!!) {
                populateStudyStatistics(it.forth!!)
            }
        }

        viewModel.observeStudyingCourse(this) {
            if (it.second!!) {
                // Only the first course in the list is shown. An empty or null list switches the
                // header to the select-course placeholder.
                if (it.forth == null || it.forth!!.isEmpty()) {
                    populateStudyingCourse(null)
                } else {
                    val first = it.forth!!.get(0)
                    populateStudyingCourse(first)
                }
            }
        }

        viewModel.observeWordTasks(this) {
            if (it.second!!) {
                populateWordTask(it.forth)
            } else if(ErrorHandler.isInterestedBusinessError(it.fifth, 7307)){
                populateWordTask(null)
            }
        }

        viewModel.observeVipCardRecommend(this) {
            if (it.second!!) {
                setRecommendVipCard(it.forth)
            } else if (it.fifth.isBusinessDataNullError) {
                setRecommendVipCard(null)
            }
        }
    }

    /**
     * userRefresh is passed only to the statistics and comments requests; the course, word-task
     * and card requests take no flag.
     */
    private fun loadData(userRefresh: Boolean = false) {
        loadStudyStatistic(userRefresh)
        getStudyingCourse()
        getWordTasks()
        loadVipCardRecommend()
        viewModel.loadStudyTargetComments(userRefresh, true)
    }

    /**
     * Refreshes the four header sections each time the screen returns to the front. The comment
     * list is reloaded only by loadData.
     */
    override fun onResume() {
        super.onResume()
        loadStudyStatistic()
        getStudyingCourse()
        getWordTasks()
        loadVipCardRecommend()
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

    private fun initCommentList() {
        // Load-more is off, so the list holds only the first batch returned. Pull-to-refresh
        // reloads everything with userRefresh set to true.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener {
            loadData(true)
        }

        binding.rvComment.apply {
            layoutManager = LinearLayoutManager(this@StudyMeActivity)
            adapter = mAdapter
        }

        binding.rvComment.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (mScrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackExposeForViews()
                    mScrolling = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!mScrolling && dy != 0) {
                    mScrolling = true
                }
            }
        })

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(AntiShakeHelper.newInstance().checkIfTooFast()){
                return@setOnItemChildClickListener
            }

            val item = mAdapter.getItem(position)
            //点击头像，昵称，评论内容，进入课程
            when (view.id) {
                R.id.iv_study_target_comment_user_avatar,
                R.id.iv_study_target_comment_user_name,
                R.id.tv_study_target_comment_text -> {
                    // studyTarget is optional, so the label id passed to StudyingActivity can be
                    // null here. Event 115 is tracked either way.
                    val targetLabelId = item.studyTarget?.studyTargetLabelId
                    startActivity(
                        StudyingActivity.getLaunchIntentForStudyTarget(
                            this@StudyMeActivity,
                            targetLabelId,
                            true
                        )
                    )
                    StudyStaticsHelper.trackClickEvent(115)
                }

                R.id.tv_study_target_container -> {
                    //点击学习话题标签，进入话题页面
                    item.studyTarget?.let { target ->
                        target.studyTargetLabelId?.let {
                            RouterStudy.navigateStudyTarget(
                                it,
                                49
                            )
                            StudyStaticsHelper.trackClickEvent(115)
                        }
                    }
                }
            }
        }
    }

    private fun initHeader() {
        // rvComment is given as the parent only so the layout params resolve; the view is not
        // attached to it. addHeaderView places it above the comment rows.
        headerViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.study_layout_study_me_header, binding.rvComment, false
        )
        mAdapter.addHeaderView(headerViewBinding.root)

        // All eight views share one debounce window. Only the first six receive exposure tags
        // below, so the two membership views are never reported as exposed.
        val trackList = listOf<View>(
            headerViewBinding.clStudying,
            headerViewBinding.clStudyRoom,
            headerViewBinding.clDailyTask,
            headerViewBinding.clWordStudy,
            headerViewBinding.clCoupon,
            headerViewBinding.clWish,
            headerViewBinding.tvMemberRight,
            headerViewBinding.ivMemberCardArrow
        )
        headerViewBinding.clStudying.setExposureTag(ExposureEntity(109))
        headerViewBinding.clStudyRoom.setExposureTag(ExposureEntity(108))
        headerViewBinding.clDailyTask.setExposureTag(ExposureEntity(110))
        headerViewBinding.clWordStudy.setExposureTag(ExposureEntity(106))
        headerViewBinding.clCoupon.setExposureTag(ExposureEntity(111))
        headerViewBinding.clWish.setExposureTag(ExposureEntity(113))
        //快速多次点击时，根据每个item在一个时间段内只响应一次点击事件的原理，
        //取出已设置了监听器的所有item，把所有item允许点击的时间都设置为当前时间+一个时间段（在此设置的是600毫秒），
        //这样在这一个时间段内就没有任何item能够响应点击事件了，等这个时间段过后，所有item允许点击，再重新设置一遍时间
        ClickUtils.applyGlobalDebouncing(trackList.toTypedArray(), 600) { v ->
            //学习中
            when (v) {
                // v is matched by identity against each header view, and each branch tracks the
                // same id used for that view's exposure tag.
                headerViewBinding.clStudying -> {
                    RouteCenter.navigate("/study/studying")
                    StudyStaticsHelper.trackClickEvent(109)
                }

                //自习室
                headerViewBinding.clStudyRoom -> {
                    RouteCenter.navigate("/study/study-rooms")
                    StudyStaticsHelper.trackClickEvent(108)
                }

                //每日任务
                headerViewBinding.clDailyTask -> {
                    RouterUserCenter.navigateTaskScreen(2)
                    StudyStaticsHelper.trackClickEvent(110)
                }

                //AI单词
                headerViewBinding.clWordStudy -> {
                    RouteCenter.navigate("/study/recite-words")
                    StudyStaticsHelper.trackClickEvent(106)
                }

                //优惠券
                headerViewBinding.clCoupon -> {
                    RouteCenter.navigate("/user/coupons/home")
                    StudyStaticsHelper.trackClickEvent(111)
                }

                //学习心愿
                headerViewBinding.clWish -> {
                    RouteCenter.navigate("/study/course-cart")
                    StudyStaticsHelper.trackClickEvent(113)
                }

                // The membership views navigate but record no click event.
                headerViewBinding.tvMemberRight, headerViewBinding.ivMemberCardArrow -> {
                    RouterStudy.navigateMemberEquityPage(63)
                }
            }
        }
    }

    private fun populateStudyStatistics(entity: StudyStatisticsEntity) {
        headerViewBinding.tvWishNumber.text = "${entity.studyCartCount}个学习心愿"
        // Shown as finished over total, e.g. 3 finished of 5 tasks gives "3/5".
        headerViewBinding.tvDailyTaskNumber.text =
            "${entity.dailyTaskFinishCount}/${entity.dailyTaskCount}"
        headerViewBinding.tvCouponNumber.text = "${entity.couponCount}张优惠券"
        headerViewBinding.tvStudyRoomNumber.text = "${entity.studyRoomMemberNum}人已学习"
    }

    private fun populateStudyingCourse(courseEntity: CourseEntity?) {
        // A null course shows the select-course placeholder and hides the course details; a
        // non-null course does the reverse.
        headerViewBinding.gCourseInfo.visibility =
            if (courseEntity == null) View.GONE else View.VISIBLE
        headerViewBinding.flSelectCourse.visibility =
            if (courseEntity == null) View.VISIBLE else View.GONE

        courseEntity?.let { course ->
            headerViewBinding.tvCourseName.text = course.name

            val progress = headerViewBinding.studyProgress
            val completeCount = course.studyStatus?.periodStudy ?: 0
            // The total comes from studyStatus.periodTotal whenever studyStatus exists, even if
            // that value is null (then 0). Only when studyStatus is missing does it fall back to
            // courseStatistic.periodCount.
            val courseTotal = if (course.studyStatus != null) {
                course.studyStatus?.periodTotal ?: 0
            } else {
                course.courseStatistic?.periodCount ?: 0
            }

            progress.max = 100
            // Example: 5 of 20 periods gives 0.25 × 100 = 25, shown as "25%". A total of 0 or less
            // yields 0 instead of dividing by zero.
            val newProgress = (if (courseTotal <= 0) 0f else (completeCount / courseTotal.toFloat())) * progress.max
            val truncatedProgress = newProgress.toInt()
            // Only the bar is clamped. With 25 of 20 periods the bar shows 100 while the text
            // reads "125%".
            progress.progress = MathUtils.clamp(truncatedProgress, 0, progress.max)
            headerViewBinding.tvStudyProgress.text = "${truncatedProgress}%"
        }
    }

    private fun populateWordTask(taskEntity: ReciteWordTaskEntity?) {
        // Same placeholder swap as the course section: a null task shows the word-plan
        // placeholder.
        headerViewBinding.gBookInfo.visibility =
            if (taskEntity == null) View.GONE else View.VISIBLE
        headerViewBinding.flWordPlan.visibility =
            if (taskEntity == null) View.VISIBLE else View.GONE

        taskEntity?.let { task ->
            val plan = task.plan
            val book = plan?.book
            val planStatistic = plan?.planStatistic

            headerViewBinding.tvBookName.text = book?.name
            // Missing plan, book or statistic values fall back to 0, so a task without a book
            // reads "0/0" and its book name is cleared.
            headerViewBinding.tvWordProgress.text = "${planStatistic?.finishWordCount ?: 0}/${book?.wordCount ?: 0}"

            val progress = headerViewBinding.wordProgress
            progress.max = 100

            // Example: 30 of 120 words gives 0.25 × 100 = 25. A null book or a word count of 0
            // gives 0, and the result is clamped to 0..100 before it is set on the bar.
            val newProgress = ((if(book != null && book.wordCount > 0) (planStatistic?.finishWordCount?.toFloat() ?: 0f) / book.wordCount.toFloat() else 0f) * progress.max).toInt()
            progress.progress = MathUtils.clamp(newProgress, 0,progress.max)
        }
    }

    private fun setRecommendVipCard(entity: VipCardEntity?) {
        // The card is hidden for null. A non-null entity gets its title built from its name and
        // summary.
        headerViewBinding.clMemberCard.visibility = if (entity == null) View.GONE else View.VISIBLE

        if (entity != null) {
            headerViewBinding.tvMemberCar.text = "升级${entity.name}·${entity.summary}"
        }

        // Types 1, 2 and 3 select the gold, diamond and black-diamond artwork and text colours. A
        // null entity or any other type matches no branch, so the previous images and colours stay
        // in place.
        when (entity?.type) {
            1 -> {
                headerViewBinding.ivMemberCardBg.setImageResource(R.mipmap.study_gold_member_bg)
                headerViewBinding.ivMemberCardIcon.setImageResource(R.mipmap.study_gold_member_icon)
                headerViewBinding.ivMemberCardArrow.setImageResource(R.mipmap.study_gold_member_arrow)
                headerViewBinding.tvMemberCar.setTextColor(Color.parseColor("#352314"))
                headerViewBinding.tvMemberRight.setTextColor(Color.parseColor("#352314"))
            }

            2 -> {
                headerViewBinding.ivMemberCardBg.setImageResource(R.mipmap.study_diamond_member_bg)
                headerViewBinding.ivMemberCardIcon.setImageResource(R.mipmap.study_diamond_member_icon)
                headerViewBinding.ivMemberCardArrow.setImageResource(R.mipmap.study_diamond_member_arrow)
                headerViewBinding.tvMemberCar.setTextColor(Color.parseColor("#2C313A"))
                headerViewBinding.tvMemberRight.setTextColor(Color.parseColor("#2C313A"))
            }

            3 -> {
                headerViewBinding.ivMemberCardBg.setImageResource(R.mipmap.study_black_diamond_member_bg)
                headerViewBinding.ivMemberCardIcon.setImageResource(R.mipmap.study_black_diamond_member_icon)
                headerViewBinding.ivMemberCardArrow.setImageResource(R.mipmap.study_black_diamond_member_arrow)
                headerViewBinding.tvMemberCar.setTextColor(Color.parseColor("#FCDAB4"))
                headerViewBinding.tvMemberRight.setTextColor(Color.parseColor("#FCDAB4"))
            }
        }
    }

    private fun trackExposeForViews() {
        // Exposure is collected from rvComment. The header is a child of that list, so the tagged
        // header tiles are collected together with the comment rows.
        val list = binding.rvComment.collectExposure()
        StudyStaticsHelper.trackExposeForViews(list)
    }
}
