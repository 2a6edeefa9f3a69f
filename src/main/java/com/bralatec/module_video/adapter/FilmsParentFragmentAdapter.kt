/*
 * Feeds a ViewPager2 with one film list page per video category, building each page from that
 * category's id and name.
 */
package com.bralatec.module_video.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.MyFragmentStateAdapter

import com.bralatec.lib_base.data.pojo.VideoCategories
import com.bralatec.module_video.ui.film.FilmListFragmentV4

class FilmsParentFragmentAdapter(
  fragment: Fragment,
  private val mCategories: List<VideoCategories>
) : MyFragmentStateAdapter(fragment) {

  override fun getItemCount(): Int {
    return mCategories.size
  }

  override fun createFragment(position: Int): FilmListFragmentV4 {
    // Position indexes mCategories directly, so it must stay below getItemCount.
    return FilmListFragmentV4.newInstance(mCategories[position].id, mCategories[position].name)
  }
}
