/*
 * Shows one of three lists of text pairs chosen by a sub tab: key words, key phrases or the lines
 * the user liked. Two sources feed it: WordMarkHelper key-word events, filtered to the playing
 * item's id, and favLinesNotifier of the activity-scoped DramaDetailViewModel. Each source stores
 * its data and then calls render, which builds the rows for the current sub tab. The first sub tab
 * comes from the arguments and is clamped to the three tabs.
 */
package com.bralatec.module_video.ui.drama

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_base.event.business.MediaKeyWordsEvent
import com.bralatec.lib_common.common.WordMarkHelper
import com.bralatec.module_video.R
import com.bralatec.module_video.databinding.VideoFragmentDramaWordsContainerBinding
import com.bralatec.module_video.vm.DramaDetailViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout

/**
 * The words tab: the playing snippet's key words, key phrases and the lines the user liked, one
 * list per sub tab (subIndex picks the first shown).
 */
class DramaWordsContainerFragment : BaseFragment<VideoFragmentDramaWordsContainerBinding, DramaDetailViewModel>() {

    /**
     * Current sub tab: 0 for words, 1 for phrases, any other value for liked lines.
     */
    private var mSubIndex = 0
    /**
     * Latest key-word event for the playing item. It stays null until one arrives, and until then
     * the word and phrase tabs are empty.
     */
    private var mKeyWords: MediaKeyWordsEvent? = null
    /**
     * Liked lines as (English, Chinese) pairs, ready for the adapter.
     */
    private var mFavLines: List<Pair<String?, String?>> = emptyList()
    private val mAdapter = PairAdapter()

    override fun layoutId(): Int = R.layout.video_fragment_drama_words_container

    /**
     * Uses the activity's store, so this tab shares one DramaDetailViewModel with the activity's
     * other tabs.
     */
    override fun getModelStore(): ViewModelStore? = requireActivity().viewModelStore

    override fun initParam() {
        // Missing arguments, or a missing key, give 0.
        mSubIndex = arguments?.getInt(KEY_SUB_INDEX) ?: 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvWords.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWords.adapter = mAdapter
        // Adds the tabs in the same order as the indices render switches on.
        listOf(R.string.video_tab_words, R.string.video_tab_phrases, R.string.video_tab_lines).forEach {
            binding.tlWords.addTab(binding.tlWords.newTab().setText(it))
        }
        binding.tlWords.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mSubIndex = tab.position
                render()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Clamping maps out-of-range values to the nearest tab: 5 becomes 2, -1 becomes 0. Tab 0
        // is already selected once added, so choosing it fires a reselect instead of render, and
        // the first render waits for data.
        binding.tlWords.selectTab(binding.tlWords.getTabAt(mSubIndex.coerceIn(0, 2)))
    }

    override fun initViewObservable() {
        WordMarkHelper.observeKeyWordsChanged(viewLifecycleOwner) { event ->
            if (event.subjectId == currentId()) {
                mKeyWords = event
                render()
            }
        }
        viewModel.favLinesNotifier.observe(viewLifecycleOwner) {
            mFavLines = it.second.map { line -> line.lineEn to line.lineCn }
            render()
        }
    }

    private fun currentId(): String? = (activity as? DramaContainer)?.getCurrentPlayingSerialsItem()?.id

    private fun render() {
        val rows: List<Pair<String?, String?>> = when (mSubIndex) {
            0 -> mKeyWords?.words?.map { it.name to it.tranCn } ?: emptyList()
            1 -> mKeyWords?.phrases?.map { it.name to it.tranCn } ?: emptyList()
            else -> mFavLines
        }
        mAdapter.setList(rows)
        // The empty view shows whenever the chosen list has no rows.
        binding.tvWordsEmpty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
    }

    class PairAdapter : BaseQuickAdapter<Pair<String?, String?>, BaseViewHolder>(R.layout.video_adapter_item_collection_sentence) {
        override fun convert(holder: BaseViewHolder, item: Pair<String?, String?>) {
            // The first value goes to the sentence view and the second to the translation. Null
            // values are passed on as they are.
            holder.setText(R.id.tvSentence, item.first).setText(R.id.tvTranslate, item.second)
        }
    }

    companion object {
        private const val KEY_SUB_INDEX = "_sub_index_"

        fun newInstance(subIndex: Int): DramaWordsContainerFragment = DramaWordsContainerFragment().apply {
            // Stores the sub tab index read by initParam.
            arguments = Bundle().apply { putInt(KEY_SUB_INDEX, subIndex) }
        }
    }
}
