/*
 * load asks CourseWelfareViewModel for a page of 20 courses, starting from the page counter.
 * benefitSuccess appends each page. For a result whose first value is 0, it first clears the list
 * and resets the coupon countdown. The countdown reaching zero triggers a refresh, and the refresh
 * layout's header or footer is closed on success or failure.
 */
package com.bralatec.module_study.activity.course

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.util.TimeSyncHelper
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.module_study.R
import com.bralatec.module_study.adapter.InvitationCourseAdapter
import com.bralatec.module_study.databinding.StudyActivityWelfareV2Binding
import com.bralatec.module_study.view.CouponCountDownLayout
import com.bralatec.module_study.vm.CourseWelfareViewModel

/**
 * Daily welfare courses (/study/daily-welfare), free to take, two a row a page at a time, with
 * the welfare coupon while it lasts; a course opens its detail page.
 */
class DailyWelfareActivity : BaseActivity<StudyActivityWelfareV2Binding, CourseWelfareViewModel>() {

    /**
     * Next page to request; it advances only when a page brings courses, so an empty page is asked
     * for again on the next load more.
     */
    private var page = 0
    private val adapter = InvitationCourseAdapter()

    override fun layoutId() = R.layout.study_activity_welfare_v2

    override fun initView(savedInstanceState: Bundle?) {
        adapter.setWelfareCourse(true)
        binding.rvCourse.layoutManager = GridLayoutManager(this, 2)
        binding.rvCourse.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            RouterStudy.navigateCourseDetailPage(adapter.getItem(position).id, 19, true)
        }
        // Pull-to-refresh restarts at page 0; load more continues from the page counter.
        binding.smartRefreshLayout.setOnRefreshListener { load(true) }
        binding.smartRefreshLayout.setOnLoadMoreListener { load(false) }
        binding.couponCountDownLayout.setOnCountDownListener(object : CouponCountDownLayout.OnCountDownListener {
            override fun onComplete() = load(true)
            override fun onCancel() {}
            override fun onCountDown(time: Long) {}
        })
        load(true)
    }

    override fun initViewObservable() {
        viewModel.benefitSuccess.observe(this) {
            binding.smartRefreshLayout.closeHeaderOrFooter()
            val coupon = it.second.coupon
            if (it.first == 0) {
                adapter.setList(null)
                // Seconds left on the coupon by the synced clock, e.g. an expiry 90 000 ms ahead
                // gives 90; no coupon, or an expired one, gives 0 or less, which hides the coupon
                // and stops the countdown.
                val seconds = if (coupon == null) 0 else (coupon.expireTime - TimeSyncHelper.getAdjustCurrentTime()) / 1000
                binding.flCoupon.visibility = if (seconds > 0) View.VISIBLE else View.GONE
                binding.couponCountDownLayout.setCoupon(coupon)
                if (seconds > 0) binding.couponCountDownLayout.start(seconds) else binding.couponCountDownLayout.stop()
            }
            val courses = it.second.courses.orEmpty()
            if (courses.isNotEmpty()) {
                adapter.addData(courses)
                page++
            }
        }
        viewModel.benefitFail.observe(this) { binding.smartRefreshLayout.closeHeaderOrFooter() }
    }

    private fun load(refresh: Boolean) {
        if (refresh) page = 0
        viewModel.getBenefitCourse(page, 20)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.couponCountDownLayout.stop()
    }
}
