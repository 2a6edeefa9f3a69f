/*
 * Shows a paged list of the films the user has watched, loaded through
 * FilmListViewModel.loadViewedFilms. initData shows the loading state and asks for the first page.
 * Each answer arrives on viewedFilms as a pair: the list (null on failure) and whether it was the
 * first page. The observer turns that pair into the error, empty or content state, or appends the
 * list. The adapter's load-more listener requests the following pages, and a tap on a row or its
 * watch button navigates to the film detail route with the film's id.
 */
package com.bralatec.module_video.ui.film

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralatec.lib_base.bean.media.UserRelatedFilmDetailEntity
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.module_video.R
import com.bralatec.module_video.databinding.VideoActivityMyMovieRecordBinding
import com.bralatec.module_video.ui.helper.FilmUiHelper
import com.bralatec.module_video.vm.FilmListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The films the user watched (/film/viewed-films), last watched first; a film opens its detail.
 */
class MyViewMovieRecordActivity : BaseStateActivity<VideoActivityMyMovieRecordBinding, FilmListViewModel>() {

    private val mAdapter = ViewedFilmAdapter()

    override fun layoutId(): Int = R.layout.video_activity_my_movie_record

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivMovieRecordBack.setOnClickListener { onBackPressed() }
        binding.rvMovieRecord.layoutManager = LinearLayoutManager(this)
        binding.rvMovieRecord.adapter = mAdapter
        // A tap on the row and a tap on the child view registered by the adapter (the watch
        // button) both lead to the same open call.
        mAdapter.setOnItemClickListener { _, _, position -> open(mAdapter.getItem(position)) }
        mAdapter.setOnItemChildClickListener { _, _, position -> open(mAdapter.getItem(position)) }
        // Load-more passes false, so its answer is treated as a later page and appended rather
        // than replacing the list.
        mAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadViewedFilms(false) }
    }

    override fun initViewObservable() {
        viewModel.viewedFilms.observe(this) {
            val list = it.first
            if (list == null) {
                // A failed first page replaces the screen with the error state, whose retry runs
                // initData again. A failed later page only marks the load-more footer as failed
                // and keeps the rows already shown.
                if (it.second) showPageError() else mAdapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            if (it.second) {
                // An empty first page returns here, before the load-more state below is touched.
                if (list.isEmpty()) {
                    showPageEmpty(getString(R.string.video_collect_films_empty_viewed))
                    return@observe
                }
                showPageContent()
                mAdapter.setList(list)
            } else {
                mAdapter.addData(list)
            }
            // A page shorter than PAGE_SIZE is taken as the last one. If PAGE_SIZE were 10 and 7
            // items came back, loadMoreEnd(true) stops further requests, and its true argument
            // asks the module to hide the end footer. A full page leaves load-more armed for the
            // next request.
            if (list.size < FilmListViewModel.PAGE_SIZE) mAdapter.loadMoreModule.loadMoreEnd(true) else mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun initData() {
        showPageLoading()
        viewModel.loadViewedFilms(true)
    }

    override fun onPageErrorRetryClick() {
        initData()
    }

    private fun open(film: UserRelatedFilmDetailEntity) {
        // The id is passed under the "_film_id_" key, so the detail page has to look it up by that
        // same key.
        RouteCenter.navigate("/film/detail", Bundle().apply { putString("_film_id_", film.id) })
    }

    class ViewedFilmAdapter : BaseQuickAdapter<UserRelatedFilmDetailEntity, BaseViewHolder>(R.layout.video_rv_item_watch_film_now_v4), LoadMoreModule {
        init {
            // Registering the watch button as a child click view is what routes its taps to the
            // child-click listener set in initView.
            addChildClickViewIds(R.id.tv_video_watch_film_item_watch)
        }

        override fun convert(holder: BaseViewHolder, item: UserRelatedFilmDetailEntity) {
            FilmUiHelper.populateFilmItem(holder, item)
            // The shared film row layout has a bottom learning area; this list hides it, so rows
            // show only the film fields.
            holder.setGone(R.id.layout_item_bottom, true)
        }
    }
}
