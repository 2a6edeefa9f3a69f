/*
 * Pages one OralCoursesFragment per label, built from that label's id, and lets callers look up a
 * page fragment that already exists. startUpdate records the ViewPager's id so findFragment can
 * rebuild the tag FragmentPagerAdapter gives each page.
 */
package com.bralatec.module_study.activity.camp

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.bralatec.lib_base.bean.oral.OralCampLabelEntity

class ChildrenFragmentAdapter(
    private val fm: FragmentManager,
    private val labels: List<OralCampLabelEntity>
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * 获取Fragment名称的方式是自定义的
     * 这个是需要知道当前ViewPager容器的id
     */
    private var containerId = -1

    override fun startUpdate(container: ViewGroup) {
        super.startUpdate(container)
        containerId = container.id
    }

    fun findFragment(position: Int): Fragment? {
        // Null until the pager has called startUpdate at least once; findFragmentByTag also gives
        // null when that page has not been created yet.
        if (containerId == -1) return null
        val itemId = getItemId(position)
        // With the default getItemId returning the position, container id 7 and position 2 give
        // the tag android:switcher:7:2.
        return fm.findFragmentByTag(makeFragmentName(containerId, itemId))
    }

    /**
     * 获取对应的Fragment的名称
     *
     * @param id view的id
     * @param index 条目的id
     * @return 对应的Fragment的名称
     */
    private fun makeFragmentName(id: Int, index: Long): String {
        return "android:switcher:" + id + ":" + index
    }

    override fun getItem(position: Int): Fragment {
        return OralCoursesFragment.newInstance(labels[position].id)
    }

    override fun getCount(): Int {
        return labels.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return getTitle(position)
    }

    private fun getTitle(position: Int): CharSequence? {
        return ""
    }
}
