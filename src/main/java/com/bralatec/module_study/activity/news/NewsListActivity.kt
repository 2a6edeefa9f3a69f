/*
 * Pages articles from the repository into a refreshable list, ten at a time. load(true) fetches
 * page 0 and replaces the list; load(false) fetches the page after mPage and appends it. mPage
 * moves only on success, so a failed load-more asks for the same page the next time. The page
 * state shows loading first, then content, an empty message, or an error whose retry reloads from
 * the start.
 */
package com.bralatec.module_study.activity.news

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.module_study.R
import com.bralatec.module_study.adapter.NewsAdapter
import com.bralatec.module_study.databinding.StudyActivityNewsListBinding
import com.rxjava.rxlife.RxLife

/**
 * Published articles, newest first, ten a page; an article opens its detail.
 */
class NewsListActivity : BaseStateActivity<StudyActivityNewsListBinding, BaseViewModel>() {
    private val mAdapter = NewsAdapter(true)
    /**
     * Index of the last page loaded successfully; pages count from 0.
     */
    private var mPage = 0

    override fun layoutId() = R.layout.study_activity_news_list

    override fun getLoadingUiRoot(): View = binding.flContent

    override fun initView(savedInstanceState: Bundle?) {
        binding.widgetTopBar.centerTitleView.text = "英语资讯"
        binding.rvNews.layoutManager = LinearLayoutManager(this)
        binding.rvNews.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(NewsDetailsActivity.getLaunchIntent(this, mAdapter.getItem(position).id ?: ""))
        }
        binding.flTop.setOnClickListener { binding.rvNews.scrollToPosition(0) }
        binding.smartRefreshLayout.setOnRefreshListener { load(true) }
        binding.smartRefreshLayout.setOnLoadMoreListener { load(false) }
        showPageLoading(null)
        load(true)
    }

    private fun load(refresh: Boolean) {
        // After pages 0 and 1 have loaded (mPage is 1), a load-more asks for page 2.
        val page = if (refresh) 0 else mPage + 1
        Injection.getDataRepository().getNewsList(page, PAGE_SIZE).to(RxLife.toMain(this)).subscribe({ list ->
            mPage = page
            binding.smartRefreshLayout.finishRefresh()
            // A short page, such as 7 of 10, marks that there is nothing more to load.
            binding.smartRefreshLayout.finishLoadMore(0, true, list.size < PAGE_SIZE)
            if (refresh) mAdapter.setList(list) else mAdapter.addData(list)
            if (mAdapter.data.isEmpty()) showPageEmpty("还没有资讯") else showPageContent()
        }, {
            binding.smartRefreshLayout.finishRefresh(false)
            binding.smartRefreshLayout.finishLoadMore(false)
            // When items are already shown, a failure only stops the indicators and keeps the
            // list.
            if (mAdapter.data.isEmpty()) showPageError(null) { load(true) }
        })
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
