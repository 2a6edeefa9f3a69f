package com.bralatec.module_study.activity.word

import android.os.Bundle
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.common.adapter.ViewPagerFmAdapter
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.StudyActivityMyWordsBinding
import com.bralatec.module_study.fragment.MonthRecordFragment
import com.bralatec.module_study.fragment.RecentRecordFragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 学习日历, from the word home: the month's study days and rank, and the recent days' words, each
 * a poster to share or save. The page is laid out as my words (a title, tabs and their pages).
 */
class StudyCalendarActivity : BaseStateActivity<StudyActivityMyWordsBinding, BaseViewModel>() {

    override fun layoutId(): Int = R.layout.study_activity_my_words

    override fun initView(savedInstanceState: Bundle?) {
        binding.widgetTopBar.centerTitleView.text = "学习日历"
        binding.widgetTopBar.setOnBackClickListener { finish() }
        val tabs = listOf("本月打卡", "最近记录")
        binding.viewPager.adapter = ViewPagerFmAdapter(supportFragmentManager, lifecycle, listOf(MonthRecordFragment(), RecentRecordFragment()))
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = tabs[position] }.attach()
    }
}
