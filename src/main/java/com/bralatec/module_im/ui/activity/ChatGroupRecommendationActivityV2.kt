/*
 * Shows a paged list of recommended chat groups with pull-to-refresh and load-more, fed by the
 * view model's recommendation and error LiveData. initView sets up the adapter, the refresh
 * listener and both observers before the first loadData call. loadData records in mIsRefreshData
 * whether the request is a refresh, and the recommendation observer later reads that flag to
 * choose between replacing and appending rows. Row taps either open group details or join or enter
 * the group through ImChatService, and join/quit events from ChatGroupEventHelper update matching
 * rows in place without a reload.
 */
package com.bralatec.module_im.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.hyphenate.easeim.R
import com.hyphenate.easeim.databinding.ImGroupFindMoreActivityBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bralatec.im.ui.ChatGroupDetailActivity
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.base.ImChatService
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.bean.common.Tuple5
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity
import com.bralatec.lib_base.bean.im.ChatGroupEntity
import com.bralatec.lib_base.bean.im.SearchChatGroupEntity
import com.bralatec.lib_base.event.ChatGroupEventHelper
import com.bralatec.lib_base.event.business.GroupJoinOrQuitEvent
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.vm.ArgsWrapper
import com.bralatec.lib_common.utils.LoadSirHelper
import com.bralatec.lib_common.vm.data.GroupConvertHelper
import com.bralatec.module_im.adapter.RecommendedChatGroupAdapter
import com.bralatec.module_im.vm.EnglishCornerViewModel

class ChatGroupRecommendationActivityV2 : BaseActivity<ImGroupFindMoreActivityBinding, EnglishCornerViewModel>() {

    /**
     * Created in initView. The callbacks and loadData either return early when it is null or use
     * !! on it, so it must be set before loadData runs.
     */
    private var mAdapter: RecommendedChatGroupAdapter? = null
    /**
     * Set inside the delayed loadData block and read by the recommendation observer. When true, a
     * non-empty result replaces the list; when false, results are appended, or become the list if
     * it is empty.
     */
    private var mIsRefreshData = false

    override fun layoutId() = R.layout.im_group_find_more_activity

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarTransparentAndWhiteText(this)
        // LoadSir wraps the RecyclerView so loading, empty and content pages can be swapped over
        // it; loadData and both observers drive this loadService.
        loadService = LoadSirHelper.inject(binding.imGroupFindMoreRecyclerview)
        mAdapter = RecommendedChatGroupAdapter(R.layout.im_group_find_more_style_v_v2, null)

        binding.imGroupFindMoreRecyclerview.run {
            layoutManager = LinearLayoutManager(this@ChatGroupRecommendationActivityV2)
            adapter = mAdapter
        }
        mAdapter!!.run {
            setOnItemChildClickListener { adapter, view, pos ->
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return@setOnItemChildClickListener
                }
                // A negative position means the row is no longer bound, so there is no item to
                // read.
                if (pos < 0) {
                    return@setOnItemChildClickListener
                }
                val item = adapter.getItem(pos) as ChatGroupEntity
                when (view.id) {
                    // The name or description opens the detail screen with the item converted by
                    // GroupConvertHelper; the agreement button joins or enters the group instead.
                    R.id.im_group_find_name, R.id.im_group_content -> {
                        ChatGroupDetailActivity.actionStart(
                            this@ChatGroupRecommendationActivityV2,
                            item.imId,
                            GroupConvertHelper.convertChatGroup(item)
                        )
                    }

                    R.id.im_group_agreement -> {
                        this@ChatGroupRecommendationActivityV2.navigateOrJoinImGroupChatScreen(
                            item, pos
                        )
                    }
                }
            }
        }

        // Pull-down refresh and load-more both go through loadData and differ only in the flag it
        // stores.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(false)
            }
        })

        // A failed request stops both spinners. An empty-style page with a retry button appears
        // only while the list has no rows, and retry calls loadData(false); rows that are already
        // shown stay visible.
        viewModel.chatGroupRecommendationErrorNotifier.observe(this, object : Observer<BusinessErrorException> {
            override fun onChanged(s: BusinessErrorException?) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                if (mAdapter == null) {
                    return
                }
                if (mAdapter!!.data.size <= 0) {
                    LoadSirHelper.showEmptyImStyle(
                        loadService,
                        getString(R.string.retry),
                        R.mipmap.common_layout_empty_search
                    ) {
                        loadData(false)
                    }
                }
            }
        })

        // Example: with 10 rows shown, a load-more that returns 10 appends them for 20 rows, and a
        // refresh that returns 10 replaces the old rows with those 10. A refresh that returns an
        // empty list keeps the old rows. A null result shows the empty page only when no rows
        // exist.
        viewModel.chatGroupRecommendationNotifier.observe(
            this,
            object : Observer<List<SearchChatGroupEntity>?> {
                override fun onChanged(recommendations: List<SearchChatGroupEntity>?) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    if (mAdapter == null) {
                        return
                    }
                    if (recommendations != null) {
                        if (mIsRefreshData) {
                            if (recommendations.isNotEmpty()) {
                                mAdapter!!.setList(recommendations)
                                mAdapter!!.notifyDataSetChanged()
                            }
                        } else {
                            if (mAdapter!!.data.size > 0) {
                                mAdapter!!.data.addAll(recommendations)
                            } else {
                                mAdapter!!.setList(recommendations)
                            }
                            mAdapter!!.notifyDataSetChanged()
                        }
                        // Any non-null result, even an empty one, switches back to the content
                        // view.
                        LoadSirHelper.showContent(loadService)
                    } else {
                        if (mAdapter!!.data.size <= 0) {
                            LoadSirHelper.showEmpty(loadService)
                        }
                    }
                }
            })

        // Join or quit events raised elsewhere update every row whose imId or id matches, so the
        // button state follows actions taken on other screens.
        ChatGroupEventHelper.observeJoinOrQuitChatGroup(
            this,
            Observer { s: GroupJoinOrQuitEvent ->
                if (!isUiActive()) {
                    return@Observer
                }
                val adapter = mAdapter ?: return@Observer
                var count = adapter.itemCount
                for (pos in 0 until count) {
                    val item = adapter.getItem(pos)
                    if (item.imId == s.getImId() || item.id == s.getGroupId()) {
                        item.join = s.isJoinOrQuit
                        // On quit, the current user's first matching entry is removed from members
                        // and memberNum drops by one.
                        if (!s.isJoinOrQuit) {
                            val members = item.members ?: emptyList()
                            var size = members.size
                            for (i in 0 until size) {
                                if (item.members[i].userIdLong == UserManager.getInstance().userProfile
                                        .idLong
                                ) {
                                    item.members.removeAt(i)
                                    item.memberNum = item.memberNum - 1
                                    break
                                }
                            }
                        }
                        adapter.notifyItemChanged(pos)
                    }
                }
            })

        // The first page request takes the same delayed path as load-more.
        loadData(false)
    }

    /**
     * Shows the loading page only while no rows exist, so refreshing a filled list keeps the rows
     * visible. The request is posted 200 ms later on the main looper, and mIsRefreshData is set at
     * that moment, just before loadRecommendedChatGroups(false, 10) is called.
     */
    private fun loadData(isRefresh: Boolean) {
        if (mAdapter!!.data.size <= 0) {
            LoadSirHelper.showLoading(loadService)
        }
        Handler(Looper.getMainLooper()).postDelayed({
            mIsRefreshData = isRefresh
            viewModel.loadRecommendedChatGroups(false, 10)
        }, 200)
    }

    private fun handleNavigateResult(groupId: String, pos: Int, tuple: Tuple5<*, *, *, *, *>) {
        if (tuple.second == true) {
            val args = (tuple.third as ArgsWrapper<*>?)?.args as Tuple2<*, *>?
            if (args?.second == true) {
                updateGroupItemOnUserJoined(true, groupId, pos)
            } else {
                updateGroupItemOnUserJoined(false, groupId, pos)
            }
        }
    }

    /**
     * The Tuple5 callback reports success in second. On success, third holds an ArgsWrapper whose
     * Tuple2 second decides whether the row is marked joined. On failure, fifth holds the error,
     * which ErrorHandler shows with a fallback message and code 404.
     */
    private fun navigateOrJoinImGroupChatScreen(group: BaseChatGroupEntity, pos: Int) {
        val groupId = group.id
        val imId = group.imId
        ImChatService.getInstance().navigateOrJoinImGroupChatScreen(
            this,
            groupId,
            imId
        ) { tuple: Tuple5<*, *, *, *, *> ->
            if (tuple.second == true) {
                val args = (tuple.third as ArgsWrapper<*>?)?.args as Tuple2<*, *>?
                if (args?.second == true) {
                    updateGroupItemOnUserJoined(true, groupId, pos)
                } else {
                    updateGroupItemOnUserJoined(false, groupId, pos)
                }
            } else {
                val exception = tuple.fifth as BusinessErrorException?
                ErrorHandler.showErrorMessage(
                    exception, true, "群不存在或已解散", 404, true, null
                )
            }
        }
    }

    /**
     * Redraws every row whose imId or id equals groupId, and marks those rows joined only when
     * isPublicGroup is true.
     */
    private fun updateGroupItemOnUserJoined(
        isPublicGroup: Boolean,
        groupId: String,
        groupIndex: Int
    ) {
        val adapter = mAdapter ?: return
        val itemCount = adapter.itemCount
        for (i in 0 until itemCount) {
            val entity = adapter.getItem(i)
            if (entity.imId == groupId || entity.id == groupId) {
                if (isPublicGroup) {
                    entity.join = true
                }
                adapter.notifyItemChanged(i)
            }
        }
    }

    companion object {

        /**
         * The Intent carries no extras, because the screen loads its own data.
         */
        @JvmStatic
        fun getLaunchIntent(context: Context): Intent {
            return Intent(context, ChatGroupRecommendationActivityV2::class.java)
        }
    }
}
