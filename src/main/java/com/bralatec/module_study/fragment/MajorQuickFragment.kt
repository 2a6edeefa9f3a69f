/*
 * Lists major course categories in a RecyclerView with pull-to-refresh, loading them through
 * getMajorCourses on the view model. The success notifier replaces the adapter data and picks the
 * content or empty state. The error notifier shows an error page with a retry action only when no
 * list is on screen. A payment-finished bus event also triggers a reload. Scroll listeners report
 * when scrolling starts and stops to an optional host callback, and the list is exposed to the
 * assistant host.
 */
package com.bralatec.module_study.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralatec.lib_base.bean.study.CategoryCourseEntity
import com.bralatec.lib_base.common.assistant.AssistantViewHostContainer
import com.bralatec.lib_common.base.BaseStateFragment
import com.bralatec.module_study.R
import com.bralatec.module_study.activity.majorQuick.MajorQuickCategoryActivityV2
import com.bralatec.module_study.adapter.MajorQuickAdapter
import com.bralatec.module_study.databinding.StudyFragmentMajorQuickBinding
import com.bralatec.module_study.vm.CourseClassifyViewModel

@Deprecated("")
class MajorQuickFragment : BaseStateFragment<StudyFragmentMajorQuickBinding, CourseClassifyViewModel>(), AssistantViewHostContainer {

    private val mAdapter: MajorQuickAdapter by lazy { MajorQuickAdapter() }
    /**
     * Lets the callback fire only on changes: a drag reports true on the first onScrolled with
     * nonzero dy, ignores later ones, then reports false once on SCROLL_STATE_IDLE.
     */
    private var mIsScrolling = false
    private var mOnScrollChangeListener: ((isScrolling: Boolean) -> Unit)? = null

    override fun layoutId() = R.layout.study_fragment_major_quick

    override fun initView(savedInstanceState: Bundle?) {
        initClassify()
        loadData()
    }

    override fun initViewObservable() {
        viewModel.majorCourseSuccessNotifier
            .observe(this, Observer {
                // Ends the refresh animation on both success and error, so a pull-to-refresh never
                // stays spinning.
                binding.smartRefreshLayout.closeHeaderOrFooter()
                // Replaces the whole list and redraws every row; a reload does not append.
                mAdapter.data = it as MutableList<CategoryCourseEntity>
                mAdapter.notifyDataSetChanged()
                if (mAdapter.data.isEmpty()) {
                    showPageEmpty("")
                } else showPageContent()
            })

        viewModel.majorCourseErrorNotifier.observe(this) {
            binding.smartRefreshLayout.closeHeaderOrFooter()
            // When rows are already shown, the error is ignored and the old list stays visible.
            if (mAdapter.data.isEmpty()) {
                showPageError("") {
                    showPageLoading(null)
                    loadData()
                }
            }

        }

        // Reloads the categories after an order payment finishes, for as long as this fragment is
        // the lifecycle owner.
        LiveEventBus.get<Any>("order_payment_finish").observe(this) {
            loadData()
        }
    }


    private fun initClassify() {
        // Only pull-to-refresh is enabled because the full list comes from one request.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener {
            loadData()
        }
        binding.rvClassify.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (mIsScrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mIsScrolling = false
                        mOnScrollChangeListener?.invoke(mIsScrolling)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only vertical movement counts; dx is ignored for this vertical list.
                    if (!mIsScrolling && dy != 0) {
                        mIsScrolling = true
                        mOnScrollChangeListener?.invoke(mIsScrolling)
                    }
                }
            })
            mAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.btnMore) {
                    this@MajorQuickFragment.context?.let {
                        startActivity(MajorQuickCategoryActivityV2.getLaunchIntent(it, position))
                    }
                }
            }
        }
    }

    private fun loadData() {
        viewModel.getMajorCourses()
    }

    fun setOnScrollChangeListener(l: ((isScrolling: Boolean) -> Unit)?) {
        this.mOnScrollChangeListener = l
    }

    override fun getScrollingRecyclerView(): RecyclerView? {
        return binding?.rvClassify
    }
}
