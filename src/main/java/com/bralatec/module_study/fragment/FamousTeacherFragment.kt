/*
 * loadData fires five view-model requests, and each result observer stores its piece and rebuilds
 * the rows through updateItems. Rows therefore appear as results come in, in any order. The rows
 * are built in the shared FamousTeacherHelper.items list, and the adapter gets a copy.
 * Pull-to-refresh and the "order_payment_finish" event both call loadData again. A scroll listener
 * reports when scrolling starts and stops. Clicks on children and courses are dropped when too
 * fast, tracked and then routed.
 */
package com.bralatec.module_study.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.bean.statistic.StudyStatisticsEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.FamousTeacherMultiItemEntity
import com.bralatec.lib_base.bean.study.ReciteWordTaskEntity
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.module_study.R
import com.bralatec.module_study.activity.camp.OralCampWebActivity
import com.bralatec.module_study.adapter.FamousTeacherAdapter
import com.bralatec.module_study.databinding.StudyGuideFragmentBinding
import com.bralatec.module_study.helper.FamousTeacherHelper
import com.bralatec.module_study.helper.StudyStaticsHelper
import com.bralatec.module_study.vm.StudyGuideViewModel

/**
 * The famous-teacher page of the older study guide: FamousTeacherAdapter's rows that the backend
 * serves (welfare and gold medal courses, my study, the module entries, recommended courses), in
 * the adapter's order; it tells its listener when its list starts and stops scrolling.
 */
@Deprecated("")
class FamousTeacherFragment : BaseFragment<StudyGuideFragmentBinding, StudyGuideViewModel>() {

    private val mAdapter by lazy { FamousTeacherAdapter() }
    /**
     * The flag makes the listener fire once when scrolling starts and once when it stops, not on
     * every scroll step.
     */
    private var mIsScrolling = false
    private var mOnScrollChangeListener: ((isScrolling: Boolean) -> Unit)? = null
    private var mWelfareCourses: List<CourseEntity>? = null
    private var mGoldMedalCourses: List<CourseEntity>? = null
    private var mRecommendCourses: List<CourseEntity>? = null
    private var mStatistic: StudyStatisticsEntity? = null
    private var mWordTask: ReciteWordTaskEntity? = null

    override fun layoutId() = R.layout.study_guide_fragment

    override fun initView(savedInstanceState: Bundle?) {
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadData() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Stopping is reported only when a scroll was reported first and the list has come
                // to rest.
                if (mIsScrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mIsScrolling = false
                    mOnScrollChangeListener?.invoke(false)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only vertical movement counts; a scroll with dy of 0 does not start the state.
                if (!mIsScrolling && dy != 0) {
                    mIsScrolling = true
                    mOnScrollChangeListener?.invoke(true)
                }
            }
        })
        mAdapter.setOnItemChildClickListener { _, view, _ ->
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.btnWelfareMore -> {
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
                    StudyStaticsHelper.trackClickEvent(104)
                    RouteCenter.navigate("/study/beginner-level")
                }
                R.id.btnStudyMore -> RouteCenter.navigate("/study/study-me")
            }
        }
        mAdapter.setOnCourseClickListener { type, _, course, _ ->
            if (course == null || AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnCourseClickListener
            }
            // The row type picks the tracking id: 35 (welfare) gives 103, 40 (gold medal) gives
            // 116, 80 (recommended) gives 105, and any other gives -1.
            StudyStaticsHelper.trackCourseClickEvent(when (type) { 40 -> 116; 35 -> 103; 80 -> 105; else -> -1 }, course.id)
            // The same row types pick the number passed to the detail page: 35 gives 19, 40 gives
            // 50, 80 gives 21, and any other gives 100.
            RouterStudy.navigateCourseDetailPage(course.id, when (type) { 40 -> 50; 35 -> 19; 80 -> 21; else -> 100 }, false)
        }
        loadData()
    }

    override fun initViewObservable() {
        // These observers use the fragment as owner rather than its view lifecycle.
        viewModel.welfareCoursesSuccess.observe(this) { mWelfareCourses = it; updateItems() }
        viewModel.goldMedalCoursesSuccess.observe(this) { mGoldMedalCourses = it; updateItems() }
        viewModel.studyStatisticSuccess.observe(this) { mStatistic = it; updateItems() }
        viewModel.observeWordTasks(this) {
            // Word task results are used only when second is true; otherwise the earlier mWordTask
            // is kept.
            if (it.second == true) {
                mWordTask = it.forth
                updateItems()
            }
        }
        viewModel.recommendCoursesSuccess.observe(this) {
            // Only the recommended courses end the refresh indicator, on success or failure, so it
            // can stop before the other four results arrive.
            binding.refreshLayout.finishRefresh()
            mRecommendCourses = it
            updateItems()
        }
        viewModel.recommendCoursesFail.observe(this) { binding.refreshLayout.finishRefresh() }
        LiveEventBus.get<Any>("order_payment_finish").observe(this) { loadData() }
    }

    private fun loadData() {
        viewModel.getWelfareCourses(0, 10)
        viewModel.getGoldMedalCourses()
        viewModel.getStudyStatistic()
        viewModel.getWordTasks()
        viewModel.getRecommendCourses(0, 10)
    }

    /** Rows with nothing to show are left out; the gold medal row keeps its expanded state. */
    private fun updateItems() {
        // The expanded state is read from the old gold medal row before the list is cleared, so a
        // rebuild keeps it. It is false when no such row exists.
        val expanded = FamousTeacherHelper.findForType(40)?.extra ?: false
        val items = FamousTeacherHelper.items
        items.clear()
        // Example: with no welfare courses, 3 gold medal courses and no recommendations, the rows
        // are 40, 50 and 65.
        mWelfareCourses?.takeIf { it.isNotEmpty() }?.let { items.add(FamousTeacherMultiItemEntity(35, it)) }
        mGoldMedalCourses?.takeIf { it.isNotEmpty() }?.let {
            items.add(FamousTeacherMultiItemEntity(40, it).apply { extra = expanded })
        }
        // Rows 50 and 65 are always added, even while the statistics and word task are still null.
        items.add(FamousTeacherMultiItemEntity(50, Tuple2(mStatistic, mWordTask)))
        items.add(FamousTeacherMultiItemEntity(65, null))
        mRecommendCourses?.takeIf { it.isNotEmpty() }?.let { items.add(FamousTeacherMultiItemEntity(80, it)) }
        // A copy is handed over, so clearing the shared list later does not empty the adapter's
        // data.
        mAdapter.setList(items.toList())
    }

    fun setOnScrollChangeListener(l: ((isScrolling: Boolean) -> Unit)?) {
        mOnScrollChangeListener = l
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared list, so the next view starts without rows or an expanded state from
        // this one.
        FamousTeacherHelper.items.clear()
    }
}
