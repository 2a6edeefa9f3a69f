/*
 * Shows a paged two-column course list with an optional coupon countdown banner above it. loadData
 * asks the view model for 20 items at mPage. Results come back through benefitSuccess or
 * benefitFail. A response whose first value is 0 is treated as a first page: it resets the coupon,
 * clears the list and picks the content, empty or error view. Pull-to-refresh, coupon expiry and
 * the error retry all restart at page 0, while load-more continues from mPage. The countdown is
 * started in setCoupon and stopped when there is no coupon or the screen is destroyed.
 */
package com.bralatec.module_study.activity.course

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.kingja.loadsir.core.LoadService
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.bean.payment.CouponEntity
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.TimeSyncHelper
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.stat.mgr.StatManager
import com.bralatec.lib_common.utils.LoadSirHelper
import com.bralatec.module_study.R
import com.bralatec.module_study.adapter.InvitationCourseAdapter
import com.bralatec.module_study.databinding.StudyActivityWelfareV2Binding
import com.bralatec.module_study.view.CouponCountDownLayout
import com.bralatec.module_study.vm.CourseWelfareViewModel

/**
 * 每日福利课
 */
@Deprecated(message = "改回DailyWelfareActivity了")
class DailyWelfareActivityV2 : BaseActivity<StudyActivityWelfareV2Binding, CourseWelfareViewModel>() {
    /**
     * Next page index to request. It is reset to 0 on refresh and goes up once per non-empty page,
     * so it counts pages received, not items.
     */
    private var mPage: Int = 0
    private var mLoadSir: LoadService<*>? = null
    private val mAdapter: InvitationCourseAdapter by lazy { InvitationCourseAdapter() }

    override fun layoutId(): Int = R.layout.study_activity_welfare_v2

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        StatusBarUtil.setStatusBarTextColor(window, false)
        initCourseList()
        binding.couponCountDownLayout.setOnCountDownListener(object : CouponCountDownLayout.OnCountDownListener{
            override fun onComplete() {
                // When the coupon countdown ends, reload from the first page so both coupon and
                // list are fetched again; the other two callbacks do nothing.
                loadData(true)
            }

            override fun onCancel() {

            }

            override fun onCountDown(time: Long) {

            }

        })
        loadData(true)
    }

    private fun initCourseList() {
        // Must run before the first loadData so the observers have a LoadService to switch between
        // empty, error and content.
        mLoadSir = LoadSirHelper.inject(binding.smartRefreshLayout)
        binding.rvCourse.adapter = mAdapter
        binding.rvCourse.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mAdapter.setWelfareCourse(true)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!AntiShakeHelper.newInstance().checkIfTooFast() && position >= 0) {
                val item = mAdapter.getItem(position)
                RouterStudy.navigateCourseDetailPage(item.id, 19, true)
                StatManager.getInstance(applicationContext).trackEvent("MMMM-2", true, "", "COURSE", item.id)
            }
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            loadData(true)
        }

        binding.smartRefreshLayout.setOnLoadMoreListener {
            loadData(false)
        }
    }

    override fun initViewObservable() {
        viewModel.benefitSuccess.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            // For a first-page response, replace the coupon and clear the old items before
            // appending, so a refresh does not duplicate courses.
            if (it.first == 0) {
                setCoupon(it.second.coupon)
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
            }
            it.second.courses?.let { list ->
                if (list.isNotEmpty()) {
                    mAdapter.addData(list)
                    // Example: after pages 0 and 1 both return items, mPage is 2 and load-more
                    // asks for page 2; an empty page leaves mPage unchanged.
                    mPage++
                }
            }
            // The empty or content view is chosen only for a first page; an empty later page
            // leaves the current view as it is.
            if (it.first == 0) {
                if (it.second.courses.isNullOrEmpty()) {
                    LoadSirHelper.showEmpty(mLoadSir)
                } else {
                    LoadSirHelper.showContent(mLoadSir)
                }
            }
        }
        viewModel.benefitFail.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            // A failure on a later page only stops the loading indicators; a first-page failure
            // shows the error view, whose retry reloads from page 0.
            if (it.first == 0) {
                LoadSirHelper.showError(mLoadSir) {
                    loadData(true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        StatManager.getInstance(applicationContext).trackEventStart("MMMM-1-1")
    }

    override fun onPause() {
        super.onPause()
        StatManager.getInstance(applicationContext).trackEventEnd("MMMM-1-1", true, "", "", "", )
    }

    private fun loadData(refresh: Boolean) {
        if (refresh) {
            mPage = 0
        }
        viewModel.getBenefitCourse(mPage, 20)
    }

    private fun setCoupon(coupon: CouponEntity?) {
        if (coupon == null) {
            binding.couponCountDownLayout.stop()
            binding.flCoupon.visibility = View.GONE
        } else {
            binding.couponCountDownLayout.setCoupon(coupon)
            // Seconds left before expiry on the synced clock; for example, 90,500 ms ahead gives
            // 90, because integer division truncates.
            val time = (coupon.expireTime - TimeSyncHelper.getAdjustCurrentTime()) / 1000
            // An expired coupon, or one under a second from expiry, hides the banner without
            // starting the countdown.
            if (time > 0) {
                binding.couponCountDownLayout.start(time)
                binding.flCoupon.visibility = View.VISIBLE
            } else {
                binding.flCoupon.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown along with the screen, the same stop used when no coupon is present.
        binding.couponCountDownLayout.stop()
    }
}
