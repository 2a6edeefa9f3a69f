/*
 * Shows a paged list of group notifications fetched through the view model, with pull-to-refresh
 * and load-more. initView wires the adapter, click handling and refresh listeners, then observes
 * the view model's result and error notifiers before it issues the first load. mPendingPage is the
 * shared cursor: refresh resets it to 0, each load requests it, and each non-empty result advances
 * it.
 */
package com.bralatec.module_im.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.hyphenate.easeim.R
import com.hyphenate.easeim.databinding.ImGroupNotifyActivityBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.bralatec.im.helper.ChatGroupNotificationUiHelper
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.module_im.adapter.ChatGroupNotificationAdapter
import com.bralatec.module_im.vm.EnglishCornerViewModel

class GroupNotificationActivity :
    BaseStateActivity<ImGroupNotifyActivityBinding, EnglishCornerViewModel>() {

    private var mAdapter: ChatGroupNotificationAdapter? = null
    private var mUiHelper: ChatGroupNotificationUiHelper? = null
    /**
     * Index of the next page to request; while it is 0, the next result replaces the list instead
     * of appending to it.
     */
    private var mPendingPage = 0

    companion object {
        @JvmStatic
        fun getLaunchIntent(context: Context): Intent {
            return Intent(context, GroupNotificationActivity::class.java)
        }
    }
    override fun layoutId(): Int = R.layout.im_group_notify_activity

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarTransparentAndWhiteText(this);

        mAdapter = ChatGroupNotificationAdapter(R.layout.im_group_notify_vertical_item_v2, null)
        binding.imGroupRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.imGroupRecyclerview.adapter = mAdapter
        // Child-view clicks go to a helper that is built on first use with this activity, the view
        // model and the fragment manager, and then reused.
        mAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Clicks that come too soon after the previous one, or that carry a negative
                // position, are ignored.
                if (AntiShakeHelper.newInstance().checkIfTooFast() || position < 0) {
                    return
                }

                if (mUiHelper == null) {
                    mUiHelper =
                        ChatGroupNotificationUiHelper(
                            this@GroupNotificationActivity, viewModel, this@GroupNotificationActivity,
                            supportFragmentManager)
                }

                mUiHelper?.handleItemClick(adapter, view, position)
            }
        })

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reset before loading so that the result observer replaces the list with page 0
                // instead of appending to it.
                mPendingPage = 0
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Requests the current mPendingPage, which the observer has already moved past the
                // last non-empty page.
                loadData()
            }
        })

        viewModel.chatGroupNotificationNotifier.observe(this) { items ->
            if (mAdapter == null) {
                return@observe
            }

            binding.refreshLayout.closeHeaderOrFooter()
            // Example: after a refresh, a 30-item page sets the list and mPendingPage becomes 1;
            // the next load-more requests page 1 and appends its items.
            if (mPendingPage == 0) {
                mAdapter!!.setList(items)
            } else {
                mAdapter!!.addData(items)
            }

            // An empty result leaves the counter unchanged, so the next load-more asks for the
            // same page again.
            if (items.isNotEmpty()) {
                mPendingPage++
            }

            // Empty or content is decided on the whole accumulated list, not only on this batch.
            if (mAdapter!!.data.isEmpty()) {
                showPageEmpty(null)
            } else {
                showPageContent()
            }
        }

        viewModel.chatGroupNotificationErrorNotifier.observe(this) { e: BusinessErrorException? ->
            binding.refreshLayout.closeHeaderOrFooter()

            if (mAdapter == null) {
                return@observe
            }

            // An error replaces the page only when nothing is shown yet; the retry action shows
            // loading and requests mPendingPage again.
            val noData = mAdapter!!.data == null || mAdapter!!.data.isEmpty()
            if (noData) {
                showPageError(null) {
                    showPageLoading(null)
                    loadData()
                }
            }
        }

        showPageLoading(null)
        loadData()
    }

    override fun getLoadingUiRoot(): View {
        return binding.imGroupRecyclerview
    }

    override fun onPageEmptyRetryClick() {
        super.onPageEmptyRetryClick()

        showPageLoading(null)
        loadData()
    }

    private fun loadData() {
        // Each request asks for at most 30 items.
        viewModel.getChatGroupNotification(mPendingPage, 30)
    }
}
