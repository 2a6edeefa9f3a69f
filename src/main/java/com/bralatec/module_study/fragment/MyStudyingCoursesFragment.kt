/*
 * Loads the user's recent study courses through MyStudyingViewModel and hands each result to
 * StudyCourseHistoryDataHelper, which owns the list rows. The first load starts from lazyData
 * behind the loading state. Pull-to-refresh and load-more send the same request with a different
 * first argument, and one observer handles every outcome.
 */
package com.bralatec.module_study.fragment

import android.os.Bundle
import com.bralatec.lib_common.base.BaseStateFragment
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.StudyFragmentMyStudyingBinding
import com.bralatec.module_study.fragment.data.StudyCourseHistoryDataHelper
import com.bralatec.module_study.vm.MyStudyingViewModel

/**
 * The courses the user is studying, most recently studied first; pull to refresh, scroll for more.
 */
class MyStudyingCoursesFragment : BaseStateFragment<StudyFragmentMyStudyingBinding, MyStudyingViewModel>() {
    private val helper = StudyCourseHistoryDataHelper()

    override fun layoutId() = R.layout.study_fragment_my_studying

    override fun initView(savedInstanceState: Bundle?) {
        helper.init(binding.recyclerView)
        binding.smartRefreshLayout.setOnRefreshListener { viewModel.loadRecentStudyCourses(true, null, null) }
        binding.smartRefreshLayout.setOnLoadMoreListener { viewModel.loadRecentStudyCourses(false, null, null) }
        viewModel.observeLoadRecentStudyCourses(viewLifecycleOwner) { result ->
            binding.smartRefreshLayout.closeHeaderOrFooter()
            if (!result.second) {
                // Only a failure with requestAction 1 replaces the page with the error state;
                // other failures keep the rows already shown.
                if (result.third.requestAction == 1) showPageError(null, null)
                return@observeLoadRecentStudyCourses
            }
            // Any requestAction other than 0 replaces the rows; 0 appends them.
            val reload = result.third.requestAction != 0
            helper.appendHistoryCourseItems(result.forth, reload)
            // The empty state shows only when a reload returns nothing; an empty appended page
            // keeps the existing rows.
            if (reload && result.forth.isNullOrEmpty()) showPageEmpty("还没有正在学习的课程") else showPageContent()
        }
    }

    override fun lazyData() {
        super.lazyData()
        showPageLoading(null)
        viewModel.loadRecentStudyCourses(true, null, null)
    }

    override fun onPageErrorRetryClick() {
        super.onPageErrorRetryClick()
        lazyData()
    }

    companion object {
        @JvmStatic
        fun newInstance() = MyStudyingCoursesFragment()
    }
}
