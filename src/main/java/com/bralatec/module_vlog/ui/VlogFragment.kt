/*
 * Shows a two-column grid of vlog moments that the view model loads page by page, and opens the
 * full-screen player when one is tapped. Pull-to-refresh asks for the first page and the adapter's
 * load-more module for the next. Both results come back through vlogs, whose flag says whether to
 * replace the list or append to it. A tap hands the whole loaded list and the tapped position to
 * the player route.
 */
package com.bralatec.module_vlog.ui

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_base.bean.dynamic.DynamicWrapperEntity
import com.bralatec.lib_base.bean.dynamic.MomentVlogWrapperEntity
import com.bralatec.lib_base.bean.media.VLogMediaInterface
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_common.utils.NumberUtil
import com.bralatec.module_video.R
import com.bralatec.module_video.databinding.VlogFragmentVideoBinding
import com.bralatec.module_vlog.vm.BaseVlogViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The home tab's vlog page (/video/vlog-frag): video moments two by two, newest first, page by
 * page; a tapped one plays full screen with the others to swipe through (/video/vlogs).
 */
class VlogFragment : BaseFragment<VlogFragmentVideoBinding, BaseVlogViewModel>() {

    private val mAdapter = VlogAdapter()

    override fun layoutId(): Int = R.layout.vlog_fragment_video

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvVlog.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvVlog.adapter = mAdapter
        // Loading more is left to the adapter's load-more module, so the refresh layout only
        // handles pull-to-refresh.
        binding.refreshVlog.setEnableLoadMore(false)
        binding.refreshVlog.setOnRefreshListener { viewModel.loadVlogs(true) }
        mAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadVlogs(false) }
        mAdapter.setOnItemClickListener { _, _, position -> play(position) }
    }

    override fun initViewObservable() {
        viewModel.vlogs.observe(viewLifecycleOwner) {
            // Finished on every result, success or failure, because the same LiveData answers both
            // refresh and load more.
            binding.refreshVlog.finishRefresh()
            val list = it.first
            // A null list means the request failed; the adapter shows its load-more failure state
            // and the shown list stays unchanged.
            if (list == null) {
                mAdapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            if (it.second) mAdapter.setList(list) else mAdapter.addData(list)
            // A page shorter than PAGE_SIZE is taken as the last one. For example, a page one item
            // short ends load more, while a full page lets the next request go.
            if (list.size < BaseVlogViewModel.PAGE_SIZE) mAdapter.loadMoreModule.loadMoreEnd(true) else mAdapter.loadMoreModule.loadMoreComplete()
        }
        // Items read their like state when they are bound, so a change redraws all of them.
        viewModel.likeChanged.observe(viewLifecycleOwner) { mAdapter.notifyDataSetChanged() }
    }

    override fun lazyData() {
        // Loads only while the list is empty, so coming back to the tab keeps the pages already
        // loaded.
        if (mAdapter.data.isEmpty()) {
            viewModel.loadVlogs(true)
        }
    }

    private fun play(position: Int) {
        val list = ArrayList<VLogMediaInterface>()
        // Wraps every loaded item, not only the tapped one, so the player can swipe through the
        // whole list, and the position picks its starting page.
        mAdapter.data.forEach { list.add(MomentVlogWrapperEntity(it)) }
        val bundle = Bundle()
        bundle.putSerializable("vlog_video_list", list)
        bundle.putInt("vlog_position", position)
        // The tapped moment's id also travels along; it is null when the item has no moment.
        bundle.putString("vlog_id", mAdapter.getItem(position).moment?.id)
        ARouter.getInstance().build("/video/vlogs").with(bundle).navigation(requireActivity())
    }

    class VlogAdapter : BaseQuickAdapter<DynamicWrapperEntity, BaseViewHolder>(R.layout.vlog_item_video), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: DynamicWrapperEntity) {
            val vlog = MomentVlogWrapperEntity(item)
            holder.getView<ImageView>(R.id.iv_vlog_cover).load(vlog.videoCoverUrl(), R.mipmap.common_video_placeholder,
                R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder)
            // Missing statistics show as a count of 0.
            holder.setText(R.id.tv_vlog_summary, vlog.videoSummary())
                .setText(R.id.tv_vlog_user, vlog.videoUser()?.name())
                .setText(R.id.tv_vlog_play_count, NumberUtil.getFormatNum(vlog.statistic()?.playCount ?: 0))
                .setText(R.id.tv_vlog_like, context.getString(R.string.video_like_count, NumberUtil.getFormatNum(vlog.statistic()?.likeCount ?: 0)))
            holder.getView<android.view.View>(R.id.tv_vlog_like).isSelected = vlog.isLiked()
        }
    }
}
