/*
 * Loads the user's word statistics, then builds two tabs, learned and favourite. Each tab has its
 * count in the title, and its LearnedOrFavWordsFragment is given the same count. The pager is set
 * up only once the statistic arrives; a failure shows the error page, whose retry loads again.
 */
package com.bralatec.module_study.activity.word

import android.os.Bundle
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.bean.statistic.StudyWordPlanStatisticEntity
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.common.adapter.ViewPagerFmAdapter
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.StudyActivityMyWordsBinding
import com.bralatec.module_study.fragment.LearnedOrFavWordsFragment
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 我的单词 (/study/my-word): the words learned and the favourite words, each tab with its count.
 */
class MyWordsActivity : BaseStateActivity<StudyActivityMyWordsBinding, BaseViewModel>() {

    override fun layoutId(): Int = R.layout.study_activity_my_words

    override fun initView(savedInstanceState: Bundle?) {
        binding.widgetTopBar.centerTitleView.text = "我的单词"
        binding.widgetTopBar.setOnBackClickListener { finish() }
        loadCounts()
    }

    override fun onPageErrorRetryClick() {
        loadCounts()
    }

    private fun loadCounts() {
        // The loading page covers the tabs until the statistic returns.
        showPageLoading()
        viewModel.addSubscribe(viewModel.model.getMyWordsStatistic()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showPageContent()
                populate(it)
            }, { showPageError(ExceptionHandel.handleException(it).msg) }))
    }

    private fun populate(statistic: StudyWordPlanStatisticEntity) {
        // For example, 120 finished and 8 liked words give the titles "已学习 120" and "已收藏 8".
        val tabs = listOf("已学习 ${statistic.finishWordCount}", "已收藏 ${statistic.likeWordCount}")
        // Index 0 is learned and 1 is favourite, in the same order as the tab titles.
        val fragments = listOf(
            LearnedOrFavWordsFragment.newInstant(0, statistic.finishWordCount),
            LearnedOrFavWordsFragment.newInstant(1, statistic.likeWordCount)
        )
        // Each successful load sets a new adapter, replacing any pages shown before.
        binding.viewPager.adapter = ViewPagerFmAdapter(supportFragmentManager, lifecycle, fragments)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = tabs[position] }.attach()
    }
}
