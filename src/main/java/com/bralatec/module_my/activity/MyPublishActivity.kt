/*
 * Shows the current user's own posts and liked posts as two swipeable pages linked to a tab bar.
 * Each tab gets a custom view with an English and a Chinese label, which is recoloured and given
 * an underline when selected. Initial tab styling is set in the mediator's configuration callback,
 * and later changes come from the tab-selected listener. Each page is a fragment obtained through
 * RouteCenter. Its arguments carry the current user's id, a child page id chosen from the
 * position, and a flag marking that it is hosted here.
 */
package com.bralatec.module_my.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.MyFragmentStateAdapter
import androidx.viewpager2.widget.MyTabLayoutMediator
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.tabs.TabLayout
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.constant.PageArgsConstants
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.module_login.R
import com.bralatec.module_login.databinding.MyActivityPublishBinding
import com.bralatec.module_my.vm.CouponsViewModel

/**
 * 功能：我的发布
 */
class MyPublishActivity: BaseActivity<MyActivityPublishBinding, CouponsViewModel>() {

    /**
     * Each pair is (English label, Chinese label). The list size sets the page count, and its
     * order must match the position-to-page mapping in createFragment.
     */
    private val tabTitles = arrayListOf<Pair<String, String>>("Moments" to "发布", "Likes" to "喜欢")

    override fun layoutId(): Int = R.layout.my_activity_publish

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        StatusBarUtil.setStatusBarTextColor(window, false)

        binding.ivReturn.setOnClickListener {
            finish()
        }

        val tabLayout = binding.tabLayout
        val customViewPager2 = binding.viewpager
        customViewPager2.offscreenPageLimit = 1// 设置预加载页面的数量 | 当前页面的前后各预加载一页
        customViewPager2.adapter = ViewPagerFmAdapter(supportFragmentManager, lifecycle)
        // The strategy runs once per position when the mediator attaches. Position 0 starts styled
        // as selected and every other position as unselected, because the selection listener only
        // reacts to later changes.
        MyTabLayoutMediator(
            tabLayout, customViewPager2, MyTabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.customView = createTabView(position, tabLayout)
                if (position == 0) {
                    handleTabSelected(tab, true)
                } else {
                    handleTabSelected(tab, false)
                }
            }).attach()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    handleTabSelected(this, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    handleTabSelected(this, false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Reselecting reapplies the selected style.
                onTabSelected(tab)
            }

        })
    }

    private fun createTabView(position: Int, parent: ViewGroup): View {
        // The position must be a valid index into tabTitles, otherwise get throws.
        val title = tabTitles.get(position)
        val view = layoutInflater.inflate(R.layout.my_tab_item, parent, false)
        view.findViewById<TextView>(R.id.tv_tab_item_en).text = title.first
        view.findViewById<TextView>(R.id.tv_tab_item_cn).text = title.second

        return view;
    }

    private fun handleTabSelected(tab: TabLayout.Tab, isSelected: Boolean) {
        // Both colours are resolved on every call rather than cached.
        val selectColor = ColorUtils.getColor(R.color.colorAccent)
        val unSelectColor = ColorUtils.getColor(R.color.color_white)

        if (isSelected) {
            tab.customView?.findViewById<View>(R.id.view_tab_item_underline)?.apply {
                visibility = View.VISIBLE;
            }

            tab.customView?.findViewById<TextView>(R.id.tv_tab_item_cn)?.apply {
                setTextColor(selectColor);
            }

            tab.customView?.findViewById<TextView>(R.id.tv_tab_item_en)?.apply {
                setTextColor(selectColor);
            }
        } else {
            tab.customView?.findViewById<View>(R.id.view_tab_item_underline)?.apply {
                // INVISIBLE rather than GONE keeps the underline's space, so tab height does not
                // change between states.
                visibility = View.INVISIBLE;
            }

            tab.customView?.findViewById<TextView>(R.id.tv_tab_item_cn)?.apply {
                setTextColor(unSelectColor);
            }

            tab.customView?.findViewById<TextView>(R.id.tv_tab_item_en)?.apply {
                setTextColor(unSelectColor);
            }
        }
    }

    private inner class ViewPagerFmAdapter(
        manager: FragmentManager,
        lifecycle: Lifecycle
    ) : MyFragmentStateAdapter(manager, lifecycle) {

        init {
            setCanSaveState(false)
        }

        override fun getItemCount(): Int = tabTitles.size

        override fun createFragment(p: Int): Fragment {
            // Position 0 maps to child page 1 and position 1 to child page 2. Any other position
            // yields -1 and throws below, though getItemCount limits positions to 0 and 1.
            var childPageId = when (p) {
                0 -> 1 /* 用户动态 */
                1 -> 2 /* TA的喜欢 */
                else -> -1
            }

            if (childPageId == -1) {
                throw RuntimeException();
            }

            val argsBundle = Bundle().apply {
                // Fills the bundle with the logged-in user's id string, the child page id and
                // false.
                PageArgsConstants.UserCenterConstants.buildChildPageBundleInternal(
                    this,
                    UserManager.getInstance().getUserIdString(),
                    childPageId,
                    false
                );

                // 标记该页面由发布页承载
                this.putBoolean("_in_publish_act_", true);
            };

            // A null or non-Fragment result from the route throws at this cast.
            return (RouteCenter.navigate("/dynamic/user-moments-or-likes-frag", argsBundle) as Fragment);
        }
    }
}
