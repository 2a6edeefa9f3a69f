package com.bralatec.module_dynamic.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_base.constant.GlobalEventKeys
import com.bralatec.lib_common.utils.ToastUtil
import com.bralatec.module_dynamic.adapter.DynamicAdapter
import com.bralatec.module_dynamic.bean.StubDynamicEntity
import com.bralatec.module_dynamic.util.DynamicAdapterHelper
import com.bralatec.module_dynamic.vm.DynamicViewModel
import com.bralatec.module_publish.R
import com.bralatec.module_publish.databinding.DynamicFragmentSquareBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 动态广场 (/dynamic/square): the open moments, newest first, a page at a time; or, given
 * "topic_id" or "address_name", the moments of that topic or place. Pull to refresh, scroll to
 * load more; a moment the user publishes shows once its upload finishes.
 */
class SquareFragment : BaseFragment<DynamicFragmentSquareBinding, DynamicViewModel>() {

    lateinit var adapter: DynamicAdapter
        private set
    private lateinit var refresh: SmartRefreshLayout
    private var page = 1

    private val topicId: String? get() = arguments?.getString(KEY_TOPIC_ID)
    private val addressName: String? get() = arguments?.getString(KEY_ADDRESS_NAME)

    override fun layoutId(): Int = R.layout.dynamic_fragment_square

    override fun initView(savedInstanceState: Bundle?) {
        val ofTopic = topicId != null || addressName != null
        adapter = DynamicAdapter(if (ofTopic) DynamicAdapter.LIGHT_ITEM else DynamicAdapter.DARK_ITEM, childFragmentManager)
        DynamicAdapterHelper(requireActivity() as AppCompatActivity, adapter).invoke()
        binding.root.findViewById<RecyclerView>(R.id.rv_dynamic).adapter = adapter
        refresh = binding.root.findViewById(R.id.refresh_layout)
        refresh.setOnRefreshListener { load(1) }
        refresh.setOnLoadMoreListener { load(page + 1) }
    }

    override fun initViewObservable() {
        viewModel.momentsPage.observe(viewLifecycleOwner) { (loaded, list) ->
            page = loaded
            if (loaded == 1) {
                adapter.setList(list.ifEmpty { listOf(StubDynamicEntity(StubDynamicEntity.TYPE_NO_DYNAMIC)) })
            } else {
                adapter.addData(list)
            }
            refresh.finishRefresh()
            refresh.finishLoadMore(0, true, list.size < DynamicViewModel.PAGE_SIZE)
        }
        viewModel.failure.observe(viewLifecycleOwner) {
            refresh.finishRefresh(false)
            refresh.finishLoadMore(false)
            ToastUtil.getInstance().showToast(it.msg)
        }
        LiveEventBus.get<Any>(GlobalEventKeys.EVENT_PUBLISH_FINISHED).observe(viewLifecycleOwner) { load(1) }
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
