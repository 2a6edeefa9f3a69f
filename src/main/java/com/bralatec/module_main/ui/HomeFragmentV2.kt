/*
 * Builds the home screen: a tab strip over a ViewPager2 of four routed child pages, under a
 * collapsing app bar whose title bar and spacer react to scrolling, tab choice and full-screen
 * state. The `titles` list drives page creation, custom tab views and slogans, so its order must
 * match the TAB_ constants, which double as pager positions. A shared MainViewModel carries events
 * both ways: this fragment reports tab changes and app-bar expand state, and listens for
 * full-screen toggles, activity page switches and sub-tab navigation requests. onCreate must fill
 * `titles` before initView runs, and the sub-tab observer is attached in onResume and removed in
 * onPause.
 */
package com.bralatec.module_main.ui

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MyTabLayoutMediator
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import com.google.android.material.tabs.TabLayout
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.constant.PageArgsConstants
import com.bralatec.lib_base.logger.LogUtils
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.OnSingleClickListener
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_common.common.adapter.ViewPagerFmAdapter
import com.bralatec.lib_common.router.RouterLogin
import com.bralatec.lib_common.vm.MainViewModel
import com.bralatec.module_main.R
import com.bralatec.module_main.databinding.MainFragmentHomeV2Binding
import com.bralatec.module_main.vm.HomeViewModel

class HomeFragmentV2 : BaseFragment<MainFragmentHomeV2Binding, HomeViewModel>() {

    private var mainViewModel: MainViewModel? = null
    /**
     * Each entry is (tab id, English label, Chinese label); its list index is also the pager and
     * tab position, because updateSlogan and createMainTabView index this list by position.
     */
    private val titles = mutableListOf<Triple<Int, String, String>>()
    /**
     * Nullable copy of the tab layout, cleared in onDestroyView, so the sub-tab observer can find
     * it gone through safe calls.
     */
    private var tbMainHomeTopTab: TabLayout? = null
    /**
     * Last selected position, so onTabSelected can tell a real tab change from a reselection.
     */
    private var currentTabIndex = 0
    /**
     * Mirrors the latest full-screen event; read by the offset listener and by
     * resetStatusBarTextColor.
     */
    private var isFullScreen: Boolean = false
    /**
     * Always true, so the Vlog tab always takes the alternate title-bar path in
     * switchAppBarScrollChild and the offset listener.
     */
    private val enableVlogTitleBarScrolled = true

    override fun layoutId(): Int {
        return R.layout.main_fragment_home_v2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing first keeps the list at exactly four entries.
        titles.clear()
        titles.addAll(
            listOf(
                Triple(TAB_DYNAMIC, "Square", "动态广场"),
                Triple(TAB_DRAMA, "Drama", "剧集"),
                Triple(TAB_VLOG, "Vlog", "欧美在线"),
                Triple(TAB_FILM, "Watching", "一起看剧")
            )
        )
    }

    override fun initView(savedInstanceState: Bundle?) {

        // The top margin set here is read by setAppBarOffsetChangedListener as the spacer's
        // maximum height, so this must run before that call.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.flMainHomeTitle)
        setAppBarOffsetChangedListener()

        val fragments = mutableListOf<Fragment>()
        fragments.clear()
        binding.radiusCardViewHome.setCardBackgroundColor(getResColor(R.color.white))

        // Pages are added in `titles` order, so pager position i hosts the page for titles[i]; an
        // id matching no branch would add no page and shift every later position.
        for (i in titles.indices) {
            val tabInfo = titles[i]
            val tabIndex = tabInfo.first
            when (tabIndex) {
                TAB_DYNAMIC -> {
                    fragments.add(
                        RouteCenter.navigate("/dynamic/square") as Fragment
                    )
                }
                TAB_DRAMA -> {
                    fragments.add(
                        RouteCenter.navigate("/video/dramas-frag") as BaseFragment<*,*>
                    )
                }
                TAB_VLOG -> {
                    fragments.add(
                        RouteCenter.navigate("/video/vlog-frag") as BaseFragment<*,*>
                    )
                }
                TAB_FILM -> {
                    fragments.add(
                        RouteCenter.navigate("/video/films-frag") as BaseFragment<*,*>
                    )
                }
            }
        }

        tbMainHomeTopTab = binding.tbMainHomeTopTab

        binding.tbMainHomeTopTab.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Ignores the selection while isUiActive(true) reports false.
                if(!isUiActive(true)) {
                    return
                }

                // Reports the new position to MainViewModel before changing any layout.
                notifyHomeTabChanged(tab!!.position)
                // Moves the title bar according to the pager's current item.
                switchAppBarScrollChild()

                // Expands the app bar only when the position actually changes, so a reselection
                // leaves the scroll offset alone.
                if (currentTabIndex != tab.position) {
                    appBarExpanded()
                }

                currentTabIndex = tab.position

                // Every tab is reset, not only the previous one, because this method is also
                // reached through reselection, where no unselect callback fires first.
                for (i in 0 until binding.tbMainHomeTopTab.tabCount) {
                    val tab = binding.tbMainHomeTopTab.getTabAt(i)
                    updateViewToUnselect(tab)
                }

                updateViewToSelected(tab)
                updateSlogan(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateViewToUnselect(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Reselection reruns the whole selection path, restyling the tab and reporting it
                // to MainViewModel again.
                onTabSelected(tab)
            }
        })

        val pagerAdapter = ViewPagerFmAdapter(childFragmentManager, lifecycle, fragments)

        // Holds back restoring the adapter's saved state until the adapter has items.
        pagerAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding.vp2MainHome.adapter = pagerAdapter


        // Gives each tab the custom view from createMainTabView; the styling methods look up views
        // by id inside that custom view, so without it their safe-call chains do nothing.
        MyTabLayoutMediator(
            binding.tbMainHomeTopTab,
            binding.vp2MainHome,
            MyTabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.customView = createMainTabView(position)
            }).attach()

        // Opens on position 1 (Drama) without animation; this relies on Drama being second in
        // `titles`.
        binding.vp2MainHome.setCurrentItem(TAB_DRAMA, false)
        // Keeps one page on each side of the current one alive.
        binding.vp2MainHome.setOffscreenPageLimit(1)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if(binding != null){
            // Stores the pager position under the key "pos".
            outState.putInt("pos", binding.vp2MainHome.currentItem)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val pos = savedInstanceState?.getInt("pos")
    }

    /**
     * Unselected style: hides the underline and sets both labels to grey, normal weight; the
     * English size is 14f in both states, so only colour, weight and underline change.
     */
    private fun updateViewToUnselect(tab: TabLayout.Tab?) {
        val vLine = tab?.customView?.findViewById<View>(R.id.view_main_item)
        vLine?.visibility = View.INVISIBLE
        val tvEN = tab?.customView?.findViewById<TextView>(R.id.tv_main_tab_item_en)
        tvEN?.setTextColor(ColorUtils.getColor(R.color.color_666666))
        tvEN?.setTypeface(null, Typeface.NORMAL)
        tvEN?.textSize = 14f
        val tvCN = tab?.customView?.findViewById<TextView>(R.id.tv_main_tab_item_cn)
        tvCN?.setTextColor(ColorUtils.getColor(R.color.color_666666))
        tvCN?.setTypeface(null, Typeface.NORMAL)
    }

    private fun updateViewToSelected(tab: TabLayout.Tab?) {
        val vLine = tab?.customView?.findViewById<View>(R.id.view_main_item)
        vLine?.visibility = View.VISIBLE
        val tvEN = tab?.customView?.findViewById<TextView>(R.id.tv_main_tab_item_en)
        tvEN?.setTextColor(ColorUtils.getColor(R.color.colorAccent))
        tvEN?.setTypeface(null, Typeface.BOLD)
        tvEN?.textSize = 14f
        val tvCN = tab?.customView?.findViewById<TextView>(R.id.tv_main_tab_item_cn)
        tvCN?.setTextColor(ColorUtils.getColor(R.color.colorAccent))
        tvCN?.setTypeface(null, Typeface.BOLD)
    }

    /**
     * Picks the slogan by the tab id at that position, with an empty string for unknown ids;
     * position 2 holds TAB_VLOG, so its slogan is shown.
     */
    private fun updateSlogan(index: Int) {
        val tabInfo = titles[index]
        val slogan = when (tabInfo.first) {
            TAB_DYNAMIC -> {
                "每日英语秀，听说助快学"
            }
            TAB_DRAMA -> {
                "坚持每天磨耳朵，拉通听说反射弧"
            }
            TAB_VLOG -> {
                "同步全球，留学海外式快学"
            }
            TAB_FILM -> {
                "看完整美剧，全面快学升级"
            }
            else -> ""
        }
        binding.tvSlogan.text = slogan
    }

    override fun initViewObservable() {
        ensureMainViewModel()
        UserManager.getInstance().addUserObserver(object: UserManager.DefaultUserProfileObserver() {
            override fun onUserProfileUpdated(
                userProfile: UserManager.UserProfile,
                isProfileUpdated: Boolean
            ) {
                if(isProfileUpdated){
                    populateUserInfo()
                }
            }
        }, viewLifecycleOwner)

        // Announces "not full screen" on start, with this class as sender, before subscribing to
        // full-screen events.
        mainViewModel!!.notifyMainScreenEnterFullScreen(false, this.javaClass)
        // On each event, hides or shows the tab strip and title bar, blocks pager swiping while in
        // full screen, and changes the scroll flags of the app bar's first child.
        mainViewModel!!.observeMainEnterFullScreen(viewLifecycleOwner) { event ->
            LogUtils.e("HomeFragment_MainActivity", "监听全屏事件，是否全屏："+event.enterFullScreen)
            isFullScreen = event.enterFullScreen
            binding.tbMainHomeTopTab.visibility = if (event.enterFullScreen) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.flMainHomeTitle.visibility = if (event.enterFullScreen) {
                View.GONE
            } else {
                View.VISIBLE
            }
            resetStatusBarTextColor()

            binding.vp2MainHome.setUserInputEnabled(!event.enterFullScreen)

            val appBarScrollChild = getAppBarScrollChild()
            val params = appBarScrollChild.layoutParams as AppBarLayout.LayoutParams
            if (event.enterFullScreen) {
                // The expansion is posted to run on a later main-loop message, not during this
                // callback.
                Handler(Looper.getMainLooper()).post {
                    binding.appBar.setExpanded(true, true)
                }
                binding.radiusCardViewHome.setTopRadius(0)
                // Flags of 0 pin the child, so it no longer scrolls out of view in full screen.
                params.scrollFlags = 0
            } else {
                binding.radiusCardViewHome.setTopRadius(ConvertUtils.dp2px(16f))
                params.scrollFlags =
                    SCROLL_FLAG_SCROLL or SCROLL_FLAG_ENTER_ALWAYS or SCROLL_FLAG_SNAP
                // Collapses instantly, then animates open 10 ms later, so leaving full screen
                // always ends with an animated expansion.
                binding.appBar.setExpanded(false, false)
                binding.appBar.postDelayed({
                    binding.appBar.setExpanded(true, true)
                }, 10)
            }
            // Reassigns the layout params so the changed scroll flags are applied to the view.
            appBarScrollChild.layoutParams = params
        }
        // Click handler wrapped by OnSingleClickListener with a 2000 ms argument.
        binding.ivSearch.setOnClickListener(OnSingleClickListener({
            // When checkLoginIfNecessary(true) returns true, shows a toast and opens the login
            // screen; otherwise opens search.
            if ((activity as MainActivity).checkLoginIfNecessary(true)) {
                ToastUtils.showShort(getString(R.string.main_please_login))
                RouterLogin.navigateLoginScreen()
            } else {
                RouteCenter.navigate("/search/home")
            }
        }, 2000L))

        registerActivityAndMainTabChanged()
    }

    private fun registerActivityAndMainTabChanged() {
        ensureMainViewModel()
        // Re-select the current sub tab when the activity switches to page id 1
        val observer = Observer<Int> {
            val pos = PageArgsConstants.MainPageConstants.convertPageIndexToId(it)
            if (pos == 1){
                // Selecting the tab that is already selected fires onTabReselected, which reruns
                // onTabSelected: it re-reports the sub tab and refreshes styling and the slogan.
                binding.tbMainHomeTopTab.selectTab(binding.tbMainHomeTopTab.getTabAt(binding.tbMainHomeTopTab.selectedTabPosition))
            }
        }

        mainViewModel?.activityPageIndexChangedEvent?.observe(viewLifecycleOwner, observer)
    }

    override fun initData() {
        populateUserInfo()
    }

    private fun populateUserInfo() {

    }

    /**
     * Inflated with attachToRoot false so TabLayout can own it; position must lie within `titles`.
     */
    private fun createMainTabView(position: Int): View {
        val tabInfo = titles[position]
        val rootTabItem =
            layoutInflater.inflate(R.layout.main_root_tab_item, binding.tbMainHomeTopTab, false)
        val tvEN: TextView = rootTabItem.findViewById(R.id.tv_main_tab_item_en)
        val tvCN: TextView = rootTabItem.findViewById(R.id.tv_main_tab_item_cn)
        tvEN.text = tabInfo.second
        tvCN.text = tabInfo.third
        return rootTabItem
    }


    companion object{
        const val TAB_DYNAMIC = 0
        const val TAB_DRAMA = 1
        const val TAB_VLOG = 2
        const val TAB_FILM = 3
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing this lets the sub-tab observer see that the view is gone.
        tbMainHomeTopTab = null
    }

    private fun ensureMainViewModel(){
        if (mainViewModel == null){
            // Obtained lazily from the host activity; the cast requires the fragment to be
            // attached to an AppCompatActivity.
            mainViewModel = MainViewModel.obtainMainViewModel(activity as AppCompatActivity)
        }
    }

    private fun notifyHomeTabChanged(tabIndex: Int){
        ensureMainViewModel()
        mainViewModel!!.notifyHomeFragmentTabChanged(tabIndex)
    }

    private fun navigateUserCenter(){
        ensureMainViewModel()
        mainViewModel?.postActivityFragmentNavigationEvent(4)
    }

    private fun setAppBarOffsetChangedListener() {
        // Captured once: the app bar's first child at setup time.
        val verticalOffsetLayout = getAppBarScrollChild()
        val layoutParams = binding.flMainHomeTitle.layoutParams as ViewGroup.MarginLayoutParams
        // Read once, after the status-bar margin was added in initView.
        val titleBarMarginTop = layoutParams.topMargin
        binding.appBar.addOnOffsetChangedListener(
            OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (!isUiActive()) {
                    return@OnOffsetChangedListener
                }

                // In full screen the spacer is held at height 0.
                if (isFullScreen) {
                    if (binding.barOffset.layoutParams.height != 0) {
                        binding.barOffset.layoutParams.height = 0
                        binding.barOffset.requestLayout()
                    }
                    return@OnOffsetChangedListener
                }

                // Uses the pager's position, not the `currentTabIndex` field.
                val currentTabIndex = binding.vp2MainHome.currentItem

                // Grow the offset bar with the collapsed fraction, up to the title bar's top margin
                val barHeight = if (enableVlogTitleBarScrolled && currentTabIndex == TAB_VLOG) {
                    0
                } else {
                    // Example: offset -100, child height 200, margin 60 gives 100/200*60 = 30;
                    // offset -400 gives 120, which the next check caps at 60.
                    val barHeight = if (verticalOffset < 0) {
                        (-1f * verticalOffset / verticalOffsetLayout.height * titleBarMarginTop).toInt()
                    } else {
                        0
                    }
                    if (barHeight <= titleBarMarginTop) {
                        barHeight
                    } else {
                        titleBarMarginTop
                    }
                }

                // Requests layout only when the height really changes, since this listener fires
                // on every scroll step.
                if (barHeight != binding.barOffset.layoutParams.height) {
                    binding.barOffset.layoutParams.height = barHeight
                    binding.barOffset.requestLayout()
                }

                // Reports expanded at offset 0 and collapsed at the full scroll range; offsets in
                // between send nothing.
                if (verticalOffset >= 0) {
                    mainViewModel?.notifyAppBarExpandChange(true)
                }
                if (verticalOffset <= -binding.appBar.getTotalScrollRange()) {
                    mainViewModel?.notifyAppBarExpandChange(false)
                }
            })
    }

    private fun getAppBarScrollChild(): View {
        return binding.appBar.getChildAt(0)
    }

    /**
     * On Vlog the title moves to index 0 of llTitleContainer, and the container gets scroll flags
     * so both scroll together. On other tabs the title returns to index 0 of the app bar with its
     * own flags, and the container's flags are cleared. Because of this move, getAppBarScrollChild
     * can return a different view depending on where the title sits.
     */
    private fun switchAppBarScrollChild() {
        val currentTabIndex = binding.vp2MainHome.currentItem
        if (enableVlogTitleBarScrolled && currentTabIndex == TAB_VLOG) {
            if (binding.flMainHomeTitle.parent != binding.llTitleContainer) {
                binding.appBar.removeView(binding.flMainHomeTitle)
                binding.llTitleContainer.addView(binding.flMainHomeTitle, 0)

                var layoutParams =
                    binding.llTitleContainer.layoutParams as AppBarLayout.LayoutParams
                layoutParams.scrollFlags =
                    SCROLL_FLAG_SCROLL or SCROLL_FLAG_ENTER_ALWAYS or SCROLL_FLAG_SNAP
            }
        } else {
            if (binding.flMainHomeTitle.parent == binding.llTitleContainer) {
                binding.llTitleContainer.removeView(binding.flMainHomeTitle)
                binding.appBar.addView(binding.flMainHomeTitle, 0)

                var layoutParams =
                    binding.llTitleContainer.layoutParams as AppBarLayout.LayoutParams
                layoutParams.scrollFlags = 0
                layoutParams = binding.flMainHomeTitle.layoutParams as AppBarLayout.LayoutParams
                layoutParams.scrollFlags =
                    SCROLL_FLAG_SCROLL or SCROLL_FLAG_ENTER_ALWAYS or SCROLL_FLAG_SNAP
            }
        }
    }

    private fun appBarExpanded() {
        // Expands without animation.
        binding.appBar.setExpanded(true, false)
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume and removed in onPause, so it is active only while this
        // fragment is resumed.
        registerMainTabSubTabNavigationEvent()
        resetStatusBarTextColor()
    }

    private fun resetStatusBarTextColor() {
        // Passes false while in full screen and true otherwise.
        StatusBarUtil.setStatusBarTextColor(activity?.window, !isFullScreen)
    }

    override fun onPause() {
        super.onPause()
        // Removes the observers registered with this fragment as owner.
        mainViewModel?.homeFragmentSubTabNavigationEvent?.removeAndGetObservers(this)
    }

    private fun registerMainTabSubTabNavigationEvent() {
        ensureMainViewModel()
        // Clears all observers first, so repeated resumes never stack more than one.
        mainViewModel!!.homeFragmentSubTabNavigationEvent.clearObservers()
        val observer: Observer<Int> = object : Observer<Int> {
            override fun onChanged(subIndex: Int) {
                // Resets the event first. If the tab layout is gone or the requested index differs
                // from the selected tab, it asks MainViewModel to exit full screen as a user
                // action, then selects the requested tab.
                mainViewModel!!.homeFragmentSubTabNavigationEvent.reset()
                val llTabLayout = tbMainHomeTopTab
                val currentTabIndex = llTabLayout?.selectedTabPosition
                val changed = currentTabIndex == null || currentTabIndex != subIndex
                if (changed) {
                    mainViewModel?.notifyExitFullscreenEvent(exitByUser = true)
                }
                // An index outside the tab range makes getTabAt return null.
                llTabLayout?.selectTab(llTabLayout.getTabAt(subIndex))
            }
        }
        // Uses this fragment as owner, not viewLifecycleOwner, which matches the removal by `this`
        // in onPause.
        mainViewModel!!.homeFragmentSubTabNavigationEvent.observeSticky(this, observer)
    }
}
