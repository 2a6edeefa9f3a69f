/*
 * Plays the snippets of a named gather in an embedded player with the list below it. initParam
 * reads the name, initData loads it through the view model, and the gatherLiveData observer fills
 * the adapter and starts the first item; tapping a row calls the same play routine, which moves
 * the isPlayer mark and hands the snippet's video to the player.
 */
package com.bralatec.module_video.ui.collection

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.bralatec.lib_base.data.pojo.toTxVideo
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.module_video.R
import com.bralatec.module_video.adapter.DramaCollectionAdapter
import com.bralatec.module_video.databinding.VideoActivityDramaCollectionBinding
import com.bralatec.module_video.vm.DramaCollectionViewModel

/**
 * The snippets of one drama gather ("search_gathername"): the first plays on opening, a tapped
 * one plays in its place.
 */
class DramaCollectionActivity : BaseStateActivity<VideoActivityDramaCollectionBinding, DramaCollectionViewModel>() {

    private val mAdapter = DramaCollectionAdapter()
    private var mGatherName = ""

    override fun layoutId(): Int = R.layout.video_activity_drama_collection

    override fun initParam() {
        // A missing extra becomes an empty name, which is still sent to loadGather.
        mGatherName = intent.getStringExtra("search_gathername") ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivDramaCollectionBack.setOnClickListener { onBackPressed() }
        binding.tvDramaCollectionTitle.text = mGatherName
        binding.rvDramaCollection.layoutManager = LinearLayoutManager(this)
        binding.rvDramaCollection.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position -> play(position) }
    }

    override fun initData() {
        showPageLoading()
        viewModel.loadGather(mGatherName)
    }

    override fun initViewObservable() {
        viewModel.gatherLiveData.observe(this) {
            if (it.isEmpty()) {
                showPageEmpty(getString(R.string.video_drama_collection_empty))
                return@observe
            }
            showPageContent()
            mAdapter.setList(it)
            // Every non-empty emission, including one after a retry, restarts playback at the
            // first item.
            play(0)
        }
        viewModel.gatherErrorLiveData.observe(this) {
            showPageError(it.message)
        }
    }

    override fun onPageErrorRetryClick() {
        initData()
    }

    private fun play(position: Int) {
        // A row without a snippet video is ignored, leaving the current mark and playback
        // unchanged.
        val video = mAdapter.getItem(position).snippet?.video ?: return
        // Exactly one row ends up marked: for position 2 of 5 rows, only index 2 gets isPlayer
        // true.
        mAdapter.data.forEachIndexed { index, item -> item.isPlayer = index == position }
        mAdapter.notifyDataSetChanged()
        binding.videoViewDramaCollection.setVideoInfo(video.toTxVideo())
        binding.videoViewDramaCollection.start()
    }

    override fun onPause() {
        super.onPause()
        binding.videoViewDramaCollection.pause()
    }

    override fun onDestroy() {
        binding.videoViewDramaCollection.release()
        super.onDestroy()
    }
}
