/*
 * A ViewPager2 adapter that gives one page per video category. It builds each page as a
 * DramaListItemFragmentV4 from that category's id and name.
 */
package com.bralatec.module_video.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.MyFragmentStateAdapter

import com.bralatec.lib_base.data.pojo.VideoCategories
import com.bralatec.module_video.ui.drama.DramaListItemFragmentV4

class DramaFragmentAdapter(
    fragment: Fragment,
    private val mCategories: List<VideoCategories>
) : MyFragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return mCategories.size
    }

    /**
     * The position indexes mCategories directly, so the list must not change after the adapter is
     * created.
     */
    override fun createFragment(position: Int): Fragment {
        return DramaListItemFragmentV4.newInstance(
            mCategories[position].id,
            mCategories[position].name
        )
    }
}
