/*
 * Lists moments page by page through DynamicViewModel. load picks the square or the topic request
 * from the arguments. The view model answers on momentsPage with the page it was asked for, and
 * the observer replaces the list on page 1 or appends to it. Pull and scroll call load with 1 or
 * page + 1, and each answer or failure closes the running refresh or load-more.
 */
package com.bralatec.module_dynamic.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity
import com.bralatec.lib_base.constant.GlobalEventKeys
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_common.utils.ToastUtil
import com.bralatec.module_dynamic.adapter.DynamicAdapter
import com.bralatec.module_dynamic.bean.StubDynamicEntity
import com.bralatec.module_dynamic.util.DynamicAdapterHelper
import com.bralatec.module_dynamic.vm.DynamicViewModel
import com.bralatec.module_publish.R
import com.bralatec.module_publish.databinding.DynamicFragmentSquareBinding
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 动态广场 (/dynamic/square): the open moments, newest first, a page at a time; or, given
 * "topic_id" or "address_name", the moments of that topic or place. Pull to refresh, scroll to
 * load more; a moment the user publishes shows once its upload finishes. The square of a signed-in
 * user opens with people the user may know (its "more" opens the recommendations), under a hint
 * when the user follows nobody.
 */
class SquareFragment : BaseFragment<DynamicFragmentSquareBinding, DynamicViewModel>() {

    lateinit var adapter: DynamicAdapter
        private set
    private lateinit var refresh: SmartRefreshLayout
    /**
     * The last page that was answered; load-more asks for the one after it. A failed request
     * leaves it unchanged.
     */
    private var page = 1

    private val topicId: String? get() = arguments?.getString(KEY_TOPIC_ID)
    private val addressName: String? get() = arguments?.getString(KEY_ADDRESS_NAME)

    override fun layoutId(): Int = R.layout.dynamic_fragment_square

    override fun initView(savedInstanceState: Bundle?) {
        // Topic and place pages use the light item style; the open square uses the dark one.
        val ofTopic = topicId != null || addressName != null
        adapter = DynamicAdapter(if (ofTopic) DynamicAdapter.LIGHT_ITEM else DynamicAdapter.DARK_ITEM, childFragmentManager)
        val helper = DynamicAdapterHelper(requireActivity() as AppCompatActivity, adapter)
        // A row's more button opens the recommendations page.
        helper.onItemChildClick = OnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.im_more) {
                RouteCenter.navigate("/message/chat-user/more")
            }
        }
        helper.invoke()
        binding.root.findViewById<RecyclerView>(R.id.rv_dynamic).adapter = adapter
        refresh = binding.root.findViewById(R.id.refresh_layout)
        refresh.setOnRefreshListener { load(1) }
        refresh.setOnLoadMoreListener { load(page + 1) }
    }

    override fun initViewObservable() {
        viewModel.momentsPage.observe(viewLifecycleOwner) { (loaded, list) ->
            page = loaded
            // Page 1 rebuilds the rows. An empty answer becomes one no-dynamic placeholder. On the
            // open square a signed-in user also gets a head row: the no-follow hint when
            // followCount is exactly 0, otherwise the may-interest block, which is also what a
            // null count gives.
            if (loaded == 1) {
                val rows = ArrayList<CommonMomentWrapperEntity>(list.ifEmpty { listOf(StubDynamicEntity(StubDynamicEntity.TYPE_NO_DYNAMIC)) })
                if (topicId == null && addressName == null && UserManager.getInstance().isUserLogged) {
                    val follows = UserManager.getInstance().userProfile?.rawData?.userEntity?.userStatistic?.followCount
                    rows.add(0, StubDynamicEntity(if (follows == 0) StubDynamicEntity.TYPE_NO_FOLLOW else StubDynamicEntity.TYPE_MAY_INTERESTING))
                }
                adapter.setList(rows)
            } else {
                adapter.addData(list)
            }
            refresh.finishRefresh()
            // Load-more closes as successful and is marked as finished when a page is shorter than
            // PAGE_SIZE. For example, 7 rows end the scrolling, while exactly 10 leave it open for
            // one more fetch.
            refresh.finishLoadMore(0, true, list.size < DynamicViewModel.PAGE_SIZE)
        }
        // Both are closed as failed, whichever one was running, so the spinner stops.
        viewModel.failure.observe(viewLifecycleOwner) {
            refresh.finishRefresh(false)
            refresh.finishLoadMore(false)
            ToastUtil.getInstance().showToast(it.msg)
        }
        // A finished publish reloads page 1, so the new moment shows.
        LiveEventBus.get<Any>(GlobalEventKeys.EVENT_PUBLISH_FINISHED).observe(viewLifecycleOwner) { load(1) }
        // people you may know found nobody: their block goes
        LiveEventBus.get<Any>("hide_people_you_may_know").observe(viewLifecycleOwner) {
            // The may-interest row exists only on the open square for a signed-in user; when it is
            // absent, the event changes nothing.
            val row = adapter.data.indexOfFirst { it is StubDynamicEntity && it.stubDynamicType == StubDynamicEntity.TYPE_MAY_INTERESTING }
            if (row >= 0) {
                adapter.removeAt(row)
            }
        }
    }

    override fun initData() {
        load(1)
    }

    private fun load(page: Int) {
        if (topicId == null && addressName == null) {
            viewModel.loadSquare(page)
        } else {
            viewModel.loadTopic(topicId, addressName, page)
        }
    }

    companion object {
        const val KEY_TOPIC_ID = "topic_id"
        const val KEY_ADDRESS_NAME = "address_name"
    }
}
