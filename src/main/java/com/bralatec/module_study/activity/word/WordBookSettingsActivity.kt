/*
 * Requests the word-book categories from SelectBooksViewModel and, when they arrive, builds one
 * SelectBooksFragment page and one tab per category, titled with the category's name.
 */
package com.bralatec.module_study.activity.word

import android.os.Bundle
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_common.common.adapter.ViewPagerFmAdapter
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.StudyActivityWordBookSettingsBinding
import com.bralatec.module_study.fragment.SelectBooksFragment
import com.bralatec.module_study.vm.SelectBooksViewModel
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 选择词书 (/study/book-settings): a page of word books for each category; choosing a book makes it
 * the one studied and closes the page.
 */
class WordBookSettingsActivity : BaseActivity<StudyActivityWordBookSettingsBinding, SelectBooksViewModel>() {

    override fun layoutId(): Int = R.layout.study_activity_word_book_settings

    override fun initView(savedInstanceState: Bundle?) {
        binding.widgetTopBar.centerTitleView.text = "选择词书"
        binding.widgetTopBar.setOnBackClickListener { finish() }
        // Only the request starts here, and the pages are built by the observer below.
        viewModel.getWordsBooksCategory()
    }

    override fun initViewObservable() {
        viewModel.getWordsBooksCategorySuccess.observe(this) { categories ->
            val fragments = categories.map { SelectBooksFragment.newInstance(it.id, "") }
            // Every emission replaces the adapter, so the pages always match the latest list.
            binding.viewPager.adapter = ViewPagerFmAdapter(supportFragmentManager, lifecycle, fragments)
            // Titles are looked up by position in the same list the pages came from.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = categories[position].name
            }.attach()
        }
    }
}
