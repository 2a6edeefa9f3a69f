/*
 * Hosts one pager page per drama category, with a tab for each, and uses LoadSir around the pager
 * for the loading, error and content states. Categories are requested in initData and on retry,
 * but the pager is built only from the first non-empty list. It also keeps the home screen's
 * full-screen state in step with the host's MainViewModel: openFullscreen and closeFullscreen flip
 * isFullscreen and notify, and the main-screen observer clears the flag when full screen ends by
 * other means. Category pages register here, so an expand or collapse in one page is passed to all
 * of them.
 */
package com.bralatec.module_video.ui.drama

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_base.data.pojo.VideoCategories
import com.bralatec.lib_common.utils.LoadSirHelper
import com.bralatec.lib_common.vm.MainViewModel
import com.bralatec.module_video.adapter.DramaFragmentAdapter
import com.bralatec.module_video.databinding.VideoFragmentDramaBinding
import com.bralatec.module_video.ui.helper.DramaOrFilmChild
import com.bralatec.module_video.ui.helper.DramaOrFilmParentContainer
import com.bralatec.module_video.vm.DramaItemWithAdListViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.kingja.loadsir.core.LoadService

/**
 * The home tab's drama page (/video/dramas-frag): a tab and a feed page per drama category, the
 * pages sharing this page's view model; scrolling a feed down takes the home screen full screen.
 */
class DramaParentFragment : BaseFragment<VideoFragmentDramaBinding, DramaItemWithAdListViewModel>(), DramaOrFilmParentContainer {

    /**
     * Pages whose views currently exist. A set makes a repeated registration harmless.
     */
    private val children = mutableSetOf<DramaOrFilmChild>()
    private var mLoadService: LoadService<*>? = null
    private var mainViewModel: MainViewModel? = null
    /**
     * Whether this page has put the home screen in full screen. It prevents duplicate enter and
     * exit notifications.
     */
    private var isFullscreen = false

    override fun layoutId(): Int = com.bralatec.module_video.R.layout.video_fragment_drama

    override fun initView(savedInstanceState: Bundle?) {
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.ivVideoNavBack.visibility = View.GONE
        // Wraps the pager so the loading and error views replace it until showContent.
        mLoadService = LoadSirHelper.inject(binding.vp2VideoWatchFilm)
        (activity as? AppCompatActivity)?.let { host ->
            mainViewModel = MainViewModel.obtainMainViewModel(host)
            mainViewModel!!.observeMainEnterFullScreen(viewLifecycleOwner) { event ->
                if (!event.enterFullScreen) {
                    isFullscreen = false
                }
            }
        }
    }

    override fun initViewObservable() {
        viewModel.categories.observe(viewLifecycleOwner) {
            val list = it.first
            // A null or empty list shows the error view. Its retry shows loading again and
            // requests the categories.
            if (list.isNullOrEmpty()) {
                LoadSirHelper.showError(mLoadService, "网络竟然崩溃了\n别紧张，试试刷新页面", "重试") {
                    LoadSirHelper.showLoading(mLoadService)
                    viewModel.loadCategories()
                }
            } else {
                LoadSirHelper.showContent(mLoadService)
                showCategories(list)
            }
        }
    }

    override fun initData() {
        LoadSirHelper.showLoading(mLoadService)
        viewModel.loadCategories()
    }

    private fun showCategories(categories: List<VideoCategories>) {
        // Builds the pager only once. Later category emissions are ignored so the existing pages
        // are not recreated.
        if (binding.vp2VideoWatchFilm.adapter != null) {
            return
        }
        binding.vp2VideoWatchFilm.adapter = DramaFragmentAdapter(this, categories)
        TabLayoutMediator(binding.tbVideoTopNav, binding.vp2VideoWatchFilm.viewPager) { tab, position ->
            tab.text = categories[position].name
        }.attach()
    }

    /** The home screen hides its bars so the feed fills it. */
    fun openFullscreen() {
        if (!isFullscreen) {
            isFullscreen = true
            // Passes this fragment's class along with the enter request.
            mainViewModel?.notifyMainScreenEnterFullScreen(true, javaClass)
        }
    }

    /** Leaves full screen; false when not in it, so back goes on as usual. */
    fun closeFullscreen(): Boolean {
        if (!isFullscreen) {
            // Nothing to leave, so the caller goes on with its usual back handling.
            return false
        }
        isFullscreen = false
        mainViewModel?.notifyMainScreenEnterFullScreen(false, javaClass)
        return true
    }

    override fun registerChild(child: DramaOrFilmChild, unregister: Boolean) {
        if (unregister) children.remove(child) else children.add(child)
    }

    override fun notifyVideoCollectionVisibilityChanged(expand: Boolean, from: Any?) {
        // Iterates over a copy so a page that registers or unregisters during the callback does
        // not change the set mid-loop.
        children.toList().forEach { it.dispatchVideoCollectionVisibilityChanged(expand, from) }
    }
}
