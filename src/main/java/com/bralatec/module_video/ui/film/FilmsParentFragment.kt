/*
 * Hosts one film list page per film category, with a tab for each, and uses LoadSir over the pager
 * for the loading, error and content states. Categories are requested in initData and on retry.
 * The first non-empty list builds the pager and its tab titles, and later lists only switch back
 * to content. Category pages register here, so a rooms-header change in one page is passed to all
 * of them.
 */
package com.bralatec.module_video.ui.film

import android.os.Bundle
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_common.utils.LoadSirHelper
import com.bralatec.module_video.R
import com.bralatec.module_video.adapter.FilmsParentFragmentAdapter
import com.bralatec.module_video.databinding.VideoFragmentWatchFilmBinding
import com.bralatec.module_video.ui.helper.DramaOrFilmChild
import com.bralatec.module_video.ui.helper.DramaOrFilmParentContainer
import com.bralatec.module_video.vm.FilmListViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.kingja.loadsir.core.LoadService

/**
 * The home tab's watching page (/video/films-frag): a tab and a film list per film category, the
 * lists sharing this page's view model.
 */
class FilmsParentFragment : BaseFragment<VideoFragmentWatchFilmBinding, FilmListViewModel>(), DramaOrFilmParentContainer {

    /**
     * Pages whose views currently exist. A set makes a repeated registration harmless.
     */
    private val children = mutableSetOf<DramaOrFilmChild>()
    private var mLoadService: LoadService<*>? = null

    override fun layoutId(): Int = R.layout.video_fragment_watch_film

    override fun initView(savedInstanceState: Bundle?) {
        // Wraps the pager so the loading and error views replace it until showContent.
        mLoadService = LoadSirHelper.inject(binding.vp2Films)
    }

    override fun initViewObservable() {
        viewModel.categories.observe(viewLifecycleOwner) {
            val list = it.first
            // A null or empty list shows the error view. Its retry shows loading and requests the
            // categories again.
            if (list.isNullOrEmpty()) {
                LoadSirHelper.showError(mLoadService, "网络竟然崩溃了\n别紧张，试试刷新页面", "重试") {
                    LoadSirHelper.showLoading(mLoadService)
                    viewModel.loadCategories()
                }
                return@observe
            }
            LoadSirHelper.showContent(mLoadService)
            // Builds the pager only once, keeping the existing pages when categories are emitted
            // again.
            if (binding.vp2Films.adapter == null) {
                binding.vp2Films.adapter = FilmsParentFragmentAdapter(this, list)
                TabLayoutMediator(binding.tbFilmTopNav, binding.vp2Films.viewPager) { tab, position ->
                    tab.text = list[position].name
                }.attach()
            }
        }
    }

    override fun initData() {
        LoadSirHelper.showLoading(mLoadService)
        viewModel.loadCategories()
    }

    override fun registerChild(child: DramaOrFilmChild, unregister: Boolean) {
        if (unregister) children.remove(child) else children.add(child)
    }

    override fun notifyVideoCollectionVisibilityChanged(expand: Boolean, from: Any?) {
        // Iterates over a copy so registrations made during the callback do not change the set
        // mid-loop.
        children.toList().forEach { it.dispatchVideoCollectionVisibilityChanged(expand, from) }
    }
}
